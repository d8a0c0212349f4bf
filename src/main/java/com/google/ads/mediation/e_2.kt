package com.google.ads.mediation

import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

// The app's own banner listener, kept under its shrunk name: once the banner has loaded, it goes into its frame.
class e_2(private val adView: AdView, private val layout: FrameLayout) : AdListener() {
    override fun onAdLoaded() {
        if (adView.parent == null) {
            layout.addView(adView)
        }
    }
}
