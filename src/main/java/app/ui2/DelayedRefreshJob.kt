package app.ui2

import app.settings.clearPreferences
import app.util.restartApp
import x3.z_2

class DelayedRefreshJob(
    val owner: SettingsContent
) {
    suspend fun refresh() {
        clearPreferences()
        // Suspends 500 ms between clearing preferences and restarting the app.
        z_2.g(500L)
        restartApp(owner.activity)
    }
}
