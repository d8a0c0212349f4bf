package app.ads

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The pending broadcast is finished whether the block completes or fails.
suspend fun delayedReceiverFinish(
    scope: CoroutineScope,
    block: suspend (CoroutineScope) -> Any?,
    pendingResult: BroadcastReceiver.PendingResult,
) {
    try {
        // If cancelled during the delay, block never runs, but finish is still called.
        delay(3000)
        block(scope)
    } finally {
        pendingResult.finish()
    }
}
