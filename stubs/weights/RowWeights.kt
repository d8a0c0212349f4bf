// Stand-in for the readable name weights.RowWeights: `weight` is RowScope's Modifier.weight(1f).
package weights

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object RowWeights
{
    @JvmStatic
    fun weight(scope: RowScope): Modifier = with(scope) { Modifier.weight(1f) }
}
