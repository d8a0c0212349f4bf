/*
 * Puts the outcome of an interstitial load into AdManager's shared slot, the new ad on success and
 * null on failure, then calls the matching no-argument callback. The load error itself is not
 * passed on.
 */
package app.ads

import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val activity: MainActivity,
    private val onLoaded: () -> Unit,
    private val onFailed: () -> Unit
) : InterstitialAdLoadCallback() { override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            AdManager.interstitialAd = null
            onFailed()
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            AdManager.interstitialAd = ad
            onLoaded()
        }
}
