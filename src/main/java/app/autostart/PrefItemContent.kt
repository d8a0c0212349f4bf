package app.autostart

import androidx.compose.runtime.Composer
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
                screen.viewModel.value.showPermissionRationale(8, composer)
                screen.viewModel.value.showToggleDialog(8, composer)
            }

            1 -> {
                screen.viewModel.value.showSwitchDialog(8, composer)
                screen.viewModel.value.showResetDialog(8, composer)
                screen.viewModel.value.showLinkEntry(8, composer)
            }

            2 -> screen.viewModel.value.showToggleDialog(8, composer)

            3 -> {
                SettingsScreen.ResetButtonRow(screen, composer, 8)
                SettingsScreen.ClearHistoryRow(screen, composer, 8)
            }

            4 -> {
                // Rows in this group are enabled by the shake setting. The snooze toggle's second
                // flag is true when the second group is on or shake is off.
                val flow = screen.context.settingsViewModel.settings.enableShake
                val shakeEnabled = g_2.d(flow, composer).value
                val secondGroupEnabled = g_2.d(screen.context.settingsViewModel.settings.sleepTimerActive, composer).value
                SettingsScreen.SnoozeToggleRow(screen, shakeEnabled, secondGroupEnabled || !shakeEnabled, composer, 512)
                SettingsScreen.WakeUpToggleRow(screen, shakeEnabled, composer, 64)
                SettingsScreen.VolumeSliderRow(screen, shakeEnabled, composer, 64)
                SettingsScreen.VibrationToggleRow(screen, shakeEnabled, composer, 64)
            }

            5 -> {
                // This mirrors index 4: rows follow the second group. The duration row's first
                // flag is true when shake is on or the second group is off.
                val flow = screen.context.settingsViewModel.settings.sleepTimerActive
                val secondGroupEnabled = g_2.d(flow, composer).value
                val shakeEnabled = g_2.d(screen.context.settingsViewModel.settings.enableShake, composer).value
                SettingsScreen.SnoozeDurationRow(screen, shakeEnabled || !secondGroupEnabled, secondGroupEnabled, composer, 512)
                SettingsScreen.RingtoneRow(screen, secondGroupEnabled, composer, 64)
                SettingsScreen.ExtraToggleRow(screen, secondGroupEnabled, composer, 64)
                SettingsScreen.AlarmSwitchRow(screen, secondGroupEnabled, composer, 64)
            }

            6 -> {
                val flow = screen.context.settingsViewModel.settings.launchTimerActive
                val thirdGroupEnabled = g_2.d(flow, composer).value
                SettingsScreen.SleepTimeRow(screen, thirdGroupEnabled, composer, 64)
                SettingsScreen.BedTimeRow(screen, thirdGroupEnabled, composer, 64)
                SettingsScreen.GeneralToggleRow(screen, thirdGroupEnabled, composer, 64)
                SettingsScreen.SoundToggleRow(screen, thirdGroupEnabled, composer, 64)
            }

            7 -> {
                // The screen-off row is enabled only while the second group is disabled.
                SettingsScreen.ScreenOffToggleRow(screen,
                    !g_2.d(screen.context.settingsViewModel.settings.sleepTimerActive, composer).value,
                    composer,
                    64,
                )
                screen.viewModel.value.showOptionPicker(8, composer)
                screen.viewModel.value.showLanguageSetting(8, composer)
                screen.viewModel.value.showInputDialog(8, composer)
            }

            else -> {
                screen.viewModel.value.showConfirmDialog(8, composer)
                screen.viewModel.value.showAboutDialog(8, composer)
                screen.viewModel.value.showSettingsEntry(8, composer)
                screen.viewModel.value.showSwitchDialog(8, composer)
                screen.viewModel.value.showResetDialog(8, composer)
                screen.viewModel.value.showLinkEntry(8, composer)
            }
        }
    }
}
