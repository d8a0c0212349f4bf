// Stand-in for the shrunk name of compose-ui's MeasurePassDelegate (internal), named only by an unreached library
// lambda merged into app.autostart.SettingsActions: O = the layer block, P = the graphics layer, Q = the position
// (packed IntOffset), R = the z-index it places its outer coordinator with.
package y0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

abstract class K_2
{
    @JvmField
    var O: (GraphicsLayerScope.() -> Unit)? = null

    @JvmField
    var P: GraphicsLayer? = null

    @JvmField
    var Q: Long = 0L

    @JvmField
    var R: Float = 0f
}
