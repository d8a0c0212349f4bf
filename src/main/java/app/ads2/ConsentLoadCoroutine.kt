/*
 * Runs the consent step of the splash screen. It marks the screen visible, waits 800 ms, and then
 * asks the consent SDK for fresh consent information. A result goes to ConsentResultHandler,
 * through a form loader that holds ConsentFlowLambda kinds 0 and 1. An error goes to
 * ConsentErrorHandler, which wraps kind 2, so both paths lead back into ConsentFlowLambda.
 */
package app.ads2

import androidx.compose.runtime.MutableState
import app.ads.AdManager
import app.callbacks.CallbackWrapper
import app.consent.ConsentFormLoader
import app.host.SplashScreen
import app.listeners.ConsentErrorHandler
import app.listeners.ConsentResultHandler
import com.candypot.sleepremote.MainActivity
import com.google.android.ump.ConsentRequestParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ConsentLoadCoroutine(
    private val host: SplashScreen,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is set before the delay, and PrivacyOptionsCoroutine acts only while it is true.
        visibleState.value = true
        delay(800)
        val activity = host.activity as MainActivity
        // With no consent manager, the coroutine returns here without requesting consent
        // information or calling host.proceed().
        val consent = AdManager.consentManager ?: return Unit
        val errorHandler = ConsentErrorHandler(7, activity, CallbackWrapper(ConsentFlowLambda(host, 2), 2))
        val consentFormLoader = ConsentFormLoader(consent, activity, ConsentFlowLambda(host, 0), ConsentFlowLambda(host, 1))
        consent.consentInfo.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            ConsentResultHandler(consentFormLoader, 13),
            errorHandler,
        )
        return Unit
    }
}
