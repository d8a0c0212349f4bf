/*
 * Wraps a MainActivity to run notification permission flows from Compose. The permission requests
 * keep their state across recompositions with remember and start their launchers from SideEffect,
 * so a launch happens after the composition is applied and not while composing. checkPermission
 * pairs a single-permission request with a bottom sheet whose action opens the app's notification
 * settings. showPolicyAlert shows a bottom sheet only while notification policy access is missing.
 * The companion holds plain, non-composable checks for policy access and battery optimization
 * exemption.
 */
package app.ads

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import app.ads.NoOpLambda
import com.candypot.sleepremote.MainActivity
import kotlin.jvm.internal.Ref
import util.hasNotificationPermission

class PermissionHelper(commonMainActivity: MainActivity) {
    val activity = commonMainActivity

    @Composable
    fun requestPermission(
        requestCode: Int,
        permissionGranted: (Int) -> Unit,
        permissionDenied: () -> Unit
    ) {
        // The notification permission exists from API 33; earlier releases need no request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A plain holder, not Compose state, so writing it from the result callback causes no
            // recomposition; it stays across recompositions and stops further launches once true.
            val permissionRequestObserved = remember { Ref.BooleanRef() }
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                permissions.keys.forEach {
                    // Taken from hasNotificationPermission on the application context, not from
                    // the result entry.
                    permissionRequestObserved.element =
                        activity.applicationContext.hasNotificationPermission()
                    // With only POST_NOTIFICATIONS requested, each result calls one callback at
                    // most; an empty map calls neither and leaves the flag unchanged.
                    if (permissions[it] == true) {
                        permissionGranted(requestCode)
                    } else {
                        permissionDenied()
                    }
                }
            }
            // While the flag is false, each recomposition schedules another launch.
            if (!permissionRequestObserved.element) {
                SideEffect {
                    launcher.launch(
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    )
                }
            }
        }

    }

    @Composable
    fun showPolicyAlert(
        visible: MutableState<Boolean>,
        messageRes: Int
    ) {
        val context = LocalContext.current
        // isNotificationPolicyAccessGranted needs API 23, so older releases show nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A failed cast gives null, which counts as access not granted.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val policyAccessGranted =
                notificationManager != null &&
                        notificationManager.isNotificationPolicyAccessGranted

            if (!policyAccessGranted) {
                // The sheet is composed only while access is missing and visible is true.
                if (visible.value) {


                    // Keyed on visible, so the dismiss callback is rebuilt only when a
                    // different state object is passed.
                    val onResult = remember(visible) {
                        DismissLambda(visible)
                    }
                    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult)

                    // bottomSheet gets the same visible state that gates this branch.
                    bottomSheet(
                        visible = visible,
                        messageRes = messageRes,
                        requirePadding = true,
                        onAction = NoOpLambda(launcher),
                        bottomSheetContent = {}
                    )
                }
            }
        }
    }

    @Composable
    fun checkPermission(
        messageRes: Int,
        permissionGranted: @Composable () -> Unit
    ) {
        val context = activity.applicationContext
        // When the permission is already held, content is shown at once and no launcher or sheet
        // is composed.
        if (!context.hasNotificationPermission()) {
            // Handed to the result callback together with the grant state.
            val notificationSettingsIsVisible = remember { mutableStateOf(false) }
            val isGrantedPermission = remember {
                mutableStateOf(false)
            }
            // Once the grant state is true, the launcher and sheet leave the composition.
            if (!isGrantedPermission.value) {
                // The callback is built before the launcher exists, so it receives this holder,
                // which is filled right after. A new holder is made on each recomposition.
                val launcherRef =
                    Ref.ObjectRef<ManagedActivityResultLauncher<String, Boolean>>()
                val launcher = rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission(), ResultLambda(
                        notificationSettingsIsVisible,
                        launcherRef,
                        isGrantedPermission
                    )
                )
                // Filled before the SideEffect below can read it.
                launcherRef.element = launcher
                // Runs after every applied recomposition in which the grant state is still false.
                SideEffect(NotificationPermissionRequest(launcherRef))
                bottomSheet(
                    visible = notificationSettingsIsVisible,
                    messageRes = messageRes,
                    onAction = NotificationSettingsAction(this)
                )
            }
            val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )

            // Content needs both conditions: with isGrantedPermission true and showRationale false
            // it is shown; if either fails, nothing is shown.
            if (!showRationale && isGrantedPermission.value) {
                permissionGranted()
            }
        } else {
            permissionGranted()
        }
    }

    companion object {
        // Computed as in showPolicyAlert: a missing NotificationManager counts as not granted.
        fun hasNotificationPolicyAccess(context: Context): Boolean {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            return notificationManager != null && notificationManager.isNotificationPolicyAccessGranted
        }

        /**
         * A missing PowerManager counts as not exempt; the check uses this app's own package name.
         */
        fun isIgnoringBatteryOptimizations(context: Context): Boolean {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
    }
}
