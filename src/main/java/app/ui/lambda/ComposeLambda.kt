package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import kotlin.jvm.internal.Lambda

/**
 * Holds every argument of one Content call so the same call can be repeated later; arity 2 matches
 * the composer and flag arguments of invoke.
 */
public class ComposeLambda(
    val colors: () -> Any?,
    val onAction: (Any?, Any?) -> Any,
    val style: Modifier,
    val leadingIcon: (Any?, Any?) -> Any,
    val trailingIcon: (Any?, Any?) -> Any,
    val label: (Any?, Any?) -> Any,
    val supportingText: (Any?, Any?) -> Any,
    val textStyle: Shape?,
    val containerColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val disabledColor: Long,
    val elevation: Float,
    val insets: DialogProperties?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {
    // Re-invokes the content with the captured arguments and refreshed changed flags.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Throws ClassCastException unless p1 is a Composer and p2 a Number.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only the first flag word gets bit 0 set; the second is passed through updateChangedFlags
        // alone.
        val i = updateChangedFlags(changedFlags or 1)
        val i2 = updateChangedFlags(changedFlags1)
        L.o_2.a(colors
            , onAction
            , style
            , leadingIcon
            , trailingIcon
            , label
            , supportingText
            , textStyle
            , containerColor
            , contentColor
            , borderColor
            , disabledColor
            , elevation
            , insets
            , composer
            , i
            , i2
            , defaultFlags)
        return Unit
    }
}
