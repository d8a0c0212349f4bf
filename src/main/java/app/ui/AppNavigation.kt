/*
 * Places the settings list in the space between the sections drawn above it and the docked sheet
 * below it. On each layout pass it reads the bottom edge of those sections from the activity's
 * setup screen and the sheet height from shared state, then recomputes the list's slot.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import app.autostart.SettingsScreen
import app.datastore2.dockedSheetHeight
import com.candypot.sleepremote.MainActivity
import kotlin.math.roundToInt

/**
 * The main route's settings list, built once per activity. The route draws the top bar and the
 * permission sections beneath it, so the list starts where they end and stops above the docked sheet.
 */
@Composable
fun AppNavigation(activity: MainActivity, navigationState: Any?) {
    val screen = remember(activity) { SettingsScreen(activity) }
    // This layout's own y position in the root, used to turn the sections' bottom edge into a
    // local offset.
    val origin = remember { mutableFloatStateOf(0f) }
    Layout({ Box { screen.Content(0, currentComposer) } },
        Modifier.onGloballyPositioned { origin.floatValue = it.positionInRoot().y }) { (list), constraints ->
        val top = (activity.setupScreen.value.sectionsBottom.floatValue - origin.floatValue).roundToInt()
            .coerceIn(0, constraints.maxHeight)
        // Example: the sections end at 420, this layout starts at 120, the max height is 1800 and
        // the sheet is 300. The top is then 300 and the list gets 1200; with no room left it gets
        // 0.
        val height = (constraints.maxHeight - top - dockedSheetHeight.intValue).coerceAtLeast(0)
        // Min and max height are both fixed, so the list fills exactly that slot.
        val placeable = list.measure(constraints.copy(minHeight = height, maxHeight = height))
        layout(constraints.maxWidth, constraints.maxHeight) { placeable.place(0, top) }
    }
}
