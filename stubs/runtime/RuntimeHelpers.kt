// Stand-in for the readable name runtime.RuntimeHelpers: compose-runtime helpers the inlined library code
// calls: updateChangedFlags and invalidApplier (@PublishedApi internal, written out), and Updater.set.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object RuntimeHelpers
{
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = N.c_2.W(flags)

    @JvmStatic
    fun invalidApplier(): Nothing = error("Invalid applier")

    /** Updater(composer).set(value, setter) */
    @JvmStatic
    fun <V> setNodeValue(composer: Composer, value: V, setter: Any.(V) -> Unit) =
        Updater<Any>(composer).set(value, setter)
}
