/*
 * Follows an app-open ad through its full-screen lifecycle. store goes false while the ad shows
 * and true once it is dismissed, and each event updates AdManager's app-open state before the
 * caller's callback runs.
 */
package app.ads

import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.flow.MutableStateFlow

class FullScreenAdCallback(
    private val store: MutableStateFlow<Boolean>,
    private val activity: MainActivity,
    private val onShown: () -> Unit,
    private val onDismissed: () -> Unit,
    private val onFailed: (AdError) -> Unit
) : FullScreenContentCallback() { override fun onAdDismissedFullScreenContent() {
        // Dismissal re-enables app-open ads and empties the slot before the reload below.
        AdManager.shouldShowAppOpen = true
        AdManager.appOpenAd = null
        store.value = true
        onDismissed()
        // The next app-open ad is loaded at once, with no-op handlers.
        AdManager.loadAppOpenAd(activity, AdArgCheckLambda.ADS_CHECK_0, AdArgCheckLambda.ADS_CHECK_1)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.shouldShowAppOpen = true
        AdManager.appOpenAd = null
        // A failed show leaves store unchanged and starts no reload, unlike a dismissal.
        onFailed(adError)
    }

    override fun onAdShowedFullScreenContent() {
        AdManager.shouldShowAppOpen = false
        AdManager.appOpenAd = null
        store.value = false
        onShown()
    }
}
