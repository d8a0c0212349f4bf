package app.ads

import androidx.activity.ComponentActivity as HostActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import common.Screens
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by two composables. caseId selects which one is re-invoked and how the six
 * captured values are cast.
 */
class RecomposeWrapper(
    val stateA: Any?,
    val stateB: Function<*>,
    val stateC: Any?,
    val stateD: Any?,
    val stateE: Any?,
    val contentLambda: Function<*>,
    val footerLambda: Function<*>,
    val slotIndex: Int,
    val flags: Int,
    val caseId: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    /**
     * The second argument is unboxed but otherwise ignored. Only the captured slot and flag values
     * reach the callee.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (caseId) {
        0 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            // Bit 0 of the captured mask is forced on before updating, so a slotIndex of 4 is
            // passed as 5.
            val changedFlags = updateChangedFlags(slotIndex or 1)
            val a = stateA as HostActivity
            val b = stateB as () -> Any?
            val c = stateC as () -> Any?
            val d = stateD as () -> Any?
            val e = stateE as () -> Any?
            val lambda = contentLambda as () -> Any?
            val footer = footerLambda as () -> Any?
            Screens.lifecycleEvents(a, b, c, d, e, lambda, footer, composer, changedFlags, flags)
            Unit
        }
        else -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            val changedFlags = updateChangedFlags(slotIndex or 1)
            val a = stateA as Transition<Any?>
            val b = stateB as (Any?) -> Any?
            val c = stateC as Modifier
            val d = stateD as EnterTransition
            val e = stateE as ExitTransition
            val lambda = contentLambda as (Any?, Any?) -> Any?
            val footer = footerLambda as (Any?, Any?, Any?) -> Any?
            androidx.compose.animation.a_2.a(
                a, b, c, d, e,
                lambda, footer,
                composer, changedFlags, flags,
            )
            Unit
        }
    }

}
