/*
 * Persists a slider reading to the shared preferences DataStore. It also mirrors the reading into
 * the settings view model's state, so the screen shows it without waiting for a read.
 */
package app.autostart

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.ads.AppBase
import app.settings.commonDataStore
import kotlin.math.roundToInt

/**
 * Stores the shake sensitivity picked on the slider (1 to 10) as a whole number.
 */
class ShakeSensitivitySaver(private val screen: SettingsScreen, private val sensitivity: Float) {

    suspend operator fun invoke() {

        // Anything that reads this setting back must use exactly this key name.
        val key = intPreferencesKey("pref_shakeSensitivity")
        val state = screen.context.settingsViewModel.settings.shakeSensitivity

        // Rounded, since a slider step can land a hair below its whole number.
        val value: Int = sensitivity.roundToInt()

        try {
            val applicationContext = AppBase.instance.applicationContext
            applicationContext.commonDataStore.edit { preferences ->
                preferences[key] = value
                // Set inside the edit transform, so the state changes only once DataStore runs the
                // write.
                state.value = value
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed; the caller never sees it.
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
