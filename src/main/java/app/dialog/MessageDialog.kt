/*
 * A one-button alert whose visibility lives in a flag the caller owns; every way of closing it
 * goes through one path.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

/**
 * A message with one button, shown while [state] holds true. The button, like dismissing the
 * dialog, hides it and runs [onAction].
 */
@Composable
fun MessageDialog(state: MutableState<Boolean>, @StringRes messageRes: Int, onAction: () -> Unit) {
    if (state.value) {
        // Shared by the button and the dismiss request, so both clear the flag before onAction
        // runs; onAction may set the flag true again to reopen the dialog.
        val close = {
            state.value = false
            onAction()
        }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = {
                TextButton(onClick = close) { Text(stringResource(android.R.string.ok)) }
            },
            text = { Text(stringResource(messageRes)) },
        )
    }
}
