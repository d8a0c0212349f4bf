// Stand-in for the shrunk name of NotificationManagerCompat.NotifyTask (package-private): the notification a
// side-channel listener would get.
package X0

import android.app.Notification

/**
 * There is no tag field here, while NotifyTask also carries the notification's tag.
 */
class w_2(
    @JvmField val packageName: String,
    @JvmField val id: Int,
    @JvmField val notif: Notification,
)
