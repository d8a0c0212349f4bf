/*
 * Draws a dialog title from a plain string, optionally centred.
 */
package app.utilities

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import app.compose.call

// The title slot of UiSupport.bottomSheet's AlertDialog, { Text(title) }, centred when centered.
class SheetTitle(private val title: String?, private val centered: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A null title draws nothing, leaving the slot empty; a null textAlign keeps the default
        // alignment.
        if (title != null) {
            composer.call { Text(title, textAlign = if (centered) TextAlign.Center else null) }
        }
    }
}
