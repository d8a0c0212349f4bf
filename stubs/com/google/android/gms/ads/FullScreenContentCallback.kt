// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK, not served here).
// The stand-in ads' show() reports "shown" and then "dismissed" through it.
package com.google.android.gms.ads

/**
 * The SDK's callback also has onAdClicked and onAdImpression, which nothing here calls.
 */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
