/*
 * Holds one shared composable lambda that draws only the top app bar.
 */
package app.ui.onboarding

import androidx.compose.runtime.Composable
import app.ui.TopAppBar

object PreviewScreenLambda {
    val instance: @Composable () -> Unit = {
        TopAppBar()
    }
}
