/*
 * Clears the shared visible flag, and sheetState when it is mutable, so every holder of either
 * sees the dialog as hidden.
 */
package app.utilities

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The dismiss button of UiSupport.bottomSheet's AlertDialog, labelled cancelText; none is drawn without onCancel.
// A click hides the dialog, then runs onCancel.
class CancelButton(
    private val onCancel: (() -> Any?)?,
    private val modifier: Modifier?,
    private val visible: MutableState<Boolean>?,
    private val sheetState: StateFlow<Boolean>?,
    private val cancelText: String?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A null onCancel leaves the slot empty.
        if (onCancel != null) {
            composer.call {
                // The hiding happens before onCancel runs, so the callback already sees both flags
                // false. A read-only StateFlow is skipped by the safe cast.
                TextButton(onClick = {
                    visible?.value = false
                    (sheetState as? MutableStateFlow<Boolean>)?.value = false
                    onCancel.invoke()
                }) {
                    // A null cancelText gives an empty label, not a missing button.
                    Text(cancelText.orEmpty())
                }
            }
        }
    }
}
