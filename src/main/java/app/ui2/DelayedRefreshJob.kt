package app.ui2

import R2.k_2
import app.settings.clearPreferences
import x3.z_2

class DelayedRefreshJob(
    val owner: SettingsContent
) {
    suspend fun refresh() {
        clearPreferences()
        // Suspends 500 ms between clearing preferences and calling k_2.b0 on the activity.
        z_2.g(500L)
        k_2.b0(owner.activity)
    }
}
