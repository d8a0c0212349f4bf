// Stand-in for the readable name layout.Arrangements: Column's and Row's default arrangements.
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements
{
    @JvmField
    val vertical: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val horizontal: Arrangement.Horizontal = Arrangement.Start
}
