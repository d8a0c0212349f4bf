package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.ads.AppBase
import app.ads.PermissionHelperAction
import app.ads.lifecycleStateObserver
import app.dialog.MessageDialog
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R
import com.candypot.sleepremote.base.MainApp
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlinx.coroutines.launch

// Root content: shows a dialog when Google Play services are missing, otherwise sets up navigation.
@Composable
fun MainActivityContent(activity: MainActivity) {
    var ready = true
    val helper = activity.permissionHelper.value
    val host = helper.activity
    // A finishing or destroyed activity skips the check. Any availability result other than 0, the
    // success code, shows the dialog and stops setup.
    if (!host.isFinishing && !host.isDestroyed &&
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(host) != 0
    ) {
        MessageDialog(state = mutableStateOf(true), messageRes = R.string.play_services_missing, onAction = PermissionHelperAction(helper, 1))
        ready = false
    }
    if (ready) {
        // Started once, on the first composition. The task runs in the activity's lifecycle scope, so
        // it is cancelled when the activity is destroyed.
        LaunchedEffect(activity) {
            activity.lifecycleScope.launch { lifecycleStateObserver(null, MainActivityNavigationLambda(activity, 0), null, null, null, activity, this) }
        }
        AppBase.instance.navController = rememberNavController()
        val controller = AppBase.instance.navController
        // Without a stored controller nothing is themed or hosted, but the intent below is still
        // delivered.
        if (controller != null) {
            (AppBase.instance as MainApp).theme().SleepRemoteTheme { MainNavHost(controller, activity) }
        }
        // The launch intent goes through onNewIntent, once, so it is handled the same way as later
        // intents.
        LaunchedEffect(activity) { activity.onNewIntent(activity.intent) }
    }
}
