/*
 * Shows the given banner through AdManager when mode is 0 and hides it for any other mode.
 */
package app.ads

import com.google.android.gms.ads.AdView

class AdViewVisibilityLambda(
    private val adView: AdView,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when(mode) {
            0 -> AdManager.setBannerVisible(adView, true)
            else -> AdManager.setBannerVisible(adView, false)
        }
    }
}
