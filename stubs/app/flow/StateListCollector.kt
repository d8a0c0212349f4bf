// Stand-in for the collector lambdas of compose-foundation's collectIsFocusedAsState (mode 0),
// collectIsHoveredAsState (mode 1) and collectIsPressedAsState (mode 2): list keeps the interactions still open,
// and state tells whether there is any.
package app.flow

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateListCollector(
    private val list: MutableList<Any?>,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : FlowCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
        when (mode)
        {
            0 -> when (value)
            {
                is FocusInteraction.Focus -> list.add(value)
                is FocusInteraction.Unfocus -> list.remove(value.focus)
            }
            1 -> when (value)
            {
                is HoverInteraction.Enter -> list.add(value)
                is HoverInteraction.Exit -> list.remove(value.enter)
            }
            else -> when (value)
            {
                is PressInteraction.Press -> list.add(value)
                is PressInteraction.Release -> list.remove(value.press)
                is PressInteraction.Cancel -> list.remove(value.press)
            }
        }
        state.value = list.isNotEmpty()
    }
}
