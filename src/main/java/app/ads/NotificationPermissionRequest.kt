/*
 * Launches the notification permission prompt. The launcher is held by reference, so the element
 * that is present at call time is used, even if it was assigned after this effect was built.
 */
package app.ads

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.jvm.internal.Ref

/**
 * Effect that asks for the notification permission through the launcher held in [launcherRef].
 */
class NotificationPermissionRequest(
    private val launcherRef: Ref.ObjectRef<ManagedActivityResultLauncher<String, Boolean>>,
) : () -> Unit {
    override fun invoke() {
        launcherRef.element.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
