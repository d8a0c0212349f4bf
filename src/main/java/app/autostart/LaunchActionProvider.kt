/*
 * Turns the settings screen's launch actions into a no-argument function chosen by index: 0 opens
 * a music player, 1 opens YouTube, and any other index returns a new SettingsContent built from
 * the screen's context. Both launch branches return Unit.
 */
package app.autostart

import android.content.Intent
import android.util.Log
import app.datastore2.UiSupport.Companion.showCustomToast
import app.ui2.SettingsContent
import app.util.ActivityStarter
import com.candypot.sleepremote.R
import java.util.concurrent.CancellationException

class LaunchActionProvider(
    private val screen: SettingsScreen,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {

            0 -> {
                val activity = screen.context
                // ACTION_MAIN with CATEGORY_APP_MUSIC targets any app that declares itself a music
                // player, rather than a fixed package.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_MUSIC)
                ActivityStarter.startActivityChecked(activity, intent, R.string.app_not_found)
                return Unit
            }

            1 -> {
                val activity = screen.context
                try {
                    val launchIntent = activity.packageManager
                        .getLaunchIntentForPackage("com.google.android.youtube")
                    // A null launch intent means YouTube is not installed or has no launcher
                    // entry, so only the not-found toast is shown.
                    if (launchIntent != null) {
                        ActivityStarter.startActivityChecked(activity, launchIntent, R.string.app_not_found)
                    } else {
                        activity.showCustomToast(R.string.app_not_found)
                    }
                    return Unit
                } catch (e: CancellationException) {
                    Log.e("LaunchYouTube", Log.getStackTraceString(e))
                    return Unit
                }
            }

            else -> return SettingsContent(screen.context)
        }
    }
}
