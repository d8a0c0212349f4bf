/*
 * Draws one content slot in two modes: docked at the bottom of the normal layout, or as a modal
 * sheet while the caller's flag is set. The docked mode publishes its measured height through
 * top-level state, so layouts elsewhere can leave room for it. That height goes back to zero
 * whenever the docked mode leaves the composition.
 */
package app.datastore2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

/** The docked sheet's height in pixels as last laid out; the list behind it ends above it. */
val dockedSheetHeight = mutableIntStateOf(0)

/**
 * A sheet docked at the bottom of the screen. While [show] holds true it is raised as a modal
 * sheet; dismissing that sets [show] false, docks it again and calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(
    show: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (show.value) {
        ModalBottomSheet(
            onDismissRequest = {
                show.value = false
                onDismissRequest()
            },
            content = content,
        )
    } else {
        // Leaving the docked branch, either because the modal is raised or because the screen is
        // gone, resets the height. Example: docked at 240 px and then raised, the height drops to
        // 0, so no gap is kept for a sheet that is not docked.
        DisposableEffect(Unit) { onDispose { dockedSheetHeight.intValue = 0 } }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // The height is taken before the padding; since the padding is only horizontal, it
            // does not add to the height.
            Column(
                modifier = Modifier.fillMaxWidth().onSizeChanged { dockedSheetHeight.intValue = it.height }
                    .padding(horizontal = 16.dp),
                content = content,
            )
        }
    }
}
