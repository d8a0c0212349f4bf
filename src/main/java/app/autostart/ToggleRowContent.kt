package app.autostart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs a toggle row with the caller's change flags.
class ToggleRowContent(
    private val screen: SettingsScreen,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val changed: Int,
    private val index: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, number: Int) {
        // Both flags go through in the same order with the lowest change bit set. Index 0 draws
        // the shake switch; any other index draws the sleep-timer switch.
        when (index) {
            0 -> SettingsScreen.ShakeSwitchRow(screen, firstFlag, secondFlag, composer, updateChangedFlags(changed or 1))
            else -> SettingsScreen.SleepTimerSwitchRow(screen, firstFlag, secondFlag, composer, updateChangedFlags(changed or 1))
        }
    }
}
