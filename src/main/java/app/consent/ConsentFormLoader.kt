/*
 * Chains the consent form into startup. After the SDK's form step finishes, ads are loaded if they
 * are allowed, and exactly one of the two continuations runs.
 */
package app.consent

import app.ads.ConsentManager
import app.util.loadAdsIfNeeded
import com.candypot.sleepremote.MainActivity
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs after the consent info update: shows the consent form when one is required, then goes on with onOk when
 * ads may be requested, else with onFail.
 */
class ConsentFormLoader(
    private val consent: ConsentManager,
    private val activity: MainActivity,
    private val onOk: () -> Unit,
    private val onFail: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The form error passed to this callback is ignored; only canRequestAds decides the
        // branch.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            if (consent.canRequestAds()) {
                loadAdsIfNeeded(activity)
                onOk()
            } else {
                onFail()
            }
        }
    }
}
