/*
 * A stored, callable copy of one AlertDialog call. Every argument is kept in a field: the colors
 * as Long, the elevation as Float, and the change and default masks. Invoking it with a composer
 * passes them all again to L.o_2.a, with the two change masks adjusted first.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import kotlin.jvm.internal.Lambda

/**
 * Holds every argument of one AlertDialog call so the same call can be repeated later; arity 2 matches
 * the composer and flag arguments of invoke.
 */
public class AlertDialogRestart(
    val onDismissRequest: () -> Any?,
    val confirmButton: (Any?, Any?) -> Any,
    val modifier: Modifier,
    val dismissButton: (Any?, Any?) -> Any,
    val icon: (Any?, Any?) -> Any,
    val title: (Any?, Any?) -> Any,
    val text: (Any?, Any?) -> Any,
    val shape: Shape?,
    val containerColor: Long,
    val iconContentColor: Long,
    val titleContentColor: Long,
    val textContentColor: Long,
    val tonalElevation: Float,
    val properties: DialogProperties?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {
    // Re-invokes the dialog with the captured arguments and refreshed changed flags.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Throws ClassCastException unless p1 is a Composer and p2 a Number.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Only the first flag word gets bit 0 set; the second is passed through updateChangedFlags
        // alone.
        val flags = updateChangedFlags(changed or 1)
        val flags1 = updateChangedFlags(changed1)
        // Arguments go in the order they were captured, with the composer and the two adjusted
        // masks just before the defaults mask.
        L.o_2.a(onDismissRequest
            , confirmButton
            , modifier
            , dismissButton
            , icon
            , title
            , text
            , shape
            , containerColor
            , iconContentColor
            , titleContentColor
            , textContentColor
            , tonalElevation
            , properties
            , composer
            , flags
            , flags1
            , defaults)
        // Unit is returned as Any to meet the declared result type of the two-argument function.
        return Unit
    }
}
