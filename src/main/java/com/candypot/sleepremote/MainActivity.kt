/*
 * Hosts the Compose UI and the helpers it reaches through lazy properties, so nothing is built
 * until it is first read. onCreate sets the content, then saves the installed version code and
 * name in a coroutine. An intent with action ACTION_FINISH_APP is handed to sleepTimer().quitApp,
 * and two methods answer UI events.
 */
package com.candypot.sleepremote

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import app.ads.PermissionHelper
import app.ads.saveReleaseNoteVersion
import app.settings2.SettingsViewModel
import app.ui.MainActivityContent
import app.ui.MainActivityLazyFactory
import app.ui.onboarding.PermissionSetupScreen
import app.ui.onboarding.SetupScreen
import app.ui2.MainScreen
import com.candypot.sleepremote.base.MainApp
import kotlinx.coroutines.launch

/**
 * The casts from the factory's Lazy are unchecked, so a wrong type would show up only where the
 * value is used.
 */
@Suppress("UNCHECKED_CAST")
class MainActivity : ComponentActivity() {
    val permissionHelper = lazy(MainActivityLazyFactory(this, 0)) as Lazy<PermissionHelper>
    val mainScreen = lazy(MainActivityLazyFactory(this, 1)) as Lazy<MainScreen>
    val setupScreen = lazy(MainActivityLazyFactory(this, 2)) as Lazy<SetupScreen>
    val permissionSetupScreen = lazy { PermissionSetupScreen() }
    /**
     * This is a delegated property, so callers read settingsViewModel directly rather than through
     * .value.
     */
    val settingsViewModel by lazy(MainActivityLazyFactory(this, 3)) as Lazy<SettingsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before the coroutine starts, so the UI does not wait for the version
        // to be saved.
        setContent { MainActivityContent(this) }
        // The installed version is stored as the one whose release notes were seen.
        val info = packageManager.getPackageInfo(packageName, 0)
        // lifecycleScope cancels the save if the activity is destroyed first. Inside launch, this
        // is the coroutine scope handed to saveReleaseNoteVersion.
        lifecycleScope.launch {
            saveReleaseNoteVersion(this, this@MainActivity, Pair(PackageInfoCompat.getLongVersionCode(info), info.versionName))
        }
    }

    // The notification's "Quit now" action arrives here; other intents need nothing.
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any other action, including null, is ignored after the superclass call.
        if (intent.action == "ACTION_FINISH_APP") {
            MainApp.instance.sleepTimer().quitApp(this)
        }
    }

    // Back press on the main screen.
    fun requestExitApp() {
        // Finishes at once, without the double-press check of Navigation.BackPressHandler.
        finish()
    }

    // The Sleep button: stop the music now, vibrate and quit.
    fun onSleepButtonClick() {
        // pauseMusic runs in a coroutine, so the click returns at once and the call is cancelled
        // if the activity is destroyed first.
        lifecycleScope.launch { MainApp.instance.sleepTimer().pauseMusic() }
    }
}
