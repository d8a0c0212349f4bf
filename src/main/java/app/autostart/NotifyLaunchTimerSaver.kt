/*
 * Saves the launch-timer notification switch: the Boolean goes under its preferences key and into
 * the settings flow in one edit, then to the sleep timer as its launchTimerNotification setting.
 */
package app.autostart

import android.util.Log
import app.datastore2.UiSupport
import app.settings.commonDataStore
import timer.SleepTimer
import app.ads.AppBase
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

class NotifyLaunchTimerSaver(
    private val screen: SettingsScreen,
    private val enabled: Boolean,
) {
    // Writes the value to the preferences data store, then applies it to the timer.
    suspend operator fun invoke() {
        val key = booleanPreferencesKey("pref_notifyLaunchTimerTime")
        val flow = screen.context.settingsViewModel.settings.notifyLaunchTimerTime
        val value = enabled
        try {
            AppBase.instance.applicationContext.commonDataStore.edit { preferences ->
                preferences[key] = value
                flow.value = value
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
        // This runs even after a failed write was logged, so the timer can hold a value the store
        // lacks.
        SleepTimer.applyTimerSettings(UiSupport.app().sleepTimer(), launchTimerNotification = enabled)
    }
}
