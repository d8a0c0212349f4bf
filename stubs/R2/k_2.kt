// Stand-in for the shrunk name of a merged facade; the members here are the library calls: c0 =
// rememberSaveable (runtime-saveable), k = bundleOf (core), U = ContextCompat.startActivity (core),
// f = Rect(offset, size) (ui-geometry). Its other members (d0, I, K, b0) are the app's own code.
package R2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.compose.call

object k_2
{
    /** rememberSaveable(*inputs, saver = saver, init = init) (key defaulted) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c0(inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any =
        composer.call { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

    /** bundleOf(pair) */
    @JvmStatic
    fun k(pair: Pair<String, Any?>): Bundle = bundleOf(pair)

    /** ContextCompat.startActivity(context, intent, options) */
    @JvmStatic
    fun U(context: Context, intent: Intent, options: Bundle?) = ContextCompat.startActivity(context, intent, options)

    /** Rect(offset, size), the offset packed as Offset packs it (x in the high half, y in the low half) */
    @JvmStatic
    fun f(offset: Long, size: Size): Rect =
        Rect(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), size)
}
