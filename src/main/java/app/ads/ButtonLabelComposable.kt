/*
 * Draws a button label from a string resource as a three-argument composable lambda. The composer
 * arrives as the second argument and the change mask as the third.
 */
package app.ads

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.call
import kotlin.jvm.internal.Lambda
import material.TextComposables

class ButtonLabelComposable(
    val labelResId: Int,
) : Lambda<Any>(3), (Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Mask 0x51 keeps bits 0, 4 and 6. Only the value 16 with composer.skipping true skips drawing
        // the label.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This branch runs for any other mask value, or when the composer is not skipping. For
            // example, a mask of 17 gives 17 and 0x51 = 17, which is not 16, so the label is
            // drawn.
            TextComposables.text(composer.call { stringResource(labelResId) }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
        return Unit
    }

}
