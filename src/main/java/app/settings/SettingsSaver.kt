/*
 * Copies an in-memory SettingsState into a MutablePreferences under fixed "pref_" keys. It then
 * deletes matching legacy entries from the separate store reached through settings.prefs.prefs.
 * The save method writes each value in turn and returns nothing. Nullable speech fields are
 * written only when they are present.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings2.SettingsState

internal class SettingsSaver(private val receiver: MutablePreferences, private val settings: SettingsState) {
    fun save() {
        receiver[stringPreferencesKey("pref_theme")] = settings.prefs.theme
        receiver[intPreferencesKey("pref_releaseNoteVerCode")] = settings.prefs.releaseNoteVerCode
        receiver[longPreferencesKey("pref_removeAdsEndDay")] = settings.prefs.removeAdsEndDay

        // A null field writes nothing, so any value already stored under that key stays in place
        // rather than being removed.
        settings.prefs.speechEngine?.run { receiver[stringPreferencesKey("pref_speechEngine")] = this }
        settings.prefs.speechLang?.run { receiver[stringPreferencesKey("pref_speechLang")] = this }
        settings.prefs.speechVoice?.run { receiver[stringPreferencesKey("pref_speechVoice")] = this }
        // The key is a Float key, so the rate is converted with toFloat, while the pitch is stored
        // as it is.
        receiver[floatPreferencesKey("pref_speechRate")] = settings.prefs.speechRate.toFloat()
        receiver[floatPreferencesKey("pref_speechPitch")] = settings.prefs.speechPitch

        receiver[booleanPreferencesKey("pref_enableShake")] = settings.prefs.enableShake
        receiver[intPreferencesKey("pref_shakeSensitivity")] = settings.prefs.shakeSensitivity
        receiver[booleanPreferencesKey("pref_controllerMode")] = settings.prefs.controllerMode
        receiver[booleanPreferencesKey("pref_vibrationFeedback")] = settings.prefs.vibrationFeedback
        receiver[intPreferencesKey("pref_sleepTimerTime")] = settings.prefs.sleepTimerTime
        receiver[booleanPreferencesKey("pref_autoStartSleepTimer")] = settings.prefs.autoStartSleepTimer
        receiver[intPreferencesKey("pref_changeRingerMode")] = settings.prefs.changeRingerMode
        receiver[stringPreferencesKey("pref_launchTimerTime")] = settings.prefs.launchTimerTime
        receiver[booleanPreferencesKey("pref_autoStartLaunchTimer")] = settings.prefs.autoStartLaunchTimer
        receiver[booleanPreferencesKey("pref_notifyLaunchTimerTime")] = settings.prefs.notifyLaunchTimerTime
        receiver[booleanPreferencesKey("pref_enableBatterySaveTimer")] = settings.prefs.enableBatterySaveTimer

        // Drop every legacy shared-preferences entry whose key contains "key_"
        settings.prefs.prefs.run {
            // filter builds a separate list before any removal, so removing keys does not alter
            // the collection being iterated. For example, "key_a" and "old_key_b" both match,
            // while "pref_x" does not.
            all.keys.filter { it.indexOf("key_") != -1 }.forEach {
                // Each matched key is removed through its own edit() and apply() call.
                edit().remove(it).apply()
            }
        }
    }
}
