/*
 * Replays one of two captured composable calls, chosen by caseId, so a restartable group can
 * compose it again with the same arguments. Case 0 forwards an activity and six callbacks to
 * Screens.lifecycleEvents. Any other caseId forwards a transition, a visibility function, a
 * modifier, enter and exit transitions and two lambdas to androidx.compose.animation.a_2.a.
 */
package app.ads

import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import common.Screens
import kotlin.jvm.internal.Lambda

class RecomposeWrapper(
    val stateA: Any?,
    val stateB: Function<*>,
    val stateC: Any?,
    val stateD: Any?,
    val stateE: Any?,
    val contentLambda: Function<*>,
    val footerLambda: Function<*>,
    val changed: Int,
    val defaults: Int,
    val caseId: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any = when (caseId) {
        0 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            // Bit 0 of the captured mask is forced on before updating, so a changed mask of 4 is
            // passed as 5.
            val changedFlags = updateChangedFlags(changed or 1)
            // The generic fields are cast to the types the chosen callee needs. A field built with
            // a mismatched value fails its cast here, so each caseId must be created with matching
            // values.
            val activity = stateA as ComponentActivity
            val onCreate = stateB as () -> Any?
            val onStart = stateC as () -> Any?
            val onResume = stateD as () -> Any?
            val onPause = stateE as () -> Any?
            val onStop = contentLambda as () -> Any?
            val onDestroy = footerLambda as () -> Any?
            Screens.lifecycleEvents(activity, onCreate, onStart, onResume, onPause, onStop, onDestroy, composer, changedFlags, defaults)
            Unit
        }
        else -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            val changedFlags = updateChangedFlags(changed or 1)
            val transition = stateA as Transition<Any?>
            val visible = stateB as (Any?) -> Any?
            val modifier = stateC as Modifier
            val enter = stateD as EnterTransition
            val exit = stateE as ExitTransition
            val shouldDisposeBlock = contentLambda as (Any?, Any?) -> Any?
            val content = footerLambda as (Any?, Any?, Any?) -> Any?
            androidx.compose.animation.a_2.a(
                transition, visible, modifier, enter, exit,
                shouldDisposeBlock, content,
                composer, changedFlags, defaults,
            )
            Unit
        }
    }

}
