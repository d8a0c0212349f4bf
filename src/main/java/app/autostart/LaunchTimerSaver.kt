/*
 * Persists a picked launch-timer time and hands the same text to the sleep timer. The file-level
 * opt-in is needed because TimePickerState is an experimental Material 3 API. A failed data store
 * write is only logged, so the timer is still updated.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.autostart

import android.util.Log
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import app.datastore2.UiSupport
import app.settings.commonDataStore
import timer.SleepTimer
import app.ads.AppBase
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

class LaunchTimerSaver(
    private val screen: SettingsScreen,
    private val entry: TimePickerState,
) {
    // Stores the picked time as "hour:minute", then applies it to the timer.
    suspend operator fun invoke() {
        val key = stringPreferencesKey("pref_launchTimerTime")
        val flow = screen.context.settingsViewModel.settings.launchTimerTime
        // Neither part is zero-padded, so 9 hours 5 minutes is stored as "9:5".
        val value = "${entry.hour}:${entry.minute}"
        try {
            // The flow is set inside the edit transform, so the settings flow changes in the same
            // step as the stored value.
            AppBase.instance.applicationContext.commonDataStore.edit { preferences ->
                preferences[key] = value
                flow.value = value
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
        val sleepTimer = UiSupport.app().sleepTimer()
        val time = "${entry.hour}:${entry.minute}"
        SleepTimer.applyTimerSettings(sleepTimer, launchTimerTime = time)
    }
}
