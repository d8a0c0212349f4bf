/*
 * Changes a pair of nullable Boolean states when invoked. Case 0 clears secondaryState and sets
 * primaryState to false. Any other caseId sets a null primaryState to false; otherwise it clears
 * primaryState and sets secondaryState to false.
 */
package app.ads

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ToggleStateAction(
    val primaryState: MutableState<Boolean?>,
    val secondaryState: MutableState<Boolean?>,
    val caseId: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                secondaryState.value = null
                primaryState.value = false
            }
            else -> {
                if (primaryState.value == null) {
                    primaryState.value = false
                } else {
                    primaryState.value = null
                    secondaryState.value = false
                }
            }
        }
        return Unit
    }

}
