package app.autostart

import android.util.Log
import app.settings.commonDataStore
import app.ads.AppBase
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit

class RingerModeSaver(
    private val screen: SettingsScreen,
    private val ringerMode: Int,
) {
    // Writes the value to the preferences data store; failures are only logged.
    suspend operator fun invoke() {
        // The key is typed Int to match ringerMode, and the same key, flow and value go into one
        // edit.
        val key = intPreferencesKey("pref_changeRingerMode")
        val flow = screen.context.settingsViewModel.settings.changeRingerMode
        val value = ringerMode
        try {
            AppBase.instance.applicationContext.commonDataStore.edit { preferences ->
                preferences[key] = value
                flow.value = value
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
