package app.autostart

import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.ads.AppBase
import app.settings.commonDataStore

/**
 * Stores the vibration feedback setting in the preferences, logging any failure.
 */
class VibrationSaver(private val currentTime: SettingsScreen, private val enabled: Boolean) {

    suspend operator fun invoke() {

        val key = booleanPreferencesKey("pref_vibrationFeedback")
        val state = currentTime.context.settingsViewModel.settings.vibrationFeedback

        val value: Boolean = enabled

        try {
            val applicationContext = AppBase.instance.applicationContext
            applicationContext.commonDataStore.edit { preferences ->
                preferences[key] = value
                state.value = value
            }
        } catch (e: Exception) {
            // A failed write is only logged and never rethrown.
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
