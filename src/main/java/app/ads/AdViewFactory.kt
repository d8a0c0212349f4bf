package app.ads

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import kotlin.jvm.internal.Lambda

class AdViewFactory(
    val adView: AdView,
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Each call sets the medium-rectangle size and starts a new ad load on the same captured
     * adView.
     */
    override fun invoke(p1: Any?): Any {
        val it = p1 as Context
        val frameLayout = FrameLayout(it)
        val size = AdSize.MEDIUM_RECTANGLE
        var baseView: BaseAdView = adView
        baseView.setAdSize(size)
        baseView.loadAd(AdManager.requestBuilder.build())
        frameLayout.addView(adView)
        return frameLayout
    }

}
