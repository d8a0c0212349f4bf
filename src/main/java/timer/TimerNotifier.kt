/*
 * Owns the intents and notification channels used by the timers and turns a NotificationPayload
 * into a posted notification. postNotification checks notification permission, registers the given
 * channel and builds the notification with buildNotification. It then either makes the given
 * Service foreground with it or hands it to notificationManager. On that last path, a notification
 * whose extras request the support side channel is queued as a w_2 task on the shared A_2.g, and
 * any shown copy with the same id is cancelled; any other notification is posted normally.
 */
package timer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ads.NotificationPayload
import com.candypot.sleepremote.MainActivity
import com.candypot.sleepremote.R
import com.candypot.sleepremote.servicereceiver.ShakeService
import util.hasNotificationPermission
import X0.A_2
import X0.w_2
import X0.z_2

class TimerNotifier(
    val context: Context
) {
    // Notifications
    val notificationManager = A_2(context)

    // Notification Intents
    val activityIntent = Intent(context, MainActivity::class.java)

    /**
     * SleepTimer also uses this intent to start and stop the shake service.
     */
    val shakeServiceIntent = Intent(context, ShakeService::class.java)

    /**
     * Both channel fields use the id sleepRemote with minimum importance, so they describe one
     * system channel, and buildNotification posts to that same id. Below Android 8 both fields are
     * null.
     */
    val countdownChannel = createNotificationChannel(
        NotificationManager.IMPORTANCE_MIN
    )

    val scheduledChannel = createNotificationChannel(
        NotificationManager.IMPORTANCE_MIN
    )

    /**
     * All content and action intents share request code 0, so equal intents map to one token whose
     * extras FLAG_UPDATE_CURRENT overwrites. The quit action stays separate only because of its
     * ACTION_FINISH_APP action.
     */
    fun createActivityPendingIntent(intent: Intent): PendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    fun createNotificationChannel(importance: Int): NotificationChannel? {
        var notificationChannel: NotificationChannel? = null

        // Channels exist only from Android 8, and this one is created silent: no lights,
        // vibration, sound or badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(
                "sleepRemote",
                context.getString(R.string.notificationName),
                importance
            ).apply {
                enableLights(false)
                enableVibration(false)
                setSound(null, null)
                setShowBadge(false)
            }
        }

        return notificationChannel
    }

    /**
     * The title is the payload text. The tap target and both optional actions open the payload
     * intent, and the quit action is marked with ACTION_FINISH_APP.
     */
    fun buildNotification(notiParams: NotificationPayload): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "sleepRemote").apply {
            setSmallIcon(R.drawable.ic_stat_name)
            setContentTitle(notiParams.text)

            if (notiParams.clickable) setContentIntent(createActivityPendingIntent(notiParams.intent))

            if (notiParams.setTimerAction) {
                addAction(
                    NotificationCompat.Action(
                        0,
                        context.getString(R.string.setTimer),
                        createActivityPendingIntent(notiParams.intent)
                    )
                )
            }

            if (notiParams.quitAction) {
                addAction(
                    NotificationCompat.Action(
                        0,
                        context.getString(R.string.quitNow),
                        createActivityPendingIntent(
                            Intent(notiParams.intent).apply {
                                action = "ACTION_FINISH_APP"
                            }
                        )
                    )
                )
            }

            // No default sound, vibration or lights, which matches the silent channel. Content is
            // hidden on a secure lock screen and no timestamp is shown.
            setDefaults(0)
            setColor(NotificationCompat.COLOR_DEFAULT)
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            // Before Android 8, where channels do not exist, the priority taken from the payload
            // governs how the notification is ranked.
            setPriority(notiParams.priority)
            setUsesChronometer(notiParams.usesChronometer)
            setShowWhen(false)
            // Clear the ongoing, only-alert-once and auto-cancel flags
            setOngoing(false)
            setOnlyAlertOnce(false)
            setAutoCancel(false)
        }

    /**
     * Does nothing without notification permission. A non-null serviceHost becomes a foreground
     * service showing the notification under the payload id; with null, the notification is
     * delivered through notificationManager.
     */
    fun postNotification(serviceHost: Service?, channel: NotificationChannel?, notiParams: NotificationPayload) {
        if (context.hasNotificationPermission()) {
            // Registering an existing channel id again is allowed, and the existing channel is
            // kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel != null) {
                notificationManager.b.createNotificationChannel(channel)
            }

            val id = notiParams.id
            if (serviceHost != null) {
                serviceHost.startForeground(id, buildNotification(notiParams).build())
            } else {
                val notification = buildNotification(notiParams).build()
                val extras = notification.extras
                val systemManager = notificationManager.b
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    // Deliver through the side channel and drop any copy shown by the system
                    val task = w_2(notificationManager.a.packageName, id, notification)
                    // A_2.f guards the lazy creation of A_2.g, so concurrent posts create it only
                    // once before the task is sent to A_2.g.o as message 0.
                    synchronized(A_2.f) {
                        if (A_2.g == null) {
                            A_2.g = z_2(notificationManager.a.applicationContext)
                        }
                        A_2.g!!.o.obtainMessage(0, task).sendToTarget()
                    }
                    // Cancels any copy with this id that is already shown, so only the
                    // side-channel delivery remains.
                    systemManager.cancel(null, id)
                } else {
                    // notify with an existing id replaces that notification, which is how repeated
                    // countdown and schedule updates overwrite themselves.
                    systemManager.notify(null, id, notification)
                }
            }
        }
    }
}
