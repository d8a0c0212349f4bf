// Stand-in for the shrunk name of androidx.compose.ui.unit.Constraints' static accessors on the packed value:
// g = maxHeight, h = maxWidth.
package R0

import androidx.compose.ui.unit.Constraints

object a_2
{
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth
}
