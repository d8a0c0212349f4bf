// Stand-in for the readable name material.StateSetter: the toggle row's onValueChange { state.value = it }
// (2 is its merge id).
package material

import androidx.compose.runtime.MutableState

class StateSetter(private val state: MutableState<Boolean?>, private val kind: Int) : (Any?) -> Any?
{
    override fun invoke(value: Any?): Any?
    {
        state.value = value as Boolean
        return Unit
    }
}
