/*
 * Wraps the User Messaging Platform consent information and answers the app's two questions:
 * whether ads may be requested and whether GDPR applies.
 */
package app.ads

import android.content.Context
import android.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's hold on the consent SDK: one per process, made in AppBase.onCreate and kept in instance.
 */
class ConsentManager(private val context: Context) {
    /**
     * Obtained once, when the manager is built, and reused by every call below.
     */
    val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Forwards to the SDK on every call instead of caching the answer.
     */
    fun canRequestAds(): Boolean = consentInfo.canRequestAds()

    /**
     * Read from the IAB TCF value the consent SDK stores in the default shared preferences; 1 means GDPR applies.
     */
    val isGdprApplies: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0) == 1

    companion object {
        /**
         * Nullable, so callers must check it before use.
         */
        var instance: ConsentManager? = null
    }
}
