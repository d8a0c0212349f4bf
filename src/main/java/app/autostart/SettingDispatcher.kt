package app.autostart

import androidx.compose.runtime.Composer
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
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).SettingToggleRow(targetBoolean, composer, flags)
            }

            1 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).SettingSwitchRow(targetBoolean, composer, flags)
            }

            2 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).AlarmSwitchRow(targetBoolean, composer, flags)
            }
            3 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).WakeUpToggleRow(targetBoolean, composer, flags)
            }
            4 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).ScreenOffToggleRow(targetBoolean, composer, flags)
            }
            5 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).SleepTimeRow(targetBoolean, composer, flags)
            }
            6 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).BedTimeRow(targetBoolean, composer, flags)
            }
            7 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).SoundToggleRow(targetBoolean, composer, flags)
            }
            8 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).VolumeSliderRow(targetBoolean, composer, flags)
            }
            9 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).RingtoneRow(targetBoolean, composer, flags)
            }
            10 -> {
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as SettingsScreen).VibrationToggleRow(targetBoolean, composer, flags)
            }

            else -> {
                // Also reached by ids above 10 and by negative ids.
                val flags = N.c_2.W(targetInteger or 1)
                (targetArg as HostActivity).Content(targetBoolean, composer, flags)
            }

        }
    }

}
