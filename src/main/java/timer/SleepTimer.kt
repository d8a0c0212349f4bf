/*
 * Drives the app's timers through AlarmManager broadcasts to MainReceiver: a launch alarm at a
 * chosen clock time, and an auto-quit alarm that ends either a minute countdown or a three-hour
 * battery-save period. The companion's apply functions read the stored settings, schedule or
 * cancel the matching PendingIntent, and post or cancel the related notification through the
 * TimerNotifier. pauseMusic stops playback, vibrates and then calls quitApp. quitApp removes the
 * auto-quit alarm, the countdown notification and the shake service before exiting. The minute
 * countdown and the battery-save quit share one PendingIntent, so scheduling either one replaces
 * the other.
 */
package timer

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.KeyEvent
import app.ads.NotificationPayload
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R
import com.candypot.sleepremote.base.MainApp
import com.candypot.sleepremote.servicereceiver.MainReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import util.exitApp
import util.getAlarmManager
import util.getAudioManager
import util.hasNotificationPermission

class SleepTimer(val context: Context) {
    /**
     * Both get*Intent methods copy this template and give each copy its own action, so the two
     * PendingIntents stay distinct even apart from their request codes.
     */
    val receiverIntent = Intent(context, MainReceiver::class.java)
    /**
     * The companion functions also use this instance to post and cancel notifications.
     */
    val notifier = TimerNotifier(context)

