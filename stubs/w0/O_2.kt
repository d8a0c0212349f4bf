// Stand-in for the shrunk name of androidx.compose.ui.layout.Placeable, named only by an unreached library lambda
// merged into app.autostart.SettingsActions: r = apparentToRealOffset, O0 = placeAt with a graphics layer,
// U = placeAt with a layer block.
package w0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

abstract class O_2
{
    // A plain field, 0 until set, where Placeable computes apparentToRealOffset from its measured
    // size and constraints.
    @JvmField
    var r: Long = 0L

    abstract fun O0(position: Long, zIndex: Float, layer: GraphicsLayer)

    abstract fun U(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?)
}
