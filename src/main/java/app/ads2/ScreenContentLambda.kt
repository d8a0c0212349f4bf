/*
 * Wraps a part of SetupScreen as a (Composer, Int) function value, so it can be handed to Compose
 * as content; the kind fixed at construction selects the part.
 */
package app.ads2

import androidx.compose.runtime.Composer
import app.compose.call
import app.ui.onboarding.SetupScreen

/**
 * Kind 0 draws Screen and any other kind draws Content.
 */
internal class ScreenContentLambda(
    private val content: SetupScreen,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (this.kind) {
            0 -> composer.call { content.Screen() }
            else -> composer.call { content.Content() }
        }
        return Unit
    }
}
