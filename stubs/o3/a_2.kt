// Stand-in for the shrunk name of a merged facade: the compose-ui `resources()` read (Resources_androidKt,
// internal; its two lines are written here).
package o3

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.compose.call

object a_2
{
    /** resources(): LocalContext.current.resources, recomposed when the configuration changes */
    @JvmStatic
    fun K(composer: Composer): Resources = composer.call {
        LocalConfiguration.current
        LocalContext.current.resources
    }
}
