/*
 * Feeds the answer from the system permission dialog back into Compose state: granted always
 * mirrors the latest answer.
 */
package app.ads

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Result of the notification permission request. A denial shows the sheet that leads to the
 * notification settings.
 */
class ResultLambda(
    private val sheetVisible: MutableState<Boolean>,
    private val launcherRef: Ref.ObjectRef<ManagedActivityResultLauncher<String, Boolean>>,
    private val granted: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        granted.value = isGranted
        // A grant never lowers sheetVisible; whatever shows the sheet must also hide it.
        if (!isGranted) {
            sheetVisible.value = true
        }
    }
}
