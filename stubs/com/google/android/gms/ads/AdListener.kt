// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served here): the banner's load events.
package com.google.android.gms.ads

abstract class AdListener {
    /**
     * Only onAdLoaded is here; the SDK's AdListener also has onAdFailedToLoad, onAdOpened,
     * onAdClosed, onAdClicked and onAdImpression.
     */
    open fun onAdLoaded() {}
}
