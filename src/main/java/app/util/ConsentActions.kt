package app.util

import androidx.activity.ComponentActivity
import app.ads.AdManager
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform

// Opens the consent SDK's privacy options form; how it closes is not needed here.
fun showPrivacyOptions(activity: ComponentActivity) {
    UserMessagingPlatform.showPrivacyOptionsForm(activity) {}
}

// Starts the ads SDK once consent allows ad requests.
fun loadAdsIfNeeded(activity: ComponentActivity) {
    if (AdManager.canRequestAds()) {
        MobileAds.initialize(activity)
    }
}
