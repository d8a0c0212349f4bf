/*
 * Adapts holder.AdPromptDialog to a two-argument composable lambda. The captured activity and the
 * title, message and confirm resource ids go straight to the dialog. The two captured callbacks
 * are wrapped in new lambdas that forward to them.
 */
package app.ads

import androidx.compose.runtime.Composer
import app.compose.call
import com.candypot.sleepremote.MainActivity
import kotlin.jvm.internal.Lambda

class NestedComposableWrapper(
    val holder: AdManager,
    val activity: MainActivity,
    val titleRes: Int,
    val messageRes: Int,
    val confirmRes: Int,
    val onAdShowedFullScreenContent: () -> Any?,
    val onAdDismissedOrFailed: () -> Any?,
    val changed: Int,
    val defaults: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The masks are not needed: AdPromptDialog runs as source Compose code. The second argument
        // is ignored.
        composer.call { holder.AdPromptDialog(activity, titleRes, messageRes, confirmRes, { onAdShowedFullScreenContent() }, { onAdDismissedOrFailed() }) }
        return Unit
    }

}
