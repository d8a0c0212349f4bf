/*
 * Runs a captured action, then records the outcome, chosen by caseId. Case 0 sets rewardGranted in
 * the activity's settings. Any other caseId first sets AdManager.adCompleted, then runs the action
 * and shows a success toast saying ads were removed.
 */
package app.ads

import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R
import kotlin.jvm.internal.Lambda
import app.datastore2.UiSupport.Companion.showCustomToast
import app.utilities.Theme

class ShowAdActionWrapper(
    val action: () -> Any?,
    val activity: MainActivity,
    val caseId: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                action.invoke()
                activity.settingsViewModel.settings.rewardGranted.value = true
            }
            else -> {
                AdManager.adCompleted = true
                action.invoke()
                activity.showCustomToast(R.string.ads_removed, Theme.SUCCESS)
            }
        }
        return Unit
    }

}
