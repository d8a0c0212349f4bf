// Stand-in for the readable name material.ToggleComposables: `toggle` is material3 Checkbox in its compiled
// form (6 values, the composer, changed and the $default mask).
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call

object ToggleComposables
{
    @JvmStatic
    fun toggle(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: CheckboxColors?,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    )
    {
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        // changed goes unused, so Checkbox gets no skip information from the caller.
        composer.call {
            Checkbox(
                checked,
                onCheckedChange,
                if (given(2)) modifier!! else Modifier,
                if (given(3)) enabled else true,
                if (given(4)) colors!! else CheckboxDefaults.colors(),
                interactionSource,
            )
        }
    }
}
