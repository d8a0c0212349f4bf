// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads SDK, not served here):
// a request carries nothing, since the offline stand-ins never send one.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this

        fun build(): AdRequest = AdRequest()
    }
}
