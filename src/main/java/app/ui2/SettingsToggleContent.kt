package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Picks which owner dialog or entry to render by index. Any index outside 0 to 9 renders
 * showSettingsEntry.
 */
class SettingsToggleContent(
    val owner: SettingsContent,
    val forcedMask0: Int,
    val index: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, token: Any?): Any? {
        // Throws ClassCastException unless composer is an Composer and token is a Number. The token
        // is not used otherwise.
        composer as Composer
        token as Number
        // Every branch sets the lowest bit of forcedMask0 before passing it on, e.g. 6 becomes 7.
        when (index) {
            0 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showAboutDialog(flags, composer)
            }
            1 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showToggleDialog(flags, composer)
            }
            2 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showOptionPicker(flags, composer)
            }
            3 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showInputDialog(flags, composer)
            }
            4 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showLinkEntry(flags, composer)
            }
            5 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showResetMenu(flags, composer)
            }
            6 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showResetDialog(flags, composer)
            }
            7 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showPermissionRationale(flags, composer)
            }
            8 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showSwitchDialog(flags, composer)
            }
            9 -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showLanguageSetting(flags, composer)
            }
            else -> {
                val flags = updateChangedFlags(forcedMask0 or 1)
                owner.showSettingsEntry(flags, composer)
            }
        }
        return Unit
    }
}
