/*
 * Reacts to the privacy options form closing. Consent is asked afresh, and ActivityStartupLambda,
 * built with the activity and index 3, runs only if ads are allowed.
 */
package app.ads

import androidx.activity.ComponentActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Called when the privacy options form closes. A form error is not shown; whatever consent now allows decides
 * whether ads start.
 */
class ConsentLoadListener(
    private val info: ConsentManager,
    private val activity: ComponentActivity
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (info.canRequestAds()) {
            ActivityStartupLambda(activity, 3).invoke()
        }
    }
}
