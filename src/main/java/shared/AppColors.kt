package shared

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colours of one theme: the system bars, the content colour and the Material colour scheme.
 */
data class AppColors(
    val statusBarColor: Color,
    val navigationBarColor: Color,
    val contentColor: Color,
    val colorScheme: ColorScheme,
)
