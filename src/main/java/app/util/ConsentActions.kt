/*
 * Two consent helpers: one shows the privacy options form, and one starts ads once consent
 * permits.
 */
package app.util

import androidx.activity.ComponentActivity
import app.ads.AdManager
import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform

// Opens the consent SDK's privacy options form; how it closes is not needed here.
fun showPrivacyOptions(activity: ComponentActivity) {
    UserMessagingPlatform.showPrivacyOptionsForm(activity) {}
}

// Once consent allows ad requests: starts the ads SDK and loads the interstitial ahead, so the main screen finds
// it cached.
fun loadAdsIfNeeded(activity: ComponentActivity) {
    // When ads may not be requested, neither the SDK nor the interstitial is touched.
    if (AdManager.canRequestAds()) {
        MobileAds.initialize(activity)
        // The cast throws ClassCastException for any activity that is not MainActivity.
        AdManager.loadInterstitialAd(activity as MainActivity, {}, {})
    }
}
