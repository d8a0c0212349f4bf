/*
 * Builds the app's navigation graph. MainNavHost creates the host and hands route registration to
 * a builder object. composableScreen registers one route and wraps its content in
 * SplashGateComposable, with a flag that says whether the gate applies.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ads.SplashGateComposable
import app.screen.Screen
import com.candypot.sleepremote.MainActivity

// The app's navigation host: it starts on the splash route, and MainActivityNavigationLambda
// (index 1) registers the three routes.
@Composable
fun MainNavHost(controller: NavHostController, activity: MainActivity) {
    NavHost(
        navController = controller,
        startDestination = Screen.SPLASH_SCREEN.name,
        builder = MainActivityNavigationLambda(activity, 1),
    )
}

/**
 * Adds the route of [screen]. The content goes through SplashGateComposable; only the main route
 * is gated on the required permissions.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun NavGraphBuilder.composableScreen(screen: Screen, activity: MainActivity, content: @Composable () -> Unit) {
    // The route string is the enum name, the same value used as the start destination.
    composable(screen.name) { entry ->
        val gate = SplashGateComposable(
            screen == Screen.MAIN_SCREEN,
            activity,
            content as Function2<Composer, Int, Unit>
        )
        // The gate is called directly with the animated content scope, the back stack entry, the
        // current composer and a zero change mask.
        gate(this, entry, currentComposer, 0)
    }
}
