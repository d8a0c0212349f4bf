package app.autostart

import android.util.Log
import app.settings.getCommonDataStore2
import app.util.MyApp
import u1.d_2
import u1.i_2

class ShakeEnabledSaver(
    private val screen: SettingsScreen,
    private val enabled: Boolean,
) {
    // Writes the value to the preferences data store; failures are only logged.
    suspend fun save() {
        // The key is typed Boolean to match enabled, and the same key, flow and value go into one
        // ShakeEnabledEdit.
        val key = d_2<Boolean>("pref_enableShake")
        val flow = screen.mainActivity.appState().prefs.enableShake
        val value = enabled
        try {
            i_2.r(
                getCommonDataStore2(MyApp.getInstance().applicationContext),
                ShakeEnabledEdit(flow, value, key, null),
            )
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
