// Stand-in for androidx.work.a_2, which is no WorkManager class: R8 outlined repeated Composer call sequences
// of compose-runtime/ui inline code into it. Each member makes the same Composer calls.
package androidx.work

import N.p_2
import N.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import kotlinx.coroutines.CoroutineScope

object a_2
{
    /** The remember body of rememberCoroutineScope: remembers the scope's canceller. */
    @JvmStatic
    fun p(scope: CoroutineScope, composer: p_2): x_2
    {
        val canceller = x_2(scope)
        composer.e0(canceller)
        return canceller
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) once the value is known to differ. */
    @JvmStatic
    fun y(hash: Int, composer: p_2, value: Int, block: Any.(Int) -> Unit)
    {
        composer.e0(hash)
        composer.composer.apply(value, block)
    }

    /** Materializes the node's modifier, then opens the content group. */
    @JvmStatic
    fun z(
        changed: Int,
        skippableUpdate: (SkippableUpdater<Any>, Composer, Int) -> Unit,
        updater: SkippableUpdater<Any>,
        composer: p_2,
        key: Int,
    )
    {
        skippableUpdate(updater, composer.composer, changed)
        composer.V(key)
    }

    /** Four end calls: end(false) closes a group, end(true) the node. */
    @JvmStatic
    fun D(composer: p_2, a: Boolean, b: Boolean, c: Boolean, d: Boolean)
    {
        composer.r(a)
        composer.r(b)
        composer.r(c)
        composer.r(d)
    }
}
