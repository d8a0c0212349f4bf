/*
 * Draws a modal confirmation sheet tied to a visibility flag the caller owns. The caller raises
 * the flag, the sheet reads it on every composition, and the sheet's own dismissal lowers it
 * again. The OK button only runs the callback, so the callback must lower the flag if pressing OK
 * should close the sheet.
 */
package app.ads

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A bottom sheet shown while [visible] holds true: the message [messageRes], then
 * [bottomSheetContent] and a button that runs [onAction]. Dismissing it sets [visible] false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(
    visible: MutableState<Boolean>,
    @StringRes messageRes: Int,
    requirePadding: Boolean = false,
    onAction: () -> Unit,
    bottomSheetContent: @Composable ColumnScope.() -> Unit = {},
) {
    // When the flag is false nothing is composed, so the sheet is gone after the next
    // recomposition.
    if (visible.value) {
        ModalBottomSheet(onDismissRequest = { visible.value = false }) {
            // The 16 dp padding applies on all sides, and only when requirePadding is true;
            // otherwise the content runs edge to edge.
            Column(
                modifier = Modifier.fillMaxWidth().padding(if (requirePadding) 16.dp else 0.dp)
            ) {
                Text(stringResource(messageRes))
                bottomSheetContent()
                TextButton(onClick = onAction, modifier = Modifier.align(Alignment.End)) {
                    // The label is the platform's own OK string, so it follows the device
                    // language.
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}
