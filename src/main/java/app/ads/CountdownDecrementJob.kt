package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import runtime.ValueState

suspend fun countdownDecrement(scope: CoroutineScope, state: ValueState) {
    // One step per call: wait a second, then subtract one. A value of zero or below stays
    // unchanged.
    if (state.get() > 0) {
        delay(1000)
        with(state) { set(get() - 1) }
    }
}
