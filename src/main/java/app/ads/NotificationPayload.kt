package app.ads

import android.content.Intent

class NotificationPayload(
    @JvmField
    val intent: Intent,

    @JvmField
    val id: Int,

    @JvmField
    val text: String,

    @JvmField
    val setTimerAction: Boolean,

    @JvmField
    val quitAction: Boolean,

    @JvmField
    val priority: Int,

    @JvmField
    val usesChronometer: Boolean
) {
    /**
     * Always the literal "msg". It is not a constructor parameter.
     */
    @JvmField
    val msg: String = "msg"

    /**
     * Not a constructor parameter either: a tap on the notification always opens intent.
     */
    @JvmField
    val clickable: Boolean = true
}
