// Stand-in for the shrunk name of material3 ShapesKt: `a` is LocalShapes (internal), read as an L.T0.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.material3.LocalShapes
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object U0_2
{
    @JvmField
    val a: CompositionLocal<T0> = compositionLocalWithComputedDefaultOf { T0(LocalShapes.currentValue) }
}
