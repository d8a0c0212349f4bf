package app.ads

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.screen.Screen
import app.util.navigate
import com.candypot.sleepremote.MainActivity

class SplashGateComposable(
    private val authorized: Boolean,

    private val activity: MainActivity,
    private val content: Function2<Composer, Int, Unit>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {

        if (authorized) {
            composer.startReplaceableGroup(598077964)
            // When authorized but missing permissions, content is not drawn. If navController is null,
            // nothing is drawn and nothing navigates.
            if (!activity.permissionSetupScreen.value.hasRequiredPermissions(activity)) {
                // Without the required permissions, go back to the splash screen
                AppBase.instance.navController?.let {
                    navigate(it, Screen.SPLASH_SCREEN)
                }
            } else {
                content.invoke(composer, 0)
            }
        } else {
            composer.startReplaceableGroup(573490861)

            content.invoke(composer, 0)
        }
        composer.endReplaceableGroup()
    }
}
