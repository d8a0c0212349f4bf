/*
 * Chooses between custom content and a string resource for a dialog's text area.
 */
package app.utilities

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.call

// The text slot of UiSupport.bottomSheet's AlertDialog. It draws the content, or else the text of textRes,
// centred when centered (as the title slot).
class SheetText(
    private val content: (@Composable () -> Unit)?,
    private val textRes: Int?,
    private val centered: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // content takes priority, so when both are set textRes is ignored; when neither is set,
        // the slot stays empty.
        if (content != null) {
            composer.call(content)
        } else if (textRes != null) {
            // A null textAlign keeps Text's default alignment.
            composer.call { Text(stringResource(textRes), textAlign = if (centered) TextAlign.Center else null) }
        }
    }
}
