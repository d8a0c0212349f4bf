// Stand-in for the readable name layout.ColumnPolicies: `measurePolicy` is foundation-layout's
// columnMeasurePolicy (@PublishedApi internal), run with the given composer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.call

object ColumnPolicies
{
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        composer.call { columnMeasurePolicy(arrangement, alignment) }
}
