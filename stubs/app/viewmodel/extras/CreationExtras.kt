// Stand-in for androidx.lifecycle.viewmodel.CreationExtras, whose map is internal: the values by key, read by get.
package app.viewmodel.extras

abstract class CreationExtras
{
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras()
    {
        override fun <T> get(key: Key<T>): T? = null
    }
}
