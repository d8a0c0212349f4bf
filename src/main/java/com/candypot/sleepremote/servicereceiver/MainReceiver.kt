/*
 * Broadcast receiver for the timer alarms. It keeps the broadcast open past onReceive, then runs
 * the matching action on a main-thread coroutine. The auto-quit action may set the ringer, then
 * pauses the music. The launch action marks the sleep timer active and re-applies both timers. The
 * shared SettingsState on MainApp carries the state between these steps.
 */
package com.candypot.sleepremote.servicereceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ads.PermissionHelper
import app.ads.delayedReceiverFinish
import com.candypot.sleepremote.base.MainApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timer.SleepTimer
import util.getAudioManager

/**
 * Receives the timer alarms. The work waits in delayedReceiverFinish, which also gives a freshly
 * started app time to restore its settings.
 */
class MainReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive after onReceive returns; the pending result is handed
        // to delayedReceiverFinish along with the work.
        val pendingResult = goAsync()
        // The action is read now, before the coroutine starts, and captured by the lambda.
        val action = intent.action
        CoroutineScope(Dispatchers.Main).launch {
            delayedReceiverFinish(this, {
                val app = MainApp.instance
                val sleepTimer = app.sleepTimer()
                // Any other action matches no branch, so the only thing done for it is the wait in
                // delayedReceiverFinish.
                when (action) {
                    // The quit timer or the 3-hour auto-quit ran out: stop the music, vibrate and quit.
                    // The quit timer also sets the stored ringer mode, when do-not-disturb access allows it.
                    "ACTION_AUTO_QUIT" -> {
                        // A negative stored mode never changes the ringer; only 0 and above reach
                        // the AudioManager.
                        val ringerMode = app.settings.changeRingerMode.value
                        if (app.settings.sleepTimerActive.value && ringerMode >= 0 &&
                            PermissionHelper.hasNotificationPolicyAccess(context)
                        ) {
                            // A missing AudioManager leaves the ringer as it is, and the music is
                            // still paused below.
                            context.getAudioManager()?.ringerMode = ringerMode
                        }
                        sleepTimer.pauseMusic()
                    }
                    // The launch time is reached: start the quit timer for the stored minutes and
                    // arm the launch timer again, which now falls on the next day.
                    "ACTION_LAUNCH_TIMER" -> {
                        // The active flag is written before the two timer calls.
                        app.settings.sleepTimerActive.value = true
                        SleepTimer.applyMinuteTimer(sleepTimer, enabled = true)
                        SleepTimer.applyTimerSettings(sleepTimer)
                    }
                }
            }, pendingResult)
        }
    }
}
