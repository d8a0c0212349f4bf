package app.ui2

import android.util.Log
import app.base.MyApp
import app.common.PreferencesKey
import app.common.runSafely
import app.settings.ThemeWriter
import app.settings.getCommonDataStore
import com.candypot.sleepremote.base.MainApp

/**
 * Writes value under "pref_theme" through ThemeWriter. Exceptions in the write are logged with tag
 * "put" and swallowed.
 */
class ThemePreferenceSaver(val value: String) {
    suspend fun save() {
        val key = PreferencesKey("pref_theme")
        val app = MyApp.instance()
        // This cast sits outside the try, so its failure propagates.
        val prefs = (app as MainApp).dataStore.theme
        try {
            val context = MyApp.instance().getApplicationContext()
            val dataStore = context.getCommonDataStore()
            runSafely(dataStore, ThemeWriter(prefs, value, key))
        } catch (e: Exception) {
            Log.e("put", Log.getStackTraceString(e))
        }
    }
}