    /**
     * Launch-alarm PendingIntent with request code 2. FLAG_UPDATE_CURRENT returns the existing
     * token for an equal intent, so repeated calls refer to one alarm that can be replaced or
     * cancelled. Android 12 and later require a mutability flag, hence FLAG_IMMUTABLE there.
     */
    fun getLaunchTimerIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        2,
        Intent(receiverIntent).apply {
            action = "ACTION_LAUNCH_TIMER"
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    /**
     * Auto-quit PendingIntent with request code 1, used by both the minute sleep timer and the
     * three-hour battery-save quit; cancelling it stops whichever of them is pending.
     */
    fun getAutoQuitIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        1,
        Intent(receiverIntent).apply {
            action = "ACTION_AUTO_QUIT"
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    /**
     * Notification 2 is the countdown posted by applyMinuteTimer. launchingActivity may be null,
     * as it is when pauseMusic calls this.
     */
    fun quitApp(launchingActivity: MainActivity?) {
        cancelAlarm(getAutoQuitIntent())
        notifier.notificationManager.b.cancel(null, 2)
        context.stopService(notifier.shakeServiceIntent)
        exitApp(launchingActivity)
    }

    /**
     * Sets an exact RTC_WAKEUP alarm at timerEnd, a wall-clock epoch time in milliseconds, and
     * returns without scheduling when no AlarmManager is available. An alarm set with an equal
     * PendingIntent replaces the earlier one.
     */
    fun scheduleAlarm(timerEnd: Long, alarmIntent: PendingIntent) {
        val alarmManager = context.getAlarmManager() ?: return
        // Logs the target time, formatted with the app's time_format string.
        Log.d(
            "startAlarm:",
            "TIMER_TIME: ${SimpleDateFormat(context.getString(R.string.time_format), Locale.getDefault()).format(
                timerEnd
            )}"
        )
        // From Android 12 on, exact alarms are only set when they are allowed
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
            // When canScheduleExactAlarms is not true, including when no manager is returned,
            // nothing is scheduled and no error is raised.
            if (context.getAlarmManager()?.canScheduleExactAlarms() != true) return
        }

        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            timerEnd,
            alarmIntent
        )
    }

    /**
     * Cancels the PendingIntent token as well as the alarm, so the next get*Intent call creates a
     * fresh token.
     */
    fun cancelAlarm(alarmIntent: PendingIntent) {
        val alarmManager = context.getAlarmManager()
        alarmManager?.cancel(alarmIntent)
        alarmIntent.cancel()
    }

    /**
     * Must run in a coroutine because of its delays. It returns at once when there is no
     * AudioManager; otherwise it ends in quitApp.
     */
    suspend fun pauseMusic() {
        val audioManager = context.getAudioManager() ?: return

        // A full down/up pair of MEDIA_STOP is sent so that the player receives a complete key
        // press.
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP))
        audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP))

        // Gives the player one second to react before the check for audio that is still playing.
        delay(1000)

        // If playback is still active after the stop key, PLAY_PAUSE is sent as a second key
        // press.
        if (audioManager.isMusicActive) {
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        }

        // Style 2 adds varying amplitudes when no minute timer is active. Both patterns last
        // 0+400+200+400 = 1000 ms, which the following one-second delay covers before quitting.
        vibrate(if (!MainApp.instance.settings.sleepTimerActive.value) 2 else 1)

        delay(1000)

        quitApp(null)
    }

    /**
     * When enabled and the stored sleepTimerActive flag is off, schedules the quit 10,800,000 ms
     * (3 hours) from now. In every other case it cancels the auto-quit PendingIntent.
     */
    fun setAutoQuit(setAutoQuit: Boolean) {
        if (setAutoQuit && !MainApp.instance.settings.sleepTimerActive.value) {
            scheduleAlarm(System.currentTimeMillis() + 10_800_000, getAutoQuitIntent())
        } else {
            cancelAlarm(getAutoQuitIntent())
        }
    }

    /**
     * Starts the service only when notification permission is granted. From Android 8 on it starts
     * as a foreground service. Stopping needs no permission check.
     */
    fun setShakeServiceRunning(isRunning: Boolean) {
        if (isRunning) {
            val serviceIntent = notifier.shakeServiceIntent
            val notifierContext = notifier.context
            if (notifierContext.hasNotificationPermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notifierContext.startForegroundService(serviceIntent)
                } else {
                    notifierContext.startService(serviceIntent)
                }
            }
        } else {
            context.stopService(notifier.shakeServiceIntent)
        }
    }

    /**
     * Does nothing when vibration feedback is off or style is not 0, 1 or 2. Patterns alternate
     * off and on durations, starting with an off period of 0 ms, so style 0 is a single 100 ms
     * pulse.
     */
    fun vibrate(style: Int) {
        if (MainApp.instance.settings.vibrationFeedback.value) {
            val pattern: LongArray? = when (style) {
                0 -> longArrayOf(0, 100, 0)
                1 -> longArrayOf(0, 400, 200, 400)
                2 -> longArrayOf(0, 400, 200, 400)
                else -> null
            }
            pattern?.let {
                // The amplitudes line up with the four pattern entries: 0 for the gaps, 255 for
                // the first 400 ms pulse and 128 for the second. Style 2 therefore buzzes at full
                // strength and then at about half strength.
                val amplitude: IntArray? = if (style == 2) intArrayOf(0, 255, 0, 128) else null

                // From Android 12 the vibrator comes from VibratorManager, and before that from
                // VIBRATOR_SERVICE. A failed cast gives null, which skips the vibration.
                val vibrator = run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vibrationManager =
                            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                        vibrationManager?.defaultVibrator
                    } else {
                        @Suppress("DEPRECATION")
                        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                    }
                }

                if (vibrator != null && vibrator.hasVibrator()) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val vibrationEffect = if (amplitude != null) {
                                // A repeat index of -1 plays the waveform once.
                                VibrationEffect.createWaveform(it, amplitude, -1)
                            } else {
                                VibrationEffect.createWaveform(it, -1)
                            }
                            // Android 13 and later tag the vibration with notification usage
                            // through VibrationAttributes. Android 8 to 12 use AudioAttributes
                            // with alarm usage.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                vibrator.vibrate(
                                    vibrationEffect,
                                    VibrationAttributes.Builder().apply {
                                        setUsage(VibrationAttributes.USAGE_NOTIFICATION)
                                    }.build()
                                )
                            } else {
                                vibrator.vibrate(
                                    vibrationEffect,
                                    AudioAttributes.Builder().apply {
                                        setUsage(AudioAttributes.USAGE_ALARM)
                                    }.build()
                                )
                            }
                        } else {
                            // Before Android 8 only the timing pattern is used, so style 2 loses
                            // its amplitudes.
                            @Suppress("DEPRECATION")
                            vibrator.vibrate(it, -1)
                        }
                    } catch (e: Exception) {
                        // Vibration failures are logged and swallowed and never reach the caller,
                        // so pauseMusic still goes on to quitApp.
                        Log.e("vibration", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Epoch milliseconds of the next launch alarm, or 0 when the launch timer is off. It lives
         * in the companion, so every SleepTimer shares it.
         */
        @JvmStatic
        var timerEndMillis: Long = 0

        /**
         * Turns an "HH:mm" string into the next occurrence of that clock time, with seconds set to
         * zero. A string that does not split into exactly two parts leaves the calendar at the
         * current time, and non-numeric parts make toInt throw. Example at 22:30: "07:15" has hour
         * 7 < 22, so a day is added and the result is tomorrow at 07:15:00. "23:00" stays today,
         * and "22:30" moves to tomorrow because min <= 30.
         */
        @JvmStatic
        fun timeToCalendar(time: String): Calendar =
            Calendar.getInstance()
                .apply {
                    val values = time.split(':')
                    if (values.size == 2) {
                        val hour = values[0].toInt()
                        val min = values[1].toInt()

                        // If time is already reached today, add a day to avoid instant trigger
                        if (hour < get(Calendar.HOUR_OF_DAY) ||
                            (hour == get(Calendar.HOUR_OF_DAY) && min <= get(Calendar.MINUTE))
                        ) {
                            // The day is added before hour and minute are set, and Calendar
                            // handles any month or year roll-over.
                            add(Calendar.DAY_OF_MONTH, 1)
                        }

                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, min)
                        set(Calendar.SECOND, 0)
                    }
                }

        /**
         * The defaults read the current stored settings, and callers may pass other values
         * instead. The launch alarm and notification 3 are updated together: the notification is
         * shown only when both the timer and its notify option are on, and it is cancelled in
         * every other case.
         */
        @JvmStatic
        fun applyTimerSettings(
            sleepTimer: SleepTimer,
            enabled: Boolean = MainApp.instance.settings.launchTimerActive.value,
            launchTimerTime: String = MainApp.instance.settings.launchTimerTime.value,
            launchTimerNotification: Boolean = MainApp.instance.settings.notifyLaunchTimerTime.value
        ) {
            if (enabled) {
                // The time is stored before scheduling, so the notification text below formats the
                // same instant as the alarm.
                timerEndMillis = timeToCalendar(launchTimerTime).timeInMillis
                sleepTimer.scheduleAlarm(
                    timerEndMillis,
                    sleepTimer.getLaunchTimerIntent()
                )
            } else {
                timerEndMillis = 0
                sleepTimer.cancelAlarm(sleepTimer.getLaunchTimerIntent())
            }

            val timerNotifier = sleepTimer.notifier
            if (enabled && launchTimerNotification) {
                // scheduledText is filled with the launch time in time_format, and the result
                // becomes the notification title.
                val contentText = String.format(
                    sleepTimer.context.getString(R.string.scheduledText),
                    SimpleDateFormat(
                        sleepTimer.context.getString(R.string.time_format),
                        Locale.getDefault()
                    ).format(timerEndMillis)
                )

                // The payload carries id 3, the same id the else branch cancels, so this
                // notification is replaced or removed as a unit.
                val notiParams by lazy {
                    NotificationPayload(timerNotifier.activityIntent, 3, contentText, false, false, -1, false)
                }

                timerNotifier.postNotification(
                    null,
                    timerNotifier.scheduledChannel,
                    notiParams
                )
            } else {
                timerNotifier.notificationManager.b.cancel(null, 3)
            }
        }

        /**
         * Re-applies the battery-save quit from the stored setting; setAutoQuit decides whether to
         * schedule or cancel.
         */
        @JvmStatic
        fun applyAutoQuitSetting(sleepTimer: SleepTimer) {
            sleepTimer.setAutoQuit(MainApp.instance.settings.enableBatterySaveTimer.value)
        }

        @JvmStatic
        fun applyShakeSetting(sleepTimer: SleepTimer) {
            sleepTimer.setShakeServiceRunning(MainApp.instance.settings.enableShake.value)
        }

        /**
         * Starts or stops the minute countdown that ends in the auto-quit broadcast. The end time
         * is minutes * 60_000 ms after now, computed as a Long so that large values cannot
         * overflow Int; 30 minutes gives now + 1,800,000 ms.
         */
        @JvmStatic  // Make this accessible to Java
        fun applyMinuteTimer(
            sleepTimer: SleepTimer,
            enabled: Boolean = MainApp.instance.settings.sleepTimerActive.value,
            minutes: Int = MainApp.instance.settings.sleepTimerTime.value
        ) {
            val timerNotifier = sleepTimer.notifier
            if (enabled) {
                val quitTimerEndMillis = minutes * 60_000L + System.currentTimeMillis()
                sleepTimer.scheduleAlarm(quitTimerEndMillis, sleepTimer.getAutoQuitIntent())

                // Notification 2 shows the quit time on the countdown channel; quitApp and the
                // else branch cancel this same id.
                timerNotifier.postNotification(
                    null,
                    timerNotifier.countdownChannel,
                    NotificationPayload(
                        timerNotifier.activityIntent,
                        2,
                        String.format(
                            sleepTimer.context.getString(R.string.quitText),
                            SimpleDateFormat(
                                sleepTimer.context.getString(R.string.time_format),
                                Locale.getDefault()
                            ).format(quitTimerEndMillis)
                        ),
                        false,
                        false,
                        -1,
                        false
                    )
                )
            } else {
                // Stopping the countdown cancels the shared alarm and its notification. It then
                // re-applies the battery-save setting, so a three-hour quit may be scheduled in
                // its place. setAutoQuit reads the stored sleepTimerActive flag, not the enabled
                // argument.
                sleepTimer.cancelAlarm(sleepTimer.getAutoQuitIntent())
                timerNotifier.notificationManager.b.cancel(null, 2)
                applyAutoQuitSetting(sleepTimer)
            }
        }
    }
}
