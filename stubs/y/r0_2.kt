// Stand-in for the shrunk name of foundation's rememberScrollState init lambda: { ScrollState(initial) }.
package y

import androidx.compose.foundation.ScrollState

class r0_2(private val initial: Int) : () -> x0_2
{
    override fun invoke(): x0_2 = x0_2(ScrollState(initial))
}
