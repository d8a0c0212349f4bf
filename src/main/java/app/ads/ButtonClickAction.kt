package app.ads

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ButtonClickAction(
    val target: StateFlow<Boolean>,
    val counter: MutableIntState,
    val caseId: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                // Both cases reset the counter to 5 and set target to false. target must be a
                // MutableStateFlow, or the cast throws.
                counter.intValue = 5
                (target as MutableStateFlow<Boolean>).value = false
                return Unit
            }
            else -> {
                counter.intValue = 5
                (target as MutableStateFlow<Boolean>).value = false
                return Unit
            }
        }
    }

}
