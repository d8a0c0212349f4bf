/*
 * Saves the auto-start launch timer switch. Invoking it writes the received boolean to
 * commonDataStore under pref_autoStartLaunchTimer and copies the same value into the settings view
 * model's autoStartLaunchTimer state.
 */
package app.autostart

import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.ads.AppBase
import app.settings.commonDataStore

class AutoStartLaunchTimer(private val settingsScreen: SettingsScreen, private val receivedBoolean: Boolean) {

    /**
     * Must be called from a coroutine because edit suspends. Errors inside the try are logged
     * under the tag "put" and swallowed. Resolving the state on the next lines happens outside the
     * try, so a failure there reaches the caller.
     */
    suspend operator fun invoke() {

        val pref_autoStartLaunchTimer = booleanPreferencesKey("pref_autoStartLaunchTimer")
        val autoStartLaunchTimerState = settingsScreen.context.settingsViewModel.settings.autoStartLaunchTimer

        val newBoolean: Boolean = receivedBoolean

        try {
            val applicationContext = AppBase.instance.applicationContext
            applicationContext.commonDataStore.edit { preferences ->
                preferences[pref_autoStartLaunchTimer] = newBoolean
                autoStartLaunchTimerState.value = newBoolean
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
