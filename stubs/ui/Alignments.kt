// Stand-in for the readable name ui.Alignments: Column's and Row's default alignments.
package ui

import androidx.compose.ui.Alignment

object Alignments
{
    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start

    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.Top
}
