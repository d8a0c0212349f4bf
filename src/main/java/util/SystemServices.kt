/*
 * Context helpers that fetch the alarm and audio managers as nullable values and check the
 * notification permission by SDK level. A quit helper closes an optional activity's task and then
 * kills the current process.
 */
package util

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat
import com.candypot.sleepremote.MainActivity

/**
 * The safe cast yields null instead of throwing when the service is missing or has another type;
 * callers must handle null.
 */
fun Context.getAlarmManager(): AlarmManager? = getSystemService(Context.ALARM_SERVICE) as? AlarmManager

fun Context.getAudioManager(): AudioManager? = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

// Before Android 13 posting needs no runtime permission.
fun Context.hasNotificationPermission(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

// Closes the activity's task when there is one, then ends the process, so a quit from the
// receiver or the shake service (no activity) also stops the app.
fun exitApp(activity: MainActivity?) {
    activity?.finishAndRemoveTask()
    // Kills this process by its own pid, so nothing after exitApp runs.
    Process.killProcess(Process.myPid())
}
