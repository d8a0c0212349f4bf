/*
 * Starts activities without crashing when no installed app can handle the intent.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import app.datastore2.UiSupport.Companion.showCustomToast

object ActivityStarter {

    /**
     * Starts [intent]; when no app handles it, the error toast [errorRes] is shown instead.
     */
    fun startActivityChecked(activity: ComponentActivity, intent: Intent, @StringRes errorRes: Int) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; any other exception still propagates to
            // the caller.
            activity.showCustomToast(errorRes)
        }
    }
}
