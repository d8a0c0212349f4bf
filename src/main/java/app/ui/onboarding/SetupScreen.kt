/*
 * Draws the setup route as a scaffold with the top bar and the Do Not Disturb, notification and
 * battery sections. A trailing spacer records its vertical root position in sectionsBottom. After
 * the scaffold, Content installs back-press handling with a message resource. It also shows the ad
 * prompt dialog, with both ad callbacks wired to the ActionLambda instances.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import app.ads.AdManager
import app.util.Navigation
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R

class SetupScreen(val mainActivity: MainActivity) {
    /** Where the permission sections end, in root pixels; the settings list drawn over this route starts there. */
    val sectionsBottom = mutableFloatStateOf(0f)

    @Composable
    fun Screen() {
        Content()
    }

    @Composable
    fun Content() {
        Scaffold(
            topBar = PreviewScreenLambda.instance,
        ) { innerPadding ->
            val permissionSetupScreen = remember { PermissionSetupScreen() }
            Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                permissionSetupScreen.DoNotDisturbSection()
                permissionSetupScreen.NotificationBatterySection()
                // The spacer follows the last section, so its y value is where the sections end.
                // The value stays 0 until the first layout pass and is rewritten after each later
                // one.
                Spacer(Modifier.onGloballyPositioned { sectionsBottom.floatValue = it.positionInRoot().y })
            }
        }

        Navigation.BackPressHandler(this.mainActivity, R.string.back_press_message)

        AdManager.AdPromptDialog(
            commonMainActivity = this.mainActivity,
            onAdDismissedOrFailed = ActionLambda.DISMISS,
            onAdShowedFullScreenContent = ActionLambda.CONFIRM,
        )
    }
}
