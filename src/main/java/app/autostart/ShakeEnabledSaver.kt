package app.autostart

import android.util.Log
import app.settings.commonDataStore
import app.ads.AppBase
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

class ShakeEnabledSaver(
    private val screen: SettingsScreen,
    private val enabled: Boolean,
) {
    // Writes the value to the preferences data store; failures are only logged.
    suspend operator fun invoke() {
        // The key is typed Boolean to match enabled, and the same key, flow and value go into one
        // edit.
        val key = booleanPreferencesKey("pref_enableShake")
        val flow = screen.context.settingsViewModel.settings.enableShake
        val value = enabled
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
