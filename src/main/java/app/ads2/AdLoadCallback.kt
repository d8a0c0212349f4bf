package app.ads2

import app.ads.AdManager
import app.host.SplashScreen
import com.candypot.sleepremote.MainActivity

internal class AdLoadCallback(private val host: SplashScreen, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(ad: Any?) {
        // Kind 1 shows the app-open ad. Kind 0 and all others proceed, ignoring the ad argument.
        when (kind) {
            0 -> host.proceed()
            1 -> AdManager.showAppOpenAd(
                host.activity as MainActivity,
                UnitLambda,
                AdLoadCallback(host, 0),
                ConsentFlowLambda(host, 3),
            )
            else -> host.proceed()
        }
        return Unit
    }
}
