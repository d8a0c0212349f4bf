package app.ads

import N.p_2
import com.candypot.sleepremote.MainActivity
import kotlin.jvm.internal.Lambda
import runtime.RuntimeHelpers

class NestedComposableWrapper(
    val holder: AdManager,
    val activity: MainActivity,
    val paramA: Int,
    val paramB: Int,
    val paramC: Int,
    val actionA: () -> Any?,
    val actionB: () -> Any?,
    val flagsA: Int,
    val flagsB: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as p_2
        (p2 as Number).toInt()
        // Bit 0 is forced on in flagsA, while flagsB reaches adContent unchanged. The second
        // argument is ignored.
        val updated = RuntimeHelpers.updateChangedFlags(flagsA or 1)
        holder.adContent(activity, paramA, paramB, paramC, actionA, actionB, composer, updated, flagsB)
        return Unit
    }

}
