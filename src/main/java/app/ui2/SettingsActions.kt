/*
 * Runs one of seven settings-screen actions chosen by index, each working through owner.activity.
 * The actions are: opening the system per-app language screen, opening a store developer page,
 * showing the consent privacy options form, opening a privacy policy URL, setting the settings
 * trigger flag, or sharing the app's store link as plain text. Every branch returns Unit.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.ads.AdManager
import app.ads.ConsentLoadListener
import app.util.getBundle
import com.google.android.ump.UserMessagingPlatform
import kotlin.jvm.internal.Lambda

class SettingsActions(
    val owner: SettingsContent,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val activity = owner.activity
                // The "package:" URI limits the language screen to this app's package.
                val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.parse(
                    "package:${activity.packageName}"
                ))
                ContextCompat.startActivity(activity, intent, null)
            }
            1 -> {
                val activity = owner.activity
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/developer?id=ExampleDeveloper"
                ))
                ContextCompat.startActivity(activity, intent, null)
            }
            2 -> {
                // Does nothing while AdManager.consentManager is null.
                AdManager.consentManager?.let { info ->
                    val activity = owner.activity
                    // The listener receives the consent object and the activity that shows the
                    // form.
                    val listener = ConsentLoadListener(info, activity)
                    UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
                }
            }
            3 -> {
                val activity = owner.activity
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/developer?id=ExampleDeveloper"
                ))
                ContextCompat.startActivity(activity, intent, null)
            }
            4 -> {
                // Returns without doing anything when no bundle is found or the bundle has no
                // "url_privacyPolicy" string.
                val meta = getBundle(owner.activity) ?: return Unit
                val url = meta.getString("url_privacyPolicy") ?: return Unit
                val activity = owner.activity
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ContextCompat.startActivity(activity, intent, null)
            }
            5 -> {
                // This only ever sets true, so repeated calls write the same value.
                owner.activity.settingsViewModel.settings.trigger.value = true
            }
            else -> {
                val activity = owner.activity
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(com.candypot.sleepremote.R.string.share_subject))
                val url = "https://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName
                intent.putExtra(Intent.EXTRA_TEXT, url)
                ContextCompat.startActivity(activity, intent, null)
            }
        }
        return Unit
    }
}
