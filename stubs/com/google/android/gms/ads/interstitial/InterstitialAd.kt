// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads SDK, not served here):
// plain and offline. load() answers at once with a blank ad; show() reports "shown" and then "dismissed" through
// the FullScreenContentCallback. A test's own holdShown = true keeps the ad on screen (no "dismissed") until the
// test dismisses it through that callback.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        // With holdShown false, dismissal comes inside show; the SDK's interstitial reports it
        // only when the user closes the ad.
        if (!holdShown) fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        var holdShown = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            loadCallback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}
