// Stand-in for the shrunk name of a merged facade of compose-runtime top-level functions: updateChangedFlags
// (@PublishedApi internal, written out here), createCompositionCoroutineScope and mutableStateOf.
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object c_2
{
    /** updateChangedFlags: turns the "same"/"different" bits of each slot into the "static" form */
    @JvmStatic
    fun W(flags: Int): Int
    {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and 0x36DB6DB6.inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer) */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun A(composer: Composer): CoroutineScope
    {
        val applyContext = composer.applyCoroutineContext
        return CoroutineScope(applyContext + Job(applyContext[Job]))
    }

    /** mutableStateOf(value, policy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> M(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
