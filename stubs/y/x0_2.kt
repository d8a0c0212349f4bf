// Stand-in for the shrunk name of androidx.compose.foundation.ScrollState (a final class): holds the real
// state; `j` is ScrollState.Saver for it.
package y

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.saveable.Saver

class x0_2(@JvmField val state: ScrollState)
{
    companion object
    {
        @JvmField
        val j: Saver<x0_2, Int> = Saver(save = { it.state.value }, restore = { x0_2(ScrollState(it)) })
    }
}
