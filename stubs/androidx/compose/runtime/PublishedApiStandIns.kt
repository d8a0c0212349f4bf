// Stand-ins for compose-runtime functions that inlined library code calls but that are @PublishedApi internal,
// written out under their own names: updateChangedFlags, invalidApplier and createCompositionCoroutineScope.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Turns the "same"/"different" bits of each slot of a restart lambda's changed mask into the "static" form. */
fun updateChangedFlags(flags: Int): Int
{
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    return (flags and 0x36DB6DB6.inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

fun invalidApplier(): Nothing = error("Invalid applier")

/** The scope of rememberCoroutineScope(): the composition's apply context with a child Job of its own. */
@OptIn(InternalComposeApi::class)
fun createCompositionCoroutineScope(coroutineContext: CoroutineContext, composer: Composer): CoroutineScope
{
    // A coroutineContext that holds a Job is not refused here, and that Job, added last, replaces
    // the child Job. Compose instead returns a scope whose Job has already failed with
    // IllegalArgumentException.
    val applyContext = composer.applyCoroutineContext
    return CoroutineScope(applyContext + Job(applyContext[Job]) + coroutineContext)
}
