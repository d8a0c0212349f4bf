// Stand-in for the shrunk name of material3 Shapes as the files read it: `c` is its third shape, medium.
package L

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

class T0(shapes: Shapes)
{
    @JvmField
    val c: Shape = shapes.medium
}
