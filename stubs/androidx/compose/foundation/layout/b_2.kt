// Stand-in for the shrunk name of foundation-layout PaddingKt: `g` is padding(start, top, end, bottom) in its
// $default form (values in dp, each 0 when its mask bit is set).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2
{
    @JvmStatic
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if ((defaults and 1) != 0) 0.dp else start.dp,
            if ((defaults and 2) != 0) 0.dp else top.dp,
            if ((defaults and 4) != 0) 0.dp else end.dp,
            if ((defaults and 8) != 0) 0.dp else bottom.dp,
        )
}
