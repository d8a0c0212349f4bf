// Stand-in for the shrunk name of androidx.compose.ui.draw.CacheDrawModifierNodeImpl (internal), named only by an
// unreached library lambda merged into app.autostart.SettingsActions: C = its block.
package d0

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

abstract class b_2 : Z.n_2()
{
    abstract val C: (CacheDrawScope) -> DrawResult
}
