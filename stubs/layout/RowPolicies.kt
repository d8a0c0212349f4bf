// Stand-in for the readable name layout.RowPolicies: `measurePolicy` is foundation-layout's rowMeasurePolicy
// (@PublishedApi internal), run with the wrapped composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import N.p_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowPolicies
{
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: p_2): MeasurePolicy =
        composer.call { rowMeasurePolicy(arrangement, alignment) }
}
