/*
 * Builds a dark and a light AppColors palette from fixed colours and the primary colour resource,
 * and chooses between them by whether the stored theme setting equals "black". SleepRemoteTheme
 * observes that setting and provides the chosen palette through localColors. It also passes the
 * palette's Material colour scheme to MaterialTheme and has SystemBarColors tint the status and
 * navigation bars. currentColors reads the setting's value once without observing it, so it only
 * serves default arguments and the fallback of localColors.
 */
package timer

import android.content.Context
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.candypot.sleepremote.R
import com.candypot.sleepremote.base.MainApp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import shared.AppColors

class ThemeColors(
    val context: Context
) {
    // Theme Colors
    val primaryColor = Color(0xFF333333)
    val secondaryColor = Color(0xFFE6EAEB)
    val accentColor: Color

    /**
     * Palette for the black theme, built from primaryColor twice, white, and a dark Material
     * scheme with a black background and the resource primary colour.
     */
    val darkColors: AppColors

    val lightColors: AppColors

    // The one key under which SleepRemoteTheme provides the current colours to its content.
    val localColors = staticCompositionLocalOf { currentColors() }

    init {
        // Context.getColor exists from API 23; older releases use the deprecated
        // Resources.getColor instead.
        val themeColor = Color(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getColor(R.color.primary)
            } else {
                @Suppress("DEPRECATION") context.resources.getColor(R.color.primary)
            }
        )
        accentColor = Color(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getColor(R.color.accent)
            } else {
                @Suppress("DEPRECATION") context.resources.getColor(R.color.accent)
            }
        )

        darkColors = AppColors(
            primaryColor,
            primaryColor,
            Color.White,
            darkColorScheme(
                primary = themeColor,
                onPrimary = Color.Black,
                primaryContainer = themeColor,
                background = Color.Black
            )
        )

        lightColors = AppColors(
            themeColor,
            secondaryColor,
            Color.LightGray,
            lightColorScheme(
                primary = themeColor,
                onPrimary = Color.DarkGray,
                primaryContainer = themeColor
            )
        )
    }

    /**
     * Any theme value other than "black" selects the light palette.
     */
    fun currentColors(): AppColors =
        if (MainApp.instance.settings.theme.value == "black") darkColors else lightColors

    /**
     * darkTheme only controls dark status-bar icons; the palette follows the observed theme
     * setting.
     */
    @Composable
    fun SleepRemoteTheme(
        darkTheme: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // Collected with lifecycle awareness, so a theme change recomposes this tree only while
        // the lifecycle is at least STARTED.
        val isBlack =
            MainApp.instance.settings.theme.collectAsStateWithLifecycle().value == "black"
        // localColors is a static CompositionLocal, so switching palettes recomposes the whole
        // content, not only the code that reads it.
        CompositionLocalProvider(
            localColors provides (if (isBlack) darkColors else lightColors)
        ) {
            // Light navigation icons are requested whenever the light palette is active.
            SystemBarColors(darkIcons = darkTheme, lightNavIcons = !isBlack)
            MaterialTheme(colorScheme = (if (isBlack) darkColors else lightColors).colorScheme, content = content)
        }
    }

    @Composable
    fun SystemBarColors(
        statusBarColor: Color = currentColors().statusBarColor,
        navigationBarColor: Color = currentColors().navigationBarColor,
        darkIcons: Boolean = false,
        lightNavIcons: Boolean = MainApp.instance.settings.theme.value != "black",
    ) {
        val systemUiController = rememberSystemUiController()

        // The colours are applied on first composition and again only when a colour changes. A
        // change in darkIcons or lightNavIcons alone does not re-apply them, and nothing is
        // restored on dispose.
        DisposableEffect(statusBarColor, navigationBarColor) {
            systemUiController.setStatusBarColor(statusBarColor, darkIcons)
            systemUiController.setNavigationBarColor(navigationBarColor, lightNavIcons)
            onDispose { }
        }
    }
}
