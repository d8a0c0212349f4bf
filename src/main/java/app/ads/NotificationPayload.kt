package app.ads

import android.content.Intent

class NotificationPayload(
    @JvmField
    val intent: Intent,

    @JvmField
    val notificationId: Int,

    @JvmField
    val contentTitle: String,

    @JvmField
    val isOngoing: Boolean,

    @JvmField
    val isPersistent: Boolean,

    @JvmField
    val iconResId: Int,

    @JvmField
    val vibrate: Boolean
) {
    /**
     * Always the literal "msg". It is not a constructor parameter.
     */
    @JvmField
    val msg: String = "msg"
}
