/*
 * Attaches a banner view to its host frame once the ad SDK reports that the banner has loaded.
 */
package app.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

// The banner's listener: once the banner has loaded, it goes into its frame.
class BannerLoadListener(private val adView: AdView, private val layout: FrameLayout) : AdListener() {
    override fun onAdLoaded() {
        // If the view already has a parent, adding it again would throw IllegalStateException.
        if (adView.parent == null) {
            layout.addView(adView)
        }
    }
}
