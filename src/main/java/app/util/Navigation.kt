/*
 * Two navigation helpers: navigate replaces the whole back stack with one route, and
 * BackPressHandler turns back into a timed double press.
 */
package app.util

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.datastore2.UiSupport.Companion.showCustomToast
import app.screen.Screen
import com.candypot.sleepremote.MainActivity

/**
 * Moves to [route] and clears the back stack, so back never returns to the screen left behind.
 */
fun navigate(navHost: NavController, route: Screen) {
    navHost.navigate(route.name) {
        // inclusive also pops the graph's start destination, leaving only the new route.
        popUpTo(navHost.graph.id) { inclusive = true }
        // Prevents a second copy when route is already on top.
        launchSingleTop = true
    }
}

object Navigation {

    /**
     * Press back twice to leave: the first press shows [messageRes], and a second press within
     * two seconds finishes the activity.
     */
    @Composable
    fun BackPressHandler(activity: MainActivity, @StringRes messageRes: Int) {
        // Starts at 0, so the first press always shows the toast; remember keeps the time across
        // recompositions.
        val lastPress = remember { mutableLongStateOf(0L) }
        BackHandler {
            val now = System.currentTimeMillis()
            // For example, a press at 10000 ms stores that time. A press at 11500 ms gives 1500 <
            // 2000 and finishes. A press at 12500 ms would give 2500, showing the toast again and
            // starting a new window.
            if (now - lastPress.longValue < 2000) {
                activity.finish()
            } else {
                lastPress.longValue = now
                activity.showCustomToast(messageRes)
            }
        }
    }
}
