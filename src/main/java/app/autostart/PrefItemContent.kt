package app.autostart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.compose.call

class PrefItemContent(
    private val screen: SettingsScreen,
    private val index: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, number: Int) {
        // Index 1 and the fallback branch share the more-apps, share and privacy-policy entries. The fallback
        // also covers every index above 7.
        when (index) {

            0 -> {
                screen.entries.value.PrivacyOptionsEntry(8, composer)
                screen.entries.value.RemoveAdsEntry(8, composer)
            }

            1 -> {
                screen.entries.value.MoreAppsEntry(8, composer)
                screen.entries.value.ShareEntry(8, composer)
                screen.entries.value.PrivacyPolicyEntry(8, composer)
            }

            2 -> screen.entries.value.RemoveAdsEntry(8, composer)

            3 -> {
                SettingsScreen.LaunchMusicRow(screen, composer, 8)
                SettingsScreen.LaunchYoutubeRow(screen, composer, 8)
            }

            4 -> {
                // Rows in this group are enabled by the shake setting. The shake switch's second
                // flag is true when the sleep timer is on or shake is off.
                val shakeEnabled = composer.call { screen.context.settingsViewModel.settings.enableShake.collectAsState() }.value
                val sleepTimerActive = composer.call { screen.context.settingsViewModel.settings.sleepTimerActive.collectAsState() }.value
                SettingsScreen.ShakeSwitchRow(screen, shakeEnabled, sleepTimerActive || !shakeEnabled, composer, 512)
                SettingsScreen.ControllerModeRow(screen, shakeEnabled, composer, 64)
                SettingsScreen.ShakeSensitivityRow(screen, shakeEnabled, composer, 64)
                SettingsScreen.VibrationFeedbackRow(screen, shakeEnabled, composer, 64)
            }

            5 -> {
                // This mirrors index 4: rows follow the sleep timer. The sleep-timer switch's first
                // flag is true when shake is on or the sleep timer is off.
                val sleepTimerActive = composer.call { screen.context.settingsViewModel.settings.sleepTimerActive.collectAsState() }.value
                val shakeEnabled = composer.call { screen.context.settingsViewModel.settings.enableShake.collectAsState() }.value
                SettingsScreen.SleepTimerSwitchRow(screen, shakeEnabled || !sleepTimerActive, sleepTimerActive, composer, 512)
                SettingsScreen.SleepTimerTimeRow(screen, sleepTimerActive, composer, 64)
                SettingsScreen.AutoStartSleepTimerRow(screen, sleepTimerActive, composer, 64)
                SettingsScreen.RingerModeRow(screen, sleepTimerActive, composer, 64)
            }

            6 -> {
                val launchTimerActive = composer.call { screen.context.settingsViewModel.settings.launchTimerActive.collectAsState() }.value
                SettingsScreen.LaunchTimerSwitchRow(screen, launchTimerActive, composer, 64)
                SettingsScreen.LaunchTimerTimeRow(screen, launchTimerActive, composer, 64)
                SettingsScreen.AutoStartLaunchTimerRow(screen, launchTimerActive, composer, 64)
                SettingsScreen.NotifyLaunchTimerRow(screen, launchTimerActive, composer, 64)
            }

            7 -> {
                // The battery-save row is enabled only while the sleep timer is off.
                SettingsScreen.BatterySaveTimerRow(screen,
                    !composer.call { screen.context.settingsViewModel.settings.sleepTimerActive.collectAsState() }.value,
                    composer,
                    64,
                )
                screen.entries.value.ThemeEntry(8, composer)
                screen.entries.value.LanguageEntry(8, composer)
                screen.entries.value.ResetEntry(8, composer)
            }

            else -> {
                screen.entries.value.PrivacyOptionsEntry(8, composer)
                screen.entries.value.VersionEntry(8, composer)
                screen.entries.value.DeveloperEntry(8, composer)
                screen.entries.value.MoreAppsEntry(8, composer)
                screen.entries.value.ShareEntry(8, composer)
                screen.entries.value.PrivacyPolicyEntry(8, composer)
            }
        }
    }
}
