package app.ui2

import android.content.Intent
import app.settings.clearPreferences
import com.candypot.sleepremote.MainActivity
import util.exitApp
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

/**
 * Starts the app afresh, so every setting is read again: a new task for this activity, then the
 * process ends.
 */
fun restartApp(activity: MainActivity) {
    activity.startActivity(Intent.makeRestartActivityTask(activity.componentName))
    exitApp(activity)
}
