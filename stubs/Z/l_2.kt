// Stand-in for the shrunk name of androidx.compose.ui.Modifier.Companion: `b` is the empty Modifier.
package Z

import androidx.compose.ui.Modifier

object l_2
{
    @JvmField
    val b: o_2 = o_2(Modifier)
}
