package app.autostart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs a part of the screen with the caller's change flags.
class ContentRecomposer(
    private val screen: SettingsScreen,
    private val changed: Int,
    private val index: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, number: Int) {
        // Each branch passes the caller's flags with the lowest bit set. Index 0 redraws the
        // screen content, 1 the music-app row, others the YouTube row.
        when (index) {
            0 -> screen.Content(updateChangedFlags(changed or 1), composer)
            1 -> SettingsScreen.LaunchMusicRow(screen, composer, updateChangedFlags(changed or 1))
            else -> SettingsScreen.LaunchYoutubeRow(screen, composer, updateChangedFlags(changed or 1))
        }
    }
}
