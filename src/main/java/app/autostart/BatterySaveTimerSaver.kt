package app.autostart

import android.util.Log
import app.datastore2.UiSupport
import app.settings.commonDataStore
import app.ads.AppBase
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

class BatterySaveTimerSaver(
    private val screen: SettingsScreen,
    private val enabled: Boolean,
) {
    // Writes the value to the preferences data store, then applies it to the timer.
    suspend operator fun invoke() {
        // The key is typed Boolean to match enabled, and the same key, flow and value go into one
        // edit.
        val key = booleanPreferencesKey("pref_enableBatterySaveTimer")
        val flow = screen.context.settingsViewModel.settings.enableBatterySaveTimer
        val value = enabled
        try {
            AppBase.instance.applicationContext.commonDataStore.edit { preferences ->
                preferences[key] = value
                flow.value = value
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
        // This runs even if the write above threw, so the timer may hold a value the store did not
        // keep.
        UiSupport.app().sleepTimer().setAutoQuit(enabled)
    }
}
