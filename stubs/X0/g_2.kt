// Stand-in for the shrunk name of androidx.core.app.NotificationCompat.Action.
package X0

typealias g_2 = androidx.core.app.NotificationCompat.Action
