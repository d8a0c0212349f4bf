// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd and its load callback (Google Mobile Ads SDK, not
// served here): plain and offline. load() answers at once with a blank ad; show() reports "shown" and then
// "dismissed" through the FullScreenContentCallback. A test's own holdLoads = true leaves loads unanswered (no ad
// comes), as with no network.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Both callbacks run inside show, one after the other; the SDK reports dismissal only when the
     * user closes the ad.
     */
    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        var holdLoads = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            if (!holdLoads) loadCallback.onAdLoaded(AppOpenAd(adUnitId))
        }
    }
}
