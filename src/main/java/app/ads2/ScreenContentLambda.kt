package app.ads2

import N.p_2
import app.ui.onboarding.SetupScreen

/**
 * Kind 0 draws Screen and any other kind draws Content.
 */
internal class ScreenContentLambda(
    private val content: SetupScreen,
    private val changed: Int,
    private val kind: Int
) : Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, flags: Int) {
        when (this.kind) {
            0 -> composer.call { content.Screen() }
            else -> composer.call { content.Content() }
        }
        return Unit
    }
}
