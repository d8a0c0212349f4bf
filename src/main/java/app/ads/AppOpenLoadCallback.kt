/*
 * Handles the result of an app-open ad load. A loaded ad is stored in AdManager before onLoaded
 * runs, and a failure is only passed on to onFailed.
 */
package app.ads

import com.candypot.sleepremote.MainActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val activity: MainActivity,
    private val onLoaded: (AppOpenAd) -> Unit,
    private val onFailed: (LoadAdError) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() { override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                onFailed(loadAdError)
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                AdManager.appOpenAd = ad
                onLoaded(ad)
            }
}
