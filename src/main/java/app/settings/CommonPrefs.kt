/*
 * Declares one preferences DataStore named "preferences" on every Context, plus a suspend helper
 * that empties it and logs, rather than throws, any failure.
 */
package app.settings

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.ads.AppBase

private val dataStoreDelegate = preferencesDataStore(
    name = "preferences"
)

/**
 * The delegate keeps a single store per process, so every Context reaches the same data.
 */
val Context.commonDataStore: DataStore<Preferences> by dataStoreDelegate

suspend fun clearPreferences() {
    try {
        val applicationContext = AppBase.instance.applicationContext
        applicationContext.commonDataStore.edit {
            it.clear()
        }
    } catch (e: Exception) {
        Log.e("clear", Log.getStackTraceString(e))
    }
}
