/*
 * Waits delayMillis in the calling coroutine, then dismisses only if still showing; cancelling
 * during the wait skips the dismiss.
 */
package app.ui2

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Closes the custom toast after the delay, unless it was closed before.
suspend fun dismissDialogJob(delayMillis: Long, dialog: Dialog, scope: CoroutineScope) {
    delay(delayMillis)
    if (dialog.isShowing) {
        dialog.dismiss()
    }
}
