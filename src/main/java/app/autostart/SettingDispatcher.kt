package app.autostart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.call
import app.host.SplashScreen

/**
 * Re-runs one setting row with the given composer, marking the stored change flags as forced.
 */
class SettingDispatcher(
    private val target: Any,
    private val flag: Boolean,
    private val changedFlags: Int,
    private val row: Int) : (Composer, Int) -> Unit {

    /**
     * The changed argument is never read; every branch builds its flags from changedFlags
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Ids 0–10 need target to be a SettingsScreen and any other id a SplashScreen; a
        // mismatch throws ClassCastException at the cast.
        when (row) {

            0 -> {
                // Bit 0 is always set before updateChangedFlags sees the value: 4 becomes 5, while 5 stays 5.
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.AutoStartLaunchTimerRow(target as SettingsScreen, flag, composer, flags)
            }

            1 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.AutoStartSleepTimerRow(target as SettingsScreen, flag, composer, flags)
            }

            2 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.RingerModeRow(target as SettingsScreen, flag, composer, flags)
            }
            3 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.ControllerModeRow(target as SettingsScreen, flag, composer, flags)
            }
            4 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.BatterySaveTimerRow(target as SettingsScreen, flag, composer, flags)
            }
            5 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.LaunchTimerSwitchRow(target as SettingsScreen, flag, composer, flags)
            }
            6 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.LaunchTimerTimeRow(target as SettingsScreen, flag, composer, flags)
            }
            7 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.NotifyLaunchTimerRow(target as SettingsScreen, flag, composer, flags)
            }
            8 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.ShakeSensitivityRow(target as SettingsScreen, flag, composer, flags)
            }
            9 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.SleepTimerTimeRow(target as SettingsScreen, flag, composer, flags)
            }
            10 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                SettingsScreen.VibrationFeedbackRow(target as SettingsScreen, flag, composer, flags)
            }

            else -> {
                // Also reached by ids above 10 and by negative ids.
                composer.call { (target as SplashScreen).Content() }
            }

        }
    }

}
