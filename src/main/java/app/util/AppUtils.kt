/*
 * Two package-level helpers: one reads the app's manifest meta-data, and one restarts the app in a
 * fresh task.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process

/**
 * The application's manifest meta-data, or null when it cannot be read.
 */
fun getBundle(context: Context): Bundle? =
    try {
        // metaData can itself be null when the manifest declares none.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

/**
 * Starts the app afresh after a reset: the launch activity in a new task, then this process
 * ends, so the next start loads the settings from the cleared store.
 */
fun restartApp(activity: Activity) {
    // Without a launch intent the method simply returns, neither restarting the app nor killing
    // the process.
    val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    activity.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
    // The process ends right after the start request, so nothing the caller runs after this call
    // executes.
    Process.killProcess(Process.myPid())
}
