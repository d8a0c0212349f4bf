// Stand-in for the shrunk name of material3 AndroidAlertDialog_androidKt: `a` is AlertDialog in its compiled
// form (14 values, the composer, two changed masks and the $default mask); it runs the real AlertDialog, whose
// slots run the compiled-form slot lambdas with the current composer.
package L

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import app.compose.call

object o_2
{
    // changed and changed1 are ignored here, whereas the compiled AlertDialog reads its changed
    // masks to decide whether it can skip.
    @JvmStatic
    fun a(
        onDismissRequest: () -> Any?,
        confirmButton: (Composer, Int) -> Any?,
        modifier: Modifier?,
        dismissButton: ((Composer, Int) -> Any?)?,
        icon: ((Composer, Int) -> Any?)?,
        title: ((Composer, Int) -> Any?)?,
        text: ((Composer, Int) -> Any?)?,
        shape: Shape?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: DialogProperties?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    )
    {
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        composer.call {
            AlertDialog(
                { onDismissRequest() },
                slot(confirmButton)!!,
                if (given(2)) modifier!! else Modifier,
                slot(dismissButton),
                slot(icon),
                slot(title),
                slot(text),
                if (given(7)) shape!! else AlertDialogDefaults.shape,
                if (given(8)) Color(containerColor.toULong()) else AlertDialogDefaults.containerColor,
                if (given(9)) Color(iconContentColor.toULong()) else AlertDialogDefaults.iconContentColor,
                if (given(10)) Color(titleContentColor.toULong()) else AlertDialogDefaults.titleContentColor,
                if (given(11)) Color(textContentColor.toULong()) else AlertDialogDefaults.textContentColor,
                if (given(12)) Dp(tonalElevation) else AlertDialogDefaults.TonalElevation,
                if (given(13)) properties!! else DialogProperties(),
            )
        }
    }
}

/** A compiled-form slot lambda as a composable slot: it runs with the current composer. */
private fun slot(lambda: ((Composer, Int) -> Any?)?): (@Composable () -> Unit)? =
    if (lambda == null) null else { { lambda(currentComposer, 0) } }
