/*
 * Builds the Android view for an ad slot. Given a Context, it sets the captured AdView to
 * medium-rectangle size, starts a load with a request from AdManager.requestBuilder, and returns
 * the AdView inside a new FrameLayout.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Lambda

class AdViewFactory(
    val adView: AdView,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val context = p1 as Context
        val frameLayout = FrameLayout(context)
        val size = AdSize.MEDIUM_RECTANGLE
        adView.setAdSize(size)
        adView.loadAd(AdManager.requestBuilder.build())
        frameLayout.addView(adView)
        return frameLayout
    }

}
