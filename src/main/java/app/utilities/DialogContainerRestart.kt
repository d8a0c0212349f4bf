/*
 * Holds every argument of UiSupport.dialogContainer, so invoking it with a composer repeats the
 * call unchanged. content is the only non-null parameter, and the Int argument of invoke is not
 * read.
 */
package app.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import app.datastore2.UiSupport
import kotlinx.coroutines.flow.StateFlow

// The restart lambda of UiSupport.dialogContainer, which draws it again with the same arguments.
class DialogContainerRestart(
    private val visible: MutableState<Boolean>?,
    private val sheetState: StateFlow<Boolean>?,
    private val shape: Shape?,
    private val dismissible: Boolean,
    private val onDismiss: (() -> Any?)?,
    private val properties: DialogProperties?,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit of changed is set before updateChangedFlags, e.g. 0 becomes 1; defaults
        // passes through as captured.
        UiSupport.dialogContainer(visible, sheetState, shape, dismissible, onDismiss, properties, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
