package app.ui2

import app.settings.clearPreferences
import app.util.restartApp
import kotlinx.coroutines.delay

class DelayedRefreshJob(
    val owner: SettingsContent
) {
    suspend fun refresh() {
        clearPreferences()
        // Suspends 500 ms between clearing preferences and restarting the app.
        delay(500L)
        restartApp(owner.activity)
    }
}
