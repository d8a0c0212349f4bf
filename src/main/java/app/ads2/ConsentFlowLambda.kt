/*
 * Continues the splash flow after consent handling: kind 0 starts loading an app-open ad unless
 * premium is active, and premium users or any other kind go straight to host.proceed().
 */
package app.ads2

import app.ads.AdManager
import app.host.SplashScreen
import com.candypot.sleepremote.MainActivity

internal class ConsentFlowLambda(
    private val host: SplashScreen,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                if (!AdManager.isPremiumActive) {
                    // PrivacyOptionsCoroutine waits for the ad and checks on it only while this
                    // flag is true.
                    AdManager.shouldShowAppOpen = true
                    // AdLoadCallback kind 1 shows the loaded ad; kind 2 just proceeds.
                    AdManager.loadAppOpenAd(
                        host.activity as MainActivity,
                        AdLoadCallback(host, 1),
                        AdLoadCallback(host, 2),
                    )
                } else {
                    host.proceed()
                }
            }
            else -> host.proceed()
        }
    }
}
