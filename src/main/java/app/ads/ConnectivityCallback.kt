/*
 * Activity-result callback that stores in resultRef whether the network is connected. When
 * connected, it passes the stored preferences to onConnected if they exist; when not, it shows
 * messageRes as a toast and calls onFailure.
 */
package app.ads

import androidx.activity.result.ActivityResult
import app.data.MyPreferences
import app.datastore2.UiSupport.Companion.showCustomToast
import app.util.ConnectivityChecker
import kotlin.jvm.internal.Ref.BooleanRef

class ConnectivityCallback(
    val resultRef: BooleanRef,
    val host: PermissionHelper,
    val onConnected: (MyPreferences) -> Unit,
    val messageRes: Int,
    val onFailure: () -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        val ctx = host.activity.applicationContext
        resultRef.element = if (ConnectivityChecker.isConnected(ctx)) {
            // A null preferences object skips onConnected, but the result still records true.
            AppBase.instance.preferences?.also { prefs -> onConnected(prefs) }
            true
        } else {
            host.activity.showCustomToast(messageRes)
            onFailure()
            false
        }
    }
}
