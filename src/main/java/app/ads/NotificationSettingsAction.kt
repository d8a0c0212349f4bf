/*
 * Builds, for a PermissionHelper, a callback that opens this app's notification settings screen
 * from the helper's activity, choosing the extras by API level.
 */
package app.ads

import android.content.Intent
import android.os.Build
import android.provider.Settings

val NotificationSettingsAction: (PermissionHelper) -> () -> Unit = { helper ->
    {
        with(helper.activity) {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                // Below API 26 the package name and uid are passed under these literal keys
                // instead of the platform constant.
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent, null)
        }
    }
}
