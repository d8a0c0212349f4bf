// Stand-in for the readable name material.ButtonComposables: `button` is material3 Button in its compiled form
// (10 values, the composer, changed and the $default mask); its content gets the current composer.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.compose.call

object ButtonComposables
{
    @JvmStatic
    fun button(
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    )
    {
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        // The changed argument goes unused, so Button gets no skip information from the caller,
        // whereas the compiled Button uses those bits to skip when its arguments are unchanged.
        composer.call {
            Button(
                { onClick() },
                if (given(1)) modifier!! else Modifier,
                if (given(2)) enabled else true,
                if (given(3)) shape!! else ButtonDefaults.shape,
                if (given(4)) colors!! else ButtonDefaults.buttonColors(),
                if (given(5)) elevation else ButtonDefaults.buttonElevation(),
                border,
                if (given(7)) contentPadding!! else ButtonDefaults.ContentPadding,
                interactionSource,
            ) { content(this, currentComposer, 0) }
        }
    }
}
