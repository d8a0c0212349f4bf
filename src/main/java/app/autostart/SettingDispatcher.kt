package app.autostart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.call
import app.host.HostActivity

/**
 * Re-runs one setting row with the given composer, marking the stored change flags as forced.
 */
class SettingDispatcher(
    private val targetArg: Any,
    private val targetBoolean: Boolean,
    private val targetInteger: Int,
    private val settingId: Int) : (Composer, Int) -> Unit {

    /**
     * The changed argument is never read; every branch builds its flags from targetInteger
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Ids 0–10 need targetArg to be a SettingsScreen and any other id a HostActivity; a
        // mismatch throws ClassCastException at the cast.
        when (settingId) {

            0 -> {
                // Bit 0 is always set before N.c_2.W sees the value: 4 becomes 5, while 5 stays 5.
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.GeneralToggleRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }

            1 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.ExtraToggleRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }

            2 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.AlarmSwitchRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            3 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.WakeUpToggleRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            4 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.ScreenOffToggleRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            5 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.SleepTimeRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            6 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.BedTimeRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            7 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.SoundToggleRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            8 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.VolumeSliderRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            9 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.RingtoneRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }
            10 -> {
                val flags = updateChangedFlags(targetInteger or 1)
                SettingsScreen.VibrationToggleRow(targetArg as SettingsScreen, targetBoolean, composer, flags)
            }

            else -> {
                // Also reached by ids above 10 and by negative ids.
                val flags = updateChangedFlags(targetInteger or 1)
                composer.call { (targetArg as HostActivity).Content() }
            }

        }
    }

}
