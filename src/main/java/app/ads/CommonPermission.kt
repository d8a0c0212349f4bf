/*
 * Composables for the permission screen. They keep each permission in remembered flags, reread
 * those flags from the system on every activity resume, and choose what to show from them.
 * PermissionCard covers notification posting. permissionCheck moves through do-not-disturb access,
 * then the battery exemption, then navigation, one step per composition. All system requests and
 * sheets go through the PermissionHelper passed in.
 */
package app.ads

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.core.BatteryOptimizationHelper
import app.ui.onboarding.NavigateToMainLambda
import app.util.LifecycleEventHandler
import com.candypot.sleepremote.R
import util.hasNotificationPermission

/**
 * The permission steps of the permission screen, run through [helper].
 */
class CommonPermission(private val helper: PermissionHelper) {

    /**
     * Asks for the notification permission; a denial shows the sheet with [titleRes] that leads
     * to the notification settings, until the permission is found granted on a resume. [content]
     * is shown either way.
     */
    @Composable
    fun PermissionCard(@StringRes titleRes: Int, content: @Composable () -> Unit) {
        // Read from the system once, when this enters the composition; after that, only the resume
        // handler updates it.
        val granted = remember { mutableStateOf(helper.activity.hasNotificationPermission()) }
        LifecycleEventHandler(helper.activity, onResume = { granted.value = helper.activity.hasNotificationPermission() })
        if (!granted.value) helper.checkPermission(titleRes) {}
        content()
    }

    /**
     * Asks for do-not-disturb access (a sheet, shown while [check] is true), then for the
     * battery-optimization exemption, and continues to the main route once both are granted.
     * Both are checked again each time the activity resumes, and the sheet comes back while the
     * access is still missing.
     */
    @Composable
    fun permissionCheck(check: Boolean) {
        val activity = helper.activity
        // Each flag starts from the system's answer, so grants made earlier already count on the
        // first frame.
        val policyAccess = remember { mutableStateOf(PermissionHelper.hasNotificationPolicyAccess(activity)) }
        val batteryExempt = remember { mutableStateOf(PermissionHelper.isIgnoringBatteryOptimizations(activity)) }
        val showAlert = remember { mutableStateOf(check) }
        LifecycleEventHandler(activity, onResume = {
            policyAccess.value = PermissionHelper.hasNotificationPolicyAccess(activity)
            batteryExempt.value = PermissionHelper.isIgnoringBatteryOptimizations(activity)
            showAlert.value = check && !policyAccess.value
        })
        // The branches form a chain: the exemption request is composed only once policy access
        // holds, and navigation only once both hold.
        if (!policyAccess.value) {
            helper.showPolicyAlert(showAlert, R.string.dnd_access_message)
        } else if (!batteryExempt.value) {
            // Remembered, so the same helper instance survives recompositions while this branch
            // stays active.
            remember { BatteryOptimizationHelper(activity) }.RequestExemption()
        } else {
            // Keyed on Unit, so navigation runs once each time this branch enters the composition;
            // without a nav controller nothing happens.
            LaunchedEffect(Unit) {
                AppBase.instance.navController?.let { NavigateToMainLambda.instance(it) }
            }
        }
    }
}
