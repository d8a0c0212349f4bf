package app.autostart

import N.Composer
import u1.g_2

class PrefItemContent(
    private val screen: SettingsScreen,
    private val index: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, number: Int) {
        // Index 1 and the fallback branch share the switch, reset and link entries. The fallback
        // also covers every index above 7.
        when (index) {

            0 -> {
                screen.viewModel.showPermissionRationale(8, composer)
                screen.viewModel.showToggleDialog(8, composer)
            }

            1 -> {
                screen.viewModel.showSwitchDialog(8, composer)
                screen.viewModel.showResetDialog(8, composer)
                screen.viewModel.showLinkEntry(8, composer)
            }

            2 -> screen.viewModel.showToggleDialog(8, composer)

            3 -> {
                screen.ResetButtonRow(composer, 8)
                screen.ClearHistoryRow(composer, 8)
            }

            4 -> {
                // Rows in this group are enabled by the shake setting. The snooze toggle's second
                // flag is true when the second group is on or shake is off.
                val flow = screen.mainActivity.appState().prefs.enableShake
                val shakeEnabled = g_2.d(flow, composer).value
                val secondGroupEnabled = g_2.d(screen.mainActivity.appState().prefs.secondGroupEnabled, composer).value
                screen.SnoozeToggleRow(shakeEnabled, secondGroupEnabled || !shakeEnabled, composer, 512)
                screen.WakeUpToggleRow(shakeEnabled, composer, 64)
                screen.VolumeSliderRow(shakeEnabled, composer, 64)
                screen.VibrationToggleRow(shakeEnabled, composer, 64)
            }

            5 -> {
                // This mirrors index 4: rows follow the second group. The duration row's first
                // flag is true when shake is on or the second group is off.
                val flow = screen.mainActivity.appState().prefs.secondGroupEnabled
                val secondGroupEnabled = g_2.d(flow, composer).value
                val shakeEnabled = g_2.d(screen.mainActivity.appState().prefs.enableShake, composer).value
                screen.SnoozeDurationRow(shakeEnabled || !secondGroupEnabled, secondGroupEnabled, composer, 512)
                screen.RingtoneRow(secondGroupEnabled, composer, 64)
                screen.AlarmOptionRow(secondGroupEnabled, composer, 64)
                screen.AlarmSwitchRow(secondGroupEnabled, composer, 64)
            }

            6 -> {
                val flow = screen.mainActivity.appState().prefs.thirdGroupEnabled
                val thirdGroupEnabled = g_2.d(flow, composer).value
                screen.SleepTimeRow(thirdGroupEnabled, composer, 64)
                screen.BedTimeRow(thirdGroupEnabled, composer, 64)
                screen.TimerOptionRow(thirdGroupEnabled, composer, 64)
                screen.SoundToggleRow(thirdGroupEnabled, composer, 64)
            }

            7 -> {
                // The screen-off row is enabled only while the second group is disabled.
                screen.ScreenOffToggleRow(
                    !g_2.d(screen.mainActivity.appState().prefs.secondGroupEnabled, composer).value,
                    composer,
                    64,
                )
                screen.viewModelLazy.value.showOptionPicker(8, composer)
                screen.viewModelLazy.value.showLanguageSetting(8, composer)
                screen.viewModelLazy.value.showInputDialog(8, composer)
            }

            else -> {
                screen.viewModel.showConfirmDialog(8, composer)
                screen.viewModel.showAboutDialog(8, composer)
                screen.viewModel.showSettingsEntry(8, composer)
                screen.viewModel.showSwitchDialog(8, composer)
                screen.viewModel.showResetDialog(8, composer)
                screen.viewModel.showLinkEntry(8, composer)
            }
        }
    }
}
