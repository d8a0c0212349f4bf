// Stand-in for the shrunk name of NotificationManagerCompat.Api26Impl (package-private): a = createNotificationChannel.
package X0

import android.app.NotificationChannel
import android.app.NotificationManager

object v_2
{
    @JvmStatic
    fun a(notificationManager: NotificationManager, channel: NotificationChannel) =
        notificationManager.createNotificationChannel(channel)
}
