/*
 * Saves the auto-start sleep timer switch. It stores the received boolean in commonDataStore under
 * pref_autoStartSleepTimer and sets the settings view model's autoStartSleepTimer state to the
 * same value.
 */
package app.autostart

import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.ads.AppBase
import app.settings.commonDataStore

class AutoStartSleepTimer(private val settingsScreen: SettingsScreen, private val receivedBoolean: Boolean) {

    /**
     * Suspends inside edit, so it needs a coroutine. Only failures raised inside the try are
     * logged and dropped. A failure while reading the view model state earlier escapes to the
     * caller.
     */
    suspend operator fun invoke() {

        val pref_autoStartSleepTimer = booleanPreferencesKey("pref_autoStartSleepTimer")
        val autoStartSleepTimerState = settingsScreen.context.settingsViewModel.settings.autoStartSleepTimer

        val newBoolean: Boolean = receivedBoolean

        try {
            val applicationContext = AppBase.instance.applicationContext
            applicationContext.commonDataStore.edit { preferences ->
                preferences[pref_autoStartSleepTimer] = newBoolean
                autoStartSleepTimerState.value = newBoolean
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
