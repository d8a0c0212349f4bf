package app.autostart

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.ads.AppBase
import app.settings.commonDataStore
import com.candypot.sleepremote.base.MainApp
import timer.SleepTimer

/**
 * Stores the sleep timer time in the preferences, logging any failure,
 * and then passes the new value to the app's time helper.
 */
class SleepTimerSaver(private val currentTime: SettingsScreen, private val timerMinutes: Int) {

    suspend operator fun invoke() {

        val key = intPreferencesKey("pref_sleepTimerTime")
        val state = currentTime.context.settingsViewModel.settings.sleepTimerTime

        val minutes: Int = timerMinutes

        try {
            val applicationContext = AppBase.instance.applicationContext
            applicationContext.commonDataStore.edit { preferences ->
                preferences[key] = minutes
                state.value = minutes
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
        // A failed write is only logged. The time helper call below still runs with the new
        // minutes whether the write succeeded or not.
        SleepTimer.applyMinuteTimer(MainApp.instance.sleepTimer(), minutes = minutes)
    }
}
