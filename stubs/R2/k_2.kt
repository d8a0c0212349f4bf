// Stand-in for the shrunk name of a merged facade; the members here are the library calls: c0 =
// rememberSaveable (runtime-saveable) and f = Rect(offset, size) (ui-geometry).
package R2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.compose.call

object k_2
{
    /** rememberSaveable(*inputs, saver = saver, init = init) (key defaulted) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c0(inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any =
        composer.call { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

    /** Rect(offset, size), the offset packed as Offset packs it (x in the high half, y in the low half) */
    @JvmStatic
    fun f(offset: Long, size: Size): Rect =
        Rect(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), size)
}
