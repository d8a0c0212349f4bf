/*
 * Builds the FrameLayout that hosts a banner AdView from a Context. It sizes the view, attaches a
 * listener bound to the new layout, starts a load and publishes the layout through the shared
 * reference holder.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.util.UUID
import kotlin.jvm.internal.Ref

class AdViewFactoryLambda(
    private val layoutHolder: Ref.ObjectRef<FrameLayout>,
    private val adView: AdView,
    private val adSize: AdSize,
    private val collapsible: Boolean,
    private val requestId: String,
) : Function1<Context, FrameLayout> {
    override fun invoke(context: Context): FrameLayout {
        val layout = FrameLayout(context)
        adView.setAdSize(adSize)

        adView.adListener = BannerLoadListener(adView, layout)

        // A collapsible request gets its own builder, so its extras stay out of the shared one.
        val builder = if (collapsible) AdRequest.Builder() else AdManager.requestBuilder
        if (collapsible) {
            builder.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                Bundle().apply {
                    // The collapsible extra holds requestId, and a fresh random UUID goes with it
                    // on every call, so each invocation sends a new collapsible request id.
                    putString("collapsible", requestId)
                    putString("collapsible_request_id", UUID.randomUUID().toString())
                }
            )
        }

        adView.loadAd(builder.build())
        // Stored before returning, so anyone holding layoutHolder reaches this same layout.
        layoutHolder.element = layout

        return layout
    }
}
