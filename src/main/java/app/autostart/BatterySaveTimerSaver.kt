package app.autostart

import android.util.Log
import app.datastore2.UiSupport
import app.settings.getCommonDataStore2
import app.util.MyApp
import u1.d_2
import u1.i_2

class BatterySaveTimerSaver(
    private val screen: SettingsScreen,
    private val enabled: Boolean,
) {
    // Writes the value to the preferences data store, then applies it to the timer.
    suspend fun save() {
        // The key is typed Boolean to match enabled, and the same key, flow and value go into one
        // BatterySaveTimerEdit.
        val key = d_2<Boolean>("pref_enableBatterySaveTimer")
        val flow = screen.mainActivity.appState().prefs.enableBatterySaveTimer
        val value = enabled
        try {
            i_2.r(
                getCommonDataStore2(MyApp.getInstance().applicationContext),
                BatterySaveTimerEdit(flow, value, key, null),
            )
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
        // This runs even if the write above threw, so the timer may hold a value the store did not
        // keep.
        UiSupport.getApp().sleepTimer().setBatterySaveTimerEnabled(enabled)
    }
}
