package app.ads

import androidx.activity.ComponentActivity
import app.util.loadAdsIfNeeded
import app.util.showPrivacyOptions
import com.google.android.ump.UserMessagingPlatform

class ActivityStartupLambda(
    private val activity: ComponentActivity,
    private val step: Int
) : Function0<Unit> {
    override fun invoke() {
        when (step) {
            0 -> {
                // Step 0 does nothing while consentManager is null. Steps 1 and 2 both show privacy
                // options, and any other step loads ads.
                AdManager.consentManager?.let { info ->
                    UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentLoadListener(info, activity))
                }
            }

            1 -> showPrivacyOptions(activity)
            2 -> showPrivacyOptions(activity)
            else -> {
                loadAdsIfNeeded(activity)
            }
        }
    }
}
