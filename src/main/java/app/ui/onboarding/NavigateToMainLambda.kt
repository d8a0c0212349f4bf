package app.ui.onboarding

import app.datastore2.UiSupport
import app.navigation.NavTarget
import app.screen.Screen
import app.settings.AppSettings
import app.util.Navigation

class NavigateToMainLambda : ((NavTarget) -> Unit) {
    override operator fun invoke(it: NavTarget) {
        // Settings are updated from a fresh snapshot before navigation starts, so the update has
        // finished first.
        AppSettings.update(UiSupport.getInstance().snapshot())
        Navigation.navigateTo(it, Screen.MAIN_SCREEN)
    }
    companion object { val instance = NavigateToMainLambda() }
}
