/*
 * Bridges from settings changes to the app's sleep timer: both functions get the timer from
 * MainApp and pass only the on or off flag.
 */
package app.settings2

import com.candypot.sleepremote.base.MainApp
import timer.SleepTimer

// Schedules or cancels the launch alarm and its notification.
fun updateLaunchTimer(viewModel: SettingsViewModel, active: Boolean) {
    SleepTimer.applyTimerSettings(MainApp.instance.sleepTimer(), enabled = active)
}

// Starts the quit timer for the stored minutes, or cancels it and re-applies the auto-quit.
fun updateSleepTimer(viewModel: SettingsViewModel, active: Boolean) {
    SleepTimer.applyMinuteTimer(MainApp.instance.sleepTimer(), enabled = active)
}
