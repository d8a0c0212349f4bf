// Stand-in for the readable name layout.RowPolicies: `measurePolicy` is foundation-layout's rowMeasurePolicy
// (@PublishedApi internal), run with the given composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.call

object RowPolicies
{
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.call { rowMeasurePolicy(arrangement, alignment) }
}
