/*
 * Builds the onboarding permission screen in Compose. The scaffold's column stacks a titled Do Not
 * Disturb row, notification and battery rows, and then a permission card. SetupScaffold composes
 * these in that order and gives PermissionRequest a remembered CommonPermission and a remembered
 * flag that starts as true. The card's action passes that flag to permissionCheck.
 * hasRequiredPermissions is separate from the UI and reports whether both Do Not Disturb policy
 * access and the battery optimization exemption are granted.
 */
package app.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.CommonPermission
import app.ui.TopAppBar
import app.ads.PermissionHelper
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R

class PermissionSetupScreen {

    /**
     * Both remember calls keep their objects across recompositions, and the CommonPermission is
     * built from permissionHelper.value at first composition only, so later changes to that value
     * do not reach it.
     */
    @Composable
    fun SetupScaffold(commonMainActivity: MainActivity) {
        Scaffold(
            topBar = { TopAppBar() }
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                DoNotDisturbSection()
                NotificationBatterySection()
                // Asks for each permission in turn and then continues to the main route.
                PermissionRequest(
                    remember { CommonPermission(commonMainActivity.permissionHelper.value) },
                    remember { mutableStateOf(true) }
                )
            }
        }
    }

    /**
     * Draws the heading first, so whichever screen calls this section shows the title above every
     * row after it.
     */
    @Composable
    fun DoNotDisturbSection() {
        PermissionsTitle()
        Row {
            Icon(
                painterResource(R.drawable.notifications_off),
                "Do not Disturb",
                Modifier.padding(top = 4.dp, end = 16.dp).size(32.dp)
            )
            Text(stringResource(R.string.dnd_info))
        }
    }

    // Heading shown above the permission rows.
    @Composable
    private fun PermissionsTitle() {
        Column(
            modifier = Modifier.padding(top = 32.dp, bottom = 16.dp)
        ) {
            Text(
                stringResource(R.string.permissions_title),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    @Composable
    fun NotificationBatterySection() {
        Row {
            Icon(
                painterResource(R.drawable.notifications),
                "Notifications",
                Modifier.padding(top = 4.dp, end = 16.dp).size(32.dp)
            )
            Text(stringResource(R.string.notification_info))
        }
        // Acts as a 16dp gap between the two rows.
        Divider(modifier = Modifier.height(16.dp))
        Row {
            Icon(
                painterResource(R.drawable.battery_full),
                "Battery Standard",
                Modifier.padding(top = 4.dp, end = 16.dp).size(32.dp)
            )
            Text(stringResource(R.string.battery_info))
        }
    }

    @Composable
    fun PermissionRequest(
        commonPermission: CommonPermission,
        rememberCheck: MutableState<Boolean>
    ) {
        // The flag is read inside the lambda, so the card uses its value at the moment the action
        // runs.
        commonPermission.PermissionCard(R.string.notification_info) {
            commonPermission.permissionCheck(rememberCheck.value)
        }
    }

    /**
     * Short-circuits: battery optimization is checked only when policy access is granted, and both
     * must hold for true.
     */
    fun hasRequiredPermissions(context: Context): Boolean =
        (PermissionHelper.hasNotificationPolicyAccess(context) && PermissionHelper.isIgnoringBatteryOptimizations(context))
}
