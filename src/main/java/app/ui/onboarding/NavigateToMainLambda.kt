/*
 * Callback that takes a NavController, refreshes the app settings from a snapshot, then opens the
 * main screen.
 */
package app.ui.onboarding

import androidx.navigation.NavController
import app.datastore2.UiSupport
import app.screen.Screen
import app.settings.AppSettings
import app.settings.snapshot
import app.util.navigate

class NavigateToMainLambda : ((NavController) -> Unit) {
    override operator fun invoke(it: NavController) {
        // Settings are updated first, so they change before navigation starts.
        AppSettings.update(UiSupport.app().snapshot())
        navigate(it, Screen.MAIN_SCREEN)
    }
    companion object { val instance = NavigateToMainLambda() }
}
