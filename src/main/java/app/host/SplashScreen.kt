/*
 * Runs the splash route. Two coroutines start on the first composition, one for consent and one
 * for the privacy options flow. Both hold this screen and the shared visibility flag, and either
 * of them may end the splash through proceed. proceed picks the next route from the permission
 * state at that moment.
 */
package app.host

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ads.AppBase
import app.ads2.ConsentLoadCoroutine
import app.ads2.PrivacyOptionsCoroutine
import app.screen.Screen
import app.util.navigate
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R

/**
 * The splash: updates consent and shows the app-open ad, then leaves for the main screen, or for the permission
 * screen while permissions are missing.
 */
class SplashScreen(val activity: MainActivity) {
    /**
     * Lives on the screen object, so it resets only when a new SplashScreen is made.
     */
    private var proceeded = false

    @Composable
    fun Content() {
        // Shown once the consent coroutine starts; the timeout coroutine proceeds only while it is true.
        val visibleState = remember { mutableStateOf(false) }
        // Both effects are keyed on Unit, so each coroutine starts once and is cancelled when the
        // splash leaves the composition.
        LaunchedEffect(Unit) { ConsentLoadCoroutine(this@SplashScreen, visibleState).invoke(this) }
        LaunchedEffect(Unit) { PrivacyOptionsCoroutine(this@SplashScreen, visibleState).invoke(this) }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AnimatedVisibility(visible = visibleState.value) {
                Text(text = stringResource(R.string.app_name))
            }
        }
    }

    /**
     * Called by every end of the splash (ad dismissed or failed, consent error, timeout); only the first call
     * navigates.
     */
    fun proceed() {
        if (proceeded) return
        // Set before navigating, so any later call returns at the check above.
        proceeded = true
        // Permissions are read when the splash proceeds, not when it began, so grants made in the
        // meantime count.
        val route = if (activity.permissionSetupScreen.value.hasRequiredPermissions(activity)) {
            Screen.MAIN_SCREEN
        } else {
            Screen.PERMISSION_SCREEN
        }
        AppBase.instance.navController?.let { navigate(it, route) }
    }
}
