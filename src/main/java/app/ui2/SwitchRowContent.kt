/*
 * Draws one toggle control for an ActionItem, picked by mode: 0 gives a Checkbox, and any other
 * value gives a Switch. Both read the shared checked state, so they redraw when it changes.
 * Changes go through a ToggleChangeHandler, which hands the item to the controller instead of
 * writing the new value directly.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui1.TextPrefRenderer

class SwitchRowContent(
    val mode: Int,
    val checked: MutableState<Boolean>,
    val onChange: (Boolean) -> Unit,
    val controller: TextPrefRenderer,
    val item: ActionItem,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val enabled = item.enabled
                val isChecked = checked.value
                // Remembered with controller, item and onChange as keys, so the same handler
                // instance is reused across recompositions until one of those changes.
                val onCheckedChange = remember(controller, item, onChange) {
                    ToggleChangeHandler(0, checked, onChange, controller, item)
                }
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    enabled = enabled,
                )
            }

            else -> {
                val modifier = Modifier.padding(start = 1.dp)
                val colors = SwitchDefaults.colors(
                    checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = if (item.active) 1.0f else 0.4f),
                    uncheckedTrackColor = Color.Transparent,
                )
                val isChecked = checked.value
                val onCheckedChange = remember(controller, item, onChange) {
                    // The handler is given mode 1 here for every non-zero mode, such as 2 or 5.
                    ToggleChangeHandler(1, checked, onChange, controller, item)
                }
                Switch(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    modifier = modifier,
                    enabled = item.enabled,
                    colors = colors,
                )
            }
        }
    }
}
