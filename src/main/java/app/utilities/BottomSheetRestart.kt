/*
 * Captures every argument of UiSupport.bottomSheet, including both changed masks and defaults, so
 * invoking it with a composer repeats the same call. The captured values never change, so each
 * invoke draws the same sheet with whatever visible and sheetState hold at that moment.
 */
package app.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.datastore2.UiSupport
import kotlinx.coroutines.flow.StateFlow

/**
 * The restart lambda of UiSupport.bottomSheet: draws it again with the same arguments.
 */
class BottomSheetRestart(
    private val modifier: Modifier?,
    private val visible: MutableState<Boolean>?,
    private val sheetState: StateFlow<Boolean>?,
    private val centered: Boolean,
    private val title: String?,
    private val titleRes: Int?,
    private val content: (@Composable () -> Unit)?,
    private val dismissible: Boolean,
    private val onDismiss: (() -> Any?)?,
    private val text: String?,
    private val hidesOnConfirm: Boolean,
    private val confirmEnabled: Boolean,
    private val onCancel: (() -> Any?)?,
    private val cancelText: String?,
    private val onConfirm: (() -> Any?)?,
    private val properties: DialogProperties?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is not read; only the captured masks are passed on.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Only the first mask has its lowest bit forced, e.g. 0x10 becomes 0x11 before
        // updateChangedFlags. changed1 and defaults go through as captured.
        UiSupport.bottomSheet(
            modifier, visible, sheetState, centered, title, titleRes, content, dismissible, onDismiss, text, hidesOnConfirm,
            confirmEnabled, onCancel, cancelText, onConfirm, properties, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
        )
    }
}
