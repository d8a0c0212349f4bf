/*
 * Turns a Checkbox or Switch onCheckedChange callback into a controller.runAction call. The call
 * carries item and a FlipCheckedAction that toggles the shared checked state and then notifies
 * onChange.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.ui1.TextPrefRenderer

class ToggleChangeHandler(
    val mode: Int,
    val checked: MutableState<Boolean>,
    val onChange: (Boolean) -> Unit,
    val controller: TextPrefRenderer,
    val item: ActionItem,
) : (Boolean) -> Unit {
    // The new value is ignored; the stored state is flipped instead.
    override fun invoke(checkedValue: Boolean) {
        // Mode 0 keeps mode 0; any other mode is passed on as 1.
        when (mode) {
            0 -> controller.runAction(item, FlipCheckedAction(onChange, checked, 0))
            else -> controller.runAction(item, FlipCheckedAction(onChange, checked, 1))
        }
    }
}
