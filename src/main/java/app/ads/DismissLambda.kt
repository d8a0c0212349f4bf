/*
 * Lets the result of the settings page close the sheet that sent the user there, so the sheet is
 * no longer showing when the user returns.
 */
package app.ads

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

/**
 * Result callback of the do-not-disturb settings page: whatever the result, the sheet is hidden.
 */
class DismissLambda(private val visible: MutableState<Boolean>) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        visible.value = false
    }
}
