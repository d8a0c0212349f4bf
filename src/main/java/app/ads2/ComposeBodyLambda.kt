package app.ads2

import N.p_2
import u1.g_2

internal class ComposeBodyLambda : Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, changed: Int) {
        // P() replaces drawing only when changed masked by 0xb is 2 and A() is true.
        if ((changed and 0xb) == 2 && composer.A()) {
            composer.P()
        } else {
            g_2.b(null, false, 0L, 0L, composer, 0, 15)
        }
        return Unit
    }
}
