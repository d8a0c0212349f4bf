/*
 * Waits one second, then lowers the counter by one, but only while it is above zero.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState

suspend fun countdownDecrement(scope: CoroutineScope, state: MutableIntState) {
    if (state.intValue > 0) {
        delay(1000)
        with(state) { intValue = intValue - 1 }
    }
}
