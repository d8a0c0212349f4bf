/*
 * Wraps a section of PermissionSetupScreen as a (Composer, Int) function value for use as a
 * Compose content slot; the kind given at construction fixes the section for every call.
 */
package app.ads2

import androidx.compose.runtime.Composer
import app.compose.call
import app.ui.onboarding.PermissionSetupScreen

internal class ScreenSlotLambda(
    private val content: PermissionSetupScreen,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Kinds 0 and 1 both draw DoNotDisturbSection. Every other kind draws
        // NotificationBatterySection.
        when (this.kind) {
            0, 1 -> composer.call { content.DoNotDisturbSection() }
            else -> composer.call { content.NotificationBatterySection() }
        }
        return Unit
    }
}
