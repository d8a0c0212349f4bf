/*
 * Provides the settings screen's callbacks as one-argument functions picked by index. Index 0
 * fills a PrefsScope with the screen's items; the other indices take a Boolean and set the
 * launch-timer or sleep-timer flag in the settings view model directly, without writing to the
 * data store.
 */
package app.autostart

import app.ads.AdManager
import app.ui2.PrefsScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.candypot.sleepremote.R
import u1.g_2

class PrefsScreenContent(
    private val screen: SettingsScreen,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (index) {

            0 -> {
                val scope = obj as PrefsScope
                // When ads cannot be requested, only two items are added: privacy options with
                // remove ads, then more apps, share and privacy policy. Otherwise the full list is
                // built, with the shake, sleep timer, launch timer, other and about groups.
                if (!AdManager.canRequestAds()) {
                    g_2.i(scope, composableLambdaInstance(773403346, true, PrefItemContent(screen, 0)))
                    g_2.i(scope, composableLambdaInstance(-2027752247, true, PrefItemContent(screen, 1)))
                } else {
                    g_2.i(scope, composableLambdaInstance(-997272421, true, PrefItemContent(screen, 2)))
                    g_2.i(scope, composableLambdaInstance(-901863342, true, PrefItemContent(screen, 3)))
                    scope.prefsGroup(R.string.group_shake, composableLambdaInstance(-729449261, true, PrefItemContent(screen, 4)))
                    scope.prefsGroup(R.string.group_sleepTimer, composableLambdaInstance(-557035180, true, PrefItemContent(screen, 5)))
                    scope.prefsGroup(R.string.group_launchTimer, composableLambdaInstance(-384621099, true, PrefItemContent(screen, 6)))
                    scope.prefsGroup(R.string.group_other, composableLambdaInstance(-212207018, true, PrefItemContent(screen, 7)))
                    // Index 8 falls into PrefItemContent's fallback branch, which draws the about
                    // entries.
                    scope.prefsGroup(R.string.group_about, composableLambdaInstance(-39792937, true, PrefItemContent(screen, 8)))
                }
            }

            1 -> {
                // Index 1 writes the launch-timer flag and every other index the sleep-timer flag. obj
                // must be a Boolean.
                val enabled = obj as Boolean
                screen.context.settingsViewModel.settings.launchTimerActive.value = enabled
            }

            else -> {
                val enabled = obj as Boolean
                screen.context.settingsViewModel.settings.sleepTimerActive.value = enabled
            }
        }
    }
}
