// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served here): offline, it only
// records whether it was initialized and the app volume and mute flag it was given.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    var initialized = false
        private set
    var volume = 1f
        private set
    var muted = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }

    @JvmStatic
    fun setAppVolume(volume: Float) {
        this.volume = volume
    }

    @JvmStatic
    fun setAppMuted(muted: Boolean) {
        this.muted = muted
    }
}
