/*
 * Acts as a timeout for the app-open ad. When an ad was requested, it waits 6 seconds and then
 * proceeds if the screen is still visible, no ad has arrived and privacy options are not required.
 */
package app.ads2

import androidx.compose.runtime.MutableState
import app.ads.AdManager
import app.host.SplashScreen
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PrivacyOptionsCoroutine(
    private val host: SplashScreen,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AdManager.shouldShowAppOpen) {
            // Without a requested ad there is no wait, and the shouldShowAppOpen check below makes
            // the coroutine return at once.
            delay(6000)
        }
        if (visibleState.value) {
            if (AdManager.shouldShowAppOpen) {
                if (AdManager.appOpenAd == null) {
                    val consent = AdManager.consentManager ?: return Unit
                    // When privacy options are REQUIRED, the coroutine does nothing and leaves
                    // proceeding to the other paths.
                    if (consent.consentInfo.privacyOptionsRequirementStatus != PrivacyOptionsRequirementStatus.REQUIRED) {
                        host.proceed()
                    }
                }
            }
        }
        return Unit
    }
}
