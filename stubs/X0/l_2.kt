// Stand-in for the shrunk name of androidx.core.app.NotificationCompat.Builder: the real builder, whose
// package-private fields TimerNotifier sets are written through its public setters: s_2 = mNotification (icon,
// defaults), e = mContentTitle, g = mContentIntent, b = mActions, m = mPriority, i = mUseChronometer,
// j = mShowWhen, o = mVisibility, q = mColor; c = setFlag, a = build, and the static b = limitCharSequenceLength.
package X0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class l_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId)
{
    @JvmField
    val s_2 = NotificationFields()

    var e: CharSequence? = null
        set(value)
        {
            field = value
            setContentTitle(value)
        }

    var g: PendingIntent? = null
        set(value)
        {
            field = value
            setContentIntent(value)
        }

    val b: ArrayList<NotificationCompat.Action>
        get() = mActions

    var m: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value)
        {
            field = value
            setPriority(value)
        }

    var i: Boolean = false
        set(value)
        {
            field = value
            setUsesChronometer(value)
        }

    var j: Boolean = true
        set(value)
        {
            field = value
            setShowWhen(value)
        }

    var o: Int = NotificationCompat.VISIBILITY_PRIVATE
        set(value)
        {
            field = value
            setVisibility(value)
        }

    var q: Int = NotificationCompat.COLOR_DEFAULT
        set(value)
        {
            field = value
            setColor(value)
        }

    /** setFlag: 2 = ongoing, 8 = only alert once, 16 = auto cancel */
    fun c(mask: Int, value: Boolean)
    {
        when (mask)
        {
            Notification.FLAG_ONGOING_EVENT -> setOngoing(value)
            Notification.FLAG_ONLY_ALERT_ONCE -> setOnlyAlertOnce(value)
            Notification.FLAG_AUTO_CANCEL -> setAutoCancel(value)
        }
    }

    fun a(): Notification = build()

    /** The builder's notification fields TimerNotifier sets */
    inner class NotificationFields
    {
        var icon: Int = 0
            set(value)
            {
                field = value
                setSmallIcon(value)
            }

        var defaults: Int = 0
            set(value)
            {
                field = value
                setDefaults(value)
            }
    }

    companion object
    {
        /** Cuts a text to the 5120 characters a notification keeps */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}
