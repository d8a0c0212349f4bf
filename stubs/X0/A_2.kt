// Stand-in for the shrunk name of androidx.core.app.NotificationManagerCompat, whose fields are private: the ones
// TimerNotifier's inlined notify() reads. a = mContext, b = mNotificationManager (the system NotificationManager
// that posts), and the statics f = sLock, g = sSideChannelManager.
package X0

import android.app.NotificationManager
import android.content.Context

class A_2(context: Context)
{
    @JvmField
    val a: Context = context

    @JvmField
    val b: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object
    {
        @JvmField
        val f = Any()

        @JvmField
        var g: z_2? = null
    }
}
