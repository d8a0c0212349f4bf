/*
 * Runs one of two navigation setup steps for MainActivity. Case 0 launches the settings job in the
 * settings view model's scope. The other case stores the NavGraphBuilder on the app instance, then
 * registers the splash, permission and main routes. Each route draws its content from values held
 * by the activity.
 */
package app.ui

import androidx.navigation.NavGraphBuilder
import app.ads.AdManager
import app.ads.AppBase
import app.host.SplashScreen
import app.screen.Screen
import app.settings2.settingsViewModelJob
import com.candypot.sleepremote.base.MainApp
import com.candypot.sleepremote.MainActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * caseIndex 0 starts the settings job and ignores its argument. Any other value registers the routes,
 * and the argument must then be a NavGraphBuilder or the cast throws.
 */
class MainActivityNavigationLambda(private val activity: MainActivity, private val caseIndex: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        return when (caseIndex) {
            0 -> {
                val viewModel = activity.settingsViewModel
                // The job receives the launched coroutine's scope, and its lifetime follows the
                // view model's scope rather than this call.
                viewModel.scope.launch { settingsViewModelJob(viewModel, this) }
                Unit
            }
            else -> {
                val builder = argument as NavGraphBuilder
                // The builder is saved on the app instance before any route is added.
                AppBase.instance.navGraphBuilder = builder
                builder.composableScreen(Screen.SPLASH_SCREEN, activity) { SplashScreen(activity).Content() }
                // After the permission setup scaffold, this route also composes the main screen
                // content.
                builder.composableScreen(Screen.PERMISSION_SCREEN, activity) {
                    (AppBase.instance as MainApp).theme().SystemBarColors()
                    activity.permissionSetupScreen.value.SetupScaffold(activity)
                    activity.mainScreen.value.ScreenContent()
                }
                // The main route composes, in order, the setup screen, app navigation with the
                // app's navigation state, an inline banner ad, and the main screen content.
                builder.composableScreen(Screen.MAIN_SCREEN, activity) {
                    (AppBase.instance as MainApp).theme().SystemBarColors()
                    activity.setupScreen.value.Screen()
                    AppNavigation(activity, AppBase.instance.navigationState)
                    AdManager.InlineBannerAd(activity)
                    activity.mainScreen.value.ScreenContent()
                }
                Unit
            }
        }
    }
}
