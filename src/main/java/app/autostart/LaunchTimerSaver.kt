package app.autostart

import L.o2_2
import android.util.Log
import app.datastore2.UiSupport
import app.settings.getCommonDataStore2
import timer.SleepTimer
import app.util.MyApp
import u1.d_2
import u1.i_2

class LaunchTimerSaver(
    private val screen: SettingsScreen,
    private val entry: o2_2,
) {
    // Stores the picked time as "hour:minute", then applies it to the timer.
    suspend fun save() {
        val key = d_2<String>("pref_launchTimerTime")
        val flow = screen.mainActivity.appState().prefs.launchTimerTime
        // If c() returns 7 and d() returns 5, the stored value is "7:5". Neither part is
        // zero-padded.
        val value = "${entry.c()}:${entry.d()}"
        try {
            i_2.r(
                getCommonDataStore2(MyApp.getInstance().applicationContext),
                LaunchTimerEdit(flow, value, key, null),
            )
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
        // The timer is updated even when the store write failed, since the catch above only logs.
        val sleepTimer = UiSupport.getApp().sleepTimer()
        val time = "${entry.c()}:${entry.d()}"
        SleepTimer.applyTimerSettings(sleepTimer, false, time, false, 5)
    }
}
