// Stand-in for the readable name layout.ColumnPolicies: `measurePolicy` is foundation-layout's
// columnMeasurePolicy (@PublishedApi internal), run with the wrapped composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import N.p_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies
{
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: p_2): MeasurePolicy =
        composer.call { columnMeasurePolicy(arrangement, alignment) }
}
