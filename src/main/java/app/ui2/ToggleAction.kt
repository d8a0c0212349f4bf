/*
 * Serves as a no-argument click action: it asks controller to run item with a FlipCheckedAction
 * over the shared checked state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.ui1.TextPrefRenderer

class ToggleAction(
    val mode: Int,
    val checked: MutableState<Boolean>,
    val onChange: (Boolean) -> Unit,
    val controller: TextPrefRenderer,
    val item: ActionItem,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Mode 0 passes 0 along; every other mode passes 1.
            0 -> controller.runAction(item, FlipCheckedAction(onChange, checked, 0))
            else -> controller.runAction(item, FlipCheckedAction(onChange, checked, 1))
        }
    }
}
