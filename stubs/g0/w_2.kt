// Stand-in for the shrunk name of androidx.compose.ui.graphics.Color's constants: `c` is the packed colour the
// OK button label is drawn in (which constant it was is not recoverable; white, the label colour on a filled
// button).
package g0

import androidx.compose.ui.graphics.Color

object w_2
{
    @JvmField
    val c: Long = Color.White.value.toLong()
}
