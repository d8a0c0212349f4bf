// Stand-in for androidx.work.a_2, which is no WorkManager class: R8 outlined repeated Composer call sequences
// of compose-runtime/ui inline code into it. Each member makes the same Composer calls.
package androidx.work

import N.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import kotlinx.coroutines.CoroutineScope

object a_2
{
    /** The remember body of rememberCoroutineScope: remembers the scope's canceller. */
    @JvmStatic
    fun p(scope: CoroutineScope, composer: Composer): x_2
    {
        val canceller = x_2(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) once the value is known to differ. */
    @JvmStatic
    fun y(hash: Int, composer: Composer, value: Int, block: Any.(Int) -> Unit)
    {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** Materializes the node's modifier, then opens the content group. */
    @JvmStatic
    fun z(
        changed: Int,
        skippableUpdate: (SkippableUpdater<Any>, Composer, Int) -> Unit,
        updater: SkippableUpdater<Any>,
        composer: Composer,
        key: Int,
    )
    {
        skippableUpdate(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Four end calls: end(false) closes a group, end(true) the node. */
    @JvmStatic
    fun D(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean)
    {
        composer.end(a)
        composer.end(b)
        composer.end(c)
        composer.end(d)
    }

    /** ComposerImpl.end(isNode): endNode for true, the end of a replaceable group for false. */
    private fun Composer.end(isNode: Boolean)
    {
        if (isNode) endNode() else endReplaceableGroup()
    }
}
