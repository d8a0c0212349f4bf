/*
 * Holds app settings as MutableStateFlows seeded with defaults, so collectors such as the sleep,
 * launch and shake collectors react when values change. When the legacy SharedPreferences still
 * hold "key_" entries, loadPreferences first runs SettingsSaver inside a DataStore edit. It then
 * copies the given DataStore Preferences into the flows and ends with syncFromPreferences, which
 * covers the shake, timer and ringer group. A key missing from Preferences leaves the flow's
 * current value in place. Auto-start flags also switch the matching timer-active flow on.
 */
package app.settings2

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ads.AppBase
import app.settings.SettingsSaver
import app.settings.commonDataStore
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SettingsState {

    val theme = MutableStateFlow(value = "black")
    val releaseNoteVerCode = MutableStateFlow(0)

    val enableGestures = MutableStateFlow(value = true)
    val showTutorial = MutableStateFlow(value = false)

    val adsRemoved = MutableStateFlow(value = false)

    val debugMode = MutableStateFlow(false)

    val buttonEnabled = MutableStateFlow(value = true)
    val trigger = MutableStateFlow(value = false)
    val rewardGranted = MutableStateFlow(value = false)
    val udp = MutableStateFlow(value = false)
    val removeAdsEndDay = MutableStateFlow(0L)

    val speechEngine = MutableStateFlow<String?>(null)
    /**
     * Starts from the device locale string, for example en_US, so a missing saved language still
     * gives a usable value.
     */
    val speechLang = MutableStateFlow<String?>(Locale.getDefault().toString())
    val speechVoice = MutableStateFlow<String?>(null)
    val speechRate = MutableStateFlow(3f)
    val speechPitch = MutableStateFlow(1f)

    /**
     * Built on first access, so SharedPreferences is read only when loadPreferences or other code
     * first touches prefs.
     */
    val prefs: PrefsSnapshot by lazy { PrefsSnapshot() }

    val enableShake = MutableStateFlow(value = true)
    val shakeSensitivity = MutableStateFlow(value = 5)
    val controllerMode = MutableStateFlow(value = false)
    val vibrationFeedback = MutableStateFlow(value = true)

    val sleepTimerActive = MutableStateFlow(value = false)
    val sleepTimerTime = MutableStateFlow(value = 15)
    val autoStartSleepTimer = MutableStateFlow(value = false)
    val changeRingerMode = MutableStateFlow(-1)

    val launchTimerActive = MutableStateFlow(value = false)
    val launchTimerTime = MutableStateFlow(value = "23:00")
    val autoStartLaunchTimer = MutableStateFlow(value = false)
    val notifyLaunchTimerTime = MutableStateFlow(value = true)
    val enableBatterySaveTimer = MutableStateFlow(value = true)

    suspend fun loadPreferences(context: AppBase, preferences: Preferences) {
        try {
            // Edit the DataStore while SharedPreferences still holds "key_" entries
            if (prefs.prefs.all.any { it.key.contains("key_") }) {
                try {
                    // SettingsSaver gets the mutable DataStore preferences and this state; a
                    // failure is logged and loading continues with the given preferences.
                    context.commonDataStore.edit { SettingsSaver(it, this).save() }
                } catch (e: java.lang.Exception) {
                    Log.e("edit", Log.getStackTraceString(e))
                }
            }

            try {
                // Each update keeps the current flow value when the key is absent, so a fresh
                // install keeps defaults such as black.
                theme.update {
                    preferences[stringPreferencesKey("pref_theme")] ?: it
                }

                releaseNoteVerCode.update {
                    preferences[intPreferencesKey("pref_releaseNoteVerCode")] ?: it
                }

                removeAdsEndDay.update {
                    preferences[longPreferencesKey("pref_removeAdsEndDay")] ?: it
                }

                speechEngine.update {
                    preferences[stringPreferencesKey("pref_speechEngine")] ?: it
                }

                speechLang.update {
                    preferences[stringPreferencesKey("pref_speechLang")] ?: it
                }

                speechVoice.update {
                    preferences[stringPreferencesKey("pref_speechVoice")] ?: it
                }

                speechRate.update {
                    preferences[floatPreferencesKey("pref_speechRate")] ?: it
                }

                speechPitch.update {
                    preferences[floatPreferencesKey("pref_speechPitch")] ?: it
                }

                syncFromPreferences(preferences)
            } catch (e: ClassCastException) {
                Log.e("prefInit", Log.getStackTraceString(e))
            }
        } catch (e: NoSuchElementException) {
            Log.e("prefInit", Log.getStackTraceString(e))
        }
    }

    /**
     * Called at the end of loadPreferences; being public, it can also re-read a Preferences
     * snapshot without the migration step.
     */
    fun syncFromPreferences(preferences: Preferences) {

        // Forced on unless shake or sleep-timer auto-start is saved as enabled
        enableShake.update {
            // Example: shake false and auto-start false gives true; shake false and auto-start
            // true keeps false; shake true gives true.
            if (preferences[booleanPreferencesKey("pref_enableShake")] != true &&
                preferences[booleanPreferencesKey("pref_autoStartSleepTimer")] != true
            ) {
                true
            } else {
                preferences[booleanPreferencesKey("pref_enableShake")] ?: it
            }
        }

        shakeSensitivity.update {
            preferences[intPreferencesKey("pref_shakeSensitivity")] ?: it
        }

        controllerMode.update {
            preferences[booleanPreferencesKey("pref_controllerMode")] ?: it
        }

        vibrationFeedback.update {
            preferences[booleanPreferencesKey("pref_vibrationFeedback")] ?: it
        }

        // Read here as an int, while PrefsSnapshot keeps the legacy value as a string.
        sleepTimerTime.update {
            preferences[intPreferencesKey("pref_sleepTimerTime")] ?: it
        }

        autoStartSleepTimer.update {
            // Once auto-start resolves true, sleepTimerActive is switched on, and
            // SleepSettingCollector forwards that to updateSleepTimer; a false value never
            // switches it off.
            val value = preferences[booleanPreferencesKey("pref_autoStartSleepTimer")] ?: it
            if (value) {
                sleepTimerActive.value = true
            }
            value
        }

        changeRingerMode.update {
            preferences[intPreferencesKey("pref_changeRingerMode")] ?: it
        }

        launchTimerTime.update {
            preferences[stringPreferencesKey("pref_launchTimerTime")] ?: it
        }

        autoStartLaunchTimer.update {
            // Same pattern as the sleep timer: true turns launchTimerActive on for
            // LaunchTimerCollector, false leaves it as it was.
            val value = preferences[booleanPreferencesKey("pref_autoStartLaunchTimer")] ?: it
            if (value) {
                launchTimerActive.value = true
            }
            value
        }

        notifyLaunchTimerTime.update {
            preferences[booleanPreferencesKey("pref_notifyLaunchTimerTime")] ?: it
        }

        enableBatterySaveTimer.update {
            preferences[booleanPreferencesKey("pref_enableBatterySaveTimer")] ?: it
        }
    }
}
