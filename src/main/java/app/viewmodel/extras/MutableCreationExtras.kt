package app.viewmodel.extras

/**
 * [CreationExtras] implementation that holds its own copy of the values.
 */
class MutableCreationExtras : CreationExtras
{
    /**
     * Create empty [MutableCreationExtras]
     */
    constructor() : this(CreationExtras.Empty)

    /**
     * Create [MutableCreationExtras] with values copied from [initialExtras]
     */
    constructor(initialExtras: CreationExtras) : super()
    {
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T?
    {
        // An absent key gives null. The cast is unchecked, so a mismatched value type fails only
        // where the caller uses it.
        return map[key] as T?
    }
}
