package app.ads2

import N.c_2
import N.p_2
import app.ui.onboarding.SetupScreen

/**
 * Kind 0 draws Screen and any other kind draws Content. Both get changed with bit 1 forced on.
 */
internal class ScreenContentLambda(
    private val content: SetupScreen,
    private val changed: Int,
    private val kind: Int
) : Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, flags: Int) {
        when (this.kind) {
            0 -> content.Screen(c_2.W(changed or 1), composer)
            else -> content.Content(c_2.W(changed or 1), composer)
        }
        return Unit
    }
}
