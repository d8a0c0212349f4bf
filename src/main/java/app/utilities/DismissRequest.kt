/*
 * Clears the same visible and sheetState flags that the cancel and confirm buttons clear.
 */
package app.utilities

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A dialog's onDismissRequest (kind 0: UiSupport.bottomSheet, 2: UiSupport.dialogContainer). Only while
 * [dismissible] does a tap outside or back hide the dialog and run [onDismiss].
 */
class DismissRequest(
    private val onDismiss: (() -> Any?)?,
    private val dismissible: Boolean,
    private val visible: MutableState<Boolean>?,
    private val sheetState: StateFlow<Boolean>?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // With dismissible false every request is dropped: nothing is hidden and onDismiss is not
        // called.
        if (dismissible) {
            visible?.value = false
            (sheetState as? MutableStateFlow<Boolean>)?.value = false
            // Runs after both flags are cleared, and only when onDismiss is non-null.
            onDismiss?.invoke()
        }
    }
}
