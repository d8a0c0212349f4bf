/*
 * Builds the main screen's composable content for MainActivity. For non-premium users,
 * ScreenContent loads ads and shows a bottom sheet holding the ad banner and the sleep button. For
 * premium users it composes nothing visible. A BackHandler routes the back press either to closing
 * the FAQ sheet or to asking the activity to exit. The sleep button's enabled flag is read from
 * the settings view model's buttonEnabled flow, and its click goes to the activity.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.AdManager
import app.datastore2.bottomSheet
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R

class MainScreen(
    val commonMainActivity: MainActivity,
) {
    @Composable
    fun ScreenContent() {
        val isPremium = AdManager.isPremiumActiveComposed()
        // Remembered, so the sheet's visibility survives recomposition; BackHandler and
        // bottomSheet share this one state object.
        val isFaqSheetVisible = remember { mutableStateOf(false) }
        val onExit = { commonMainActivity.requestExitApp() }
        // Set before onExit runs, so further back presses handled by this same lambda do not ask
        // to exit again.
        var exitRequested = false

        // Back closes the visible sheet first. For premium users, or when the sheet is hidden, it
        // goes straight to the exit request.
        BackHandler {
            if (!isPremium && isFaqSheetVisible.value) {
                isFaqSheetVisible.value = false
            } else if (!exitRequested) {
                exitRequested = true
                onExit()
            }
        }
        // Ads and the sheet are composed only while the user is not premium.
        if (isPremium.not()) {
            AdManager.LoadAds(commonMainActivity)
            bottomSheet(
                show = isFaqSheetVisible,
                onDismissRequest = {},
            ) {
                AdBanner()
                SleepSwitch()
            }
        }
    }

    @Composable
    private fun AdBanner() {
        // The adaptive banner, which builds and holds AdManager.adView; nothing for premium users.
        AdManager.AdaptiveBanner(commonMainActivity)
    }

    @Composable
    private fun SleepSwitch() {
        // Collected as state, so the button recomposes and toggles its enabled flag whenever the
        // setting changes.
        val buttonEnabled = commonMainActivity.settingsViewModel.settings.buttonEnabled.collectAsState().value
        OutlinedButton(
            onClick = { commonMainActivity.onSleepButtonClick() },
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(26.dp),
            enabled = buttonEnabled,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(text = stringResource(R.string.action_sleep))
        }
    }
}
