package app.ads2

import N.p_2
import app.ui.onboarding.PermissionSetupScreen

internal class ScreenSlotLambda(
    private val content: PermissionSetupScreen,
    private val changed: Int,
    private val kind: Int
) : Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, flags: Int) {
        // Kinds 0 and 1 both draw DoNotDisturbSection. Every other kind draws
        // NotificationBatterySection.
        when (this.kind) {
            0, 1 -> composer.call { content.DoNotDisturbSection() }
            else -> composer.call { content.NotificationBatterySection() }
        }
        return Unit
    }
}
