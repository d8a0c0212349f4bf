/*
 * Reads the legacy "key_" settings from the app's SharedPreferences file once, at construction,
 * and holds them as read-only fields. Each value is fixed when the object is built, so later
 * writes to the file do not show up here. SettingsState creates one lazily and checks its prefs
 * for remaining "key_" entries before running its DataStore edit.
 */
package app.settings2

import android.content.SharedPreferences
import app.ads.AppBase

class PrefsSnapshot {
    val prefs: SharedPreferences

    val theme: String
    val removeAdsEndDay: Long
    val releaseNoteVerCode: Int
    val speechEngine: String?
    val speechLang: String?
    val speechVoice: String?
    val speechRate: Int
    val speechPitch: Float
    val enableShake: Boolean
    val shakeSensitivity: Int
    val controllerMode: Boolean
    val vibrationFeedback: Boolean
    val sleepTimerTime: Int
    val autoStartSleepTimer: Boolean
    val changeRingerMode: Int
    val launchTimerTime: String
    val autoStartLaunchTimer: Boolean
    val notifyLaunchTimerTime: Boolean
    val enableBatterySaveTimer: Boolean

    init {
        val context = AppBase.instance.applicationContext
        // The "<package>_preferences" name with mode 0 (private) is the file that default
        // SharedPreferences use.
        prefs = context.getSharedPreferences("${context.packageName}_preferences", 0)
        theme = prefs.getString("key_theme", "black") ?: "black"
        removeAdsEndDay = prefs.getLong("key_removeAdsEndDay", 0)
        releaseNoteVerCode = prefs.getInt("key_releaseNoteVerCode", 0)

        speechEngine = prefs.getString("key_speechEngine", null)
        speechLang = prefs.getString("key_speechLang", null)
        speechVoice = prefs.getString("key_speechVoice", null)
        speechRate = prefs.getInt("key_speechRate", 3)
        // Stored as tenths in an int: the default 10 becomes 1.0f, and a stored 15 becomes 1.5f.
        speechPitch = ((prefs.getInt("key_speechPitch", 10) / 10f).toFloat())

        enableShake = prefs.getBoolean("key_enableShake", true)
        shakeSensitivity = prefs.getInt("key_shakeSensitivity", 5)
        controllerMode = prefs.getBoolean("key_controllerMode", false)
        vibrationFeedback = prefs.getBoolean("key_vibrationFeedback", true)

        // Saved as a string; a value that is not a whole number makes toInt throw
        // NumberFormatException, and the same holds for changeRingerMode below.
        sleepTimerTime = prefs.getString("key_sleepTimerTime", "15")?.toInt() ?: 15
        autoStartSleepTimer = prefs.getBoolean("key_autoStartSleepTimer", false)
        changeRingerMode = prefs.getString("key_changeRingerMode", "-1")?.toInt() ?: -1

        launchTimerTime = prefs.getString("key_launchTimerTime", "23:00") ?: "23:00"
        autoStartLaunchTimer = prefs.getBoolean("key_autoStartLaunchTimer", false)
        notifyLaunchTimerTime = prefs.getBoolean("key_notifyLaunchTimerTime", true)
        enableBatterySaveTimer = prefs.getBoolean("key_enableBatterySaveTimer", true)
    }
}
