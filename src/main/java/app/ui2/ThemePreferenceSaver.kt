package app.ui2

import android.util.Log
import app.ads.AppBase
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.commonDataStore
import com.candypot.sleepremote.base.MainApp

/**
 * Writes value under "pref_theme" and into the theme setting. Exceptions in the write are logged with tag
 * "put" and swallowed.
 */
class ThemePreferenceSaver(val value: String) {
    suspend fun save() {
        val key = stringPreferencesKey("pref_theme")
        val app = AppBase.instance
        // This cast sits outside the try, so its failure propagates.
        val prefs = (app as MainApp).settings.theme
        try {
            val context = AppBase.instance.getApplicationContext()
            val dataStore = context.commonDataStore
            dataStore.edit { preferences ->
                preferences[key] = value
                prefs.value = value
            }
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
