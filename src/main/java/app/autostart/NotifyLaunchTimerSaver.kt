package app.autostart

import android.util.Log
import app.datastore2.UiSupport
import app.settings.getCommonDataStore2
import timer.SleepTimer
import app.util.MyApp
import u1.d_2
import u1.i_2

class NotifyLaunchTimerSaver(
    private val screen: SettingsScreen,
    private val enabled: Boolean,
) {
    // Writes the value to the preferences data store, then applies it to the timer.
    suspend fun save() {
        val key = d_2<Boolean>("pref_notifyLaunchTimerTime")
        val flow = screen.mainActivity.appState().prefs.notifyLaunchTimerTime
        val value = enabled
        try {
            i_2.r(
                getCommonDataStore2(MyApp.getInstance().applicationContext),
                NotifyLaunchTimerEdit(flow, value, key, null),
            )
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
        // This runs even if the write above threw. No time string is passed here, only the enabled
        // flag.
        SleepTimer.applyTimerSettings(UiSupport.getApp().sleepTimer(), false, null, enabled, 3)
    }
}
