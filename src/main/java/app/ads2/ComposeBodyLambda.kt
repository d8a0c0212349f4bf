package app.ads2

import androidx.compose.runtime.Composer
import u1.g_2

internal class ComposeBodyLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // skipToGroupEnd() replaces drawing only when changed masked by 0xb is 2 and the composer is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            g_2.b(null, false, 0L, 0L, composer, 0, 15)
        }
        return Unit
    }
}
