// Stand-in for com.google.android.gms.ads.BaseAdView and AdView (Google Mobile Ads SDK, not served here):
// plain and offline. A banner is an empty view; loadAd reports "loaded" to its listener at once, with no network.
package com.google.android.gms.ads

import android.content.Context
import android.view.ViewGroup

open class BaseAdView(context: Context) : ViewGroup(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var adSize: AdSize? = null
        private set

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    /**
     * Nothing here checks that adSize and adUnitId were set; the SDK's loadAd throws
     * IllegalStateException when either is missing.
     */
    fun loadAd(adRequest: AdRequest) {
        adListener?.onAdLoaded()
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {}

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    // Measured to its ad size, as the real banner is (a plain ViewGroup would fill what it is offered).
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(((adSize?.width ?: 0) * density).toInt(), ((adSize?.height ?: 0) * density).toInt())
    }
}

class AdView(context: Context) : BaseAdView(context)
