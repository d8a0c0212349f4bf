package app.ads

import flow.ObservableValue
import flow.ObservableValueImpl
import kotlin.jvm.internal.Lambda
import runtime.ValueState

class ButtonClickAction(
    val target: ObservableValue,
    val counter: ValueState,
    val caseId: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                // Both cases reset the counter to 5 and set target to false. target must be an
                // ObservableValueImpl, or the cast throws.
                counter.set(5)
                (target as ObservableValueImpl).update(false)
                return Unit
            }
            else -> {
                counter.set(5)
                (target as ObservableValueImpl).update(false)
                return Unit
            }
        }
    }

}
