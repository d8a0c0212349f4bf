// Stand-in for the shrunk name of androidx.compose.ui.Modifier: a Modifier that hands everything on to the real
// one; `i` is then().
package Z

import androidx.compose.ui.Modifier

class o_2(private val modifier: Modifier) : Modifier by modifier
{
    fun i(other: Modifier): o_2 = o_2(modifier.then(other))
}
