/*
 * Redraws one SettingsContent entry each time it is invoked. index is fixed at construction and
 * selects the owner method; changed is the flag mask that method receives. Every branch has the
 * same shape, so a new entry needs a new index and a new branch.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Picks which owner dialog or entry to render by index. Any index outside 0 to 9 renders
 * DeveloperEntry.
 */
class SettingsContentRestart(
    val owner: SettingsContent,
    val changed: Int,
    val index: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * The composer given to invoke is the one passed on, not a captured one, so the redraw runs in
     * the composition that called it.
     */
    override fun invoke(composer: Any?, token: Any?): Any? {
        // Throws ClassCastException unless composer is an Composer and token is a Number. The token
        // is not used otherwise.
        composer as Composer
        token as Number
        // Every branch sets the lowest bit of changed before passing it on, e.g. 6 becomes 7.
        when (index) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.VersionEntry(flags, composer)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.RemoveAdsEntry(flags, composer)
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.ThemeEntry(flags, composer)
            }
            3 -> {
                val flags = updateChangedFlags(changed or 1)
                // ResetEntry also composes ResetQuestion, so index 3 draws the row and may draw
                // the dialog, while index 5 draws the dialog alone.
                owner.ResetEntry(flags, composer)
            }
            4 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.PrivacyPolicyEntry(flags, composer)
            }
            5 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.ResetQuestion(flags, composer)
            }
            6 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.ShareEntry(flags, composer)
            }
            7 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.PrivacyOptionsEntry(flags, composer)
            }
            8 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.MoreAppsEntry(flags, composer)
            }
            9 -> {
                val flags = updateChangedFlags(changed or 1)
                owner.LanguageEntry(flags, composer)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                // For example, index 10 or -1 lands here: a changed mask of 4 becomes
                // updateChangedFlags(5), and DeveloperEntry draws.
                owner.DeveloperEntry(flags, composer)
            }
        }
        // Always returns Unit, so callers get no result from the redraw.
        return Unit
    }
}
