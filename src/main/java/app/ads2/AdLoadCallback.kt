package app.ads2

import app.ads.AdManager
import app.host.HostActivity
import com.candypot.sleepremote.MainActivity

internal class AdLoadCallback(private val host: HostActivity, private val `value`: Int) : Function1<Any?, Unit> {
    override fun invoke(ad: Any?) {
        // Value 1 shows the app-open ad. Value 0 and all others proceed, ignoring the ad argument.
        when (`value`) {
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
