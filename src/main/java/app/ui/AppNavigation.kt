package app.ui

import N.p_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.autostart.SettingsScreen
import com.candypot.sleepremote.MainActivity

/**
 * The main route's settings list, built once per activity.
 */
@Composable
fun AppNavigation(activity: MainActivity, navigationState: Any?) {
    val screen = remember(activity) { SettingsScreen(activity) }
    screen.Content(0, p_2(currentComposer))
}
