package app.autostart

import android.util.Log
import app.settings.getCommonDataStore2
import app.util.MyApp
import u1.d_2
import u1.i_2

class RingerModeSaver(
    private val screen: SettingsScreen,
    private val ringerMode: Int,
) {
    // Writes the value to the preferences data store; failures are only logged.
    suspend fun save() {
        // The key is typed Int to match ringerMode, and the same key, flow and value go into one
        // RingerModeEdit.
        val key = d_2<Int>("pref_changeRingerMode")
        val flow = screen.mainActivity.appState().prefs.changeRingerMode
        val value = ringerMode
        try {
            i_2.r(
                getCommonDataStore2(MyApp.getInstance().applicationContext),
                RingerModeEdit(flow, value, key, null),
            )
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
