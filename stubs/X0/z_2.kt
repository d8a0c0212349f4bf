// Stand-in for the shrunk name of NotificationManagerCompat.SideChannelManager (package-private): `o` is its
// handler on its own thread. The side channel serves notification listeners only before API 20, so a task queued
// here finds no listener and is dropped, as the real manager does when none is enabled.
package X0

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

class z_2(context: Context)
{
    private val thread = HandlerThread("NotificationManagerCompat").apply { start() }

    @JvmField
    val o = Handler(thread.looper)
}
