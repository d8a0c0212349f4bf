// Stand-in for the readable name selection.ToggleModifiers: `toggleable` is foundation's
// Modifier.toggleable(value, onValueChange).
package selection

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier

object ToggleModifiers
{
    @JvmStatic
    fun toggleable(onValueChange: (Any?) -> Any?, value: Boolean): Modifier =
        Modifier.toggleable(value = value, onValueChange = { onValueChange(it) })
}
