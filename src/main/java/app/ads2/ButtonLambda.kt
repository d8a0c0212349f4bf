/*
 * Draws a text element showing the platform's OK string as the content of a row slot, unless
 * Compose reports that nothing changed.
 */
package app.ads2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.call
import g0.w_2
import material.TextComposables

internal object ButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the flags masked with 0x51 equal 16 and the composer is skipping, the earlier
        // output is kept and no text is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextComposables.text(composer.call { stringResource(android.R.string.ok) }, null, w_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 384, 0, 131066)
        }
        return Unit
    }
}
