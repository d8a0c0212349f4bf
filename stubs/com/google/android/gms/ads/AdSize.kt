// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served here): a width and height in dp.
// The anchored adaptive size is the given width at the standard banner height (50 dp).
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    fun getHeightInPixels(context: Context): Int = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        // The SDK picks the adaptive height from the device's screen and orientation; here it is
        // always 50.
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize(width, 50)
    }
}
