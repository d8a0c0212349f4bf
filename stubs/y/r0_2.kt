// Stand-in for the shrunk name of foundation's rememberScrollState init lambda: { ScrollState(initial) }.
package y

import androidx.compose.foundation.ScrollState

class r0_2(private val initial: Int) : () -> ScrollState
{
    override fun invoke(): ScrollState = ScrollState(initial)
}
