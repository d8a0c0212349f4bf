// Stand-in for the shrunk name of androidx.compose.ui.layout.PinnableContainerKt: a = LocalPinnableContainer.
package w0

import androidx.compose.ui.layout.LocalPinnableContainer

object M_2
{
    @JvmField
    val a = LocalPinnableContainer
}
