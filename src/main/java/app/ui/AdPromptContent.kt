/*
 * Composes the interstitial prompt. The countdown effect and the confirm button both end in one
 * showAd lambda, which hides the prompt through the shared flow and, if an ad is cached, sets its
 * callbacks and shows it. Cancel goes through ButtonClickAction with the same flow and counter.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ads.AdManager
import app.ads.AppAdFullScreenCallback
import app.ads.ButtonClickAction
import app.ads.ButtonLabelComposable
import app.ads.countdownDecrement
import com.candypot.sleepremote.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

// The interstitial prompt's body: the message, a countdown that shows the ad when it reaches 0, a cancel button
// and a button that shows the ad at once.
@Composable
fun AdPromptContent(
    messageRes: Int,
    activity: MainActivity,
    onAdDismissedOrFailed: () -> Unit,
    countdown: MutableIntState,
    confirmRes: Int,
    showPrompt: MutableStateFlow<Boolean>,
    onAdShowedFullScreenContent: () -> Unit
) {
    // The prompt is closed before the cached interstitial shows.
    val showAd = {
        showPrompt.value = false
        AdManager.interstitialAd?.run {
            // onAdDismissedOrFailed fills both the third and the fourth arguments, so one callback
            // serves both cases.
            fullScreenContentCallback = AppAdFullScreenCallback(activity, onAdShowedFullScreenContent, onAdDismissedOrFailed, onAdDismissedOrFailed)
            // With no cached ad, the run block is skipped and only the prompt closes. The trailing
            // Unit keeps the lambda's type at () -> Unit for onClick, since ?.run yields Unit?.
            show(activity)
        }
        Unit
    }
    // Restarted on every change of the count, so it steps down once a second.
    LaunchedEffect(countdown.intValue) {
        // Example: from 3 the effect steps to 2, restarts, and goes on down; at 0 it shows the ad
        // instead. The confirm button skips the wait.
        if (countdown.intValue > 0) countdownDecrement(this, countdown) else showAd()
    }
    Column {
        Text(text = stringResource(messageRes))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { ButtonClickAction(showPrompt, countdown, 0).invoke() }) {
                Text(text = stringResource(android.R.string.cancel))
            }
            TextButton(onClick = showAd) {
                // The label composable is invoked directly with the row scope, the current
                // composer and a zero change mask.
                ButtonLabelComposable(confirmRes).invoke(this, currentComposer, 0)
            }
        }
    }
}
