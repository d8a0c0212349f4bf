/*
 * Records which release-note version has been seen. The first element of versionInfo is stored
 * under the pref_releaseNoteVerCode preference. In the same DataStore edit, it is also copied into
 * the settings state.
 */
package app.ads

import android.util.Log
import com.candypot.sleepremote.MainActivity
import app.settings.commonDataStore
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun saveReleaseNoteVersion(
    scope: CoroutineScope,
    activity: MainActivity,
    versionInfo: Pair<*, *>,
) {
    val key = intPreferencesKey("pref_releaseNoteVerCode")
    val releaseNoteVersion = activity.settingsViewModel.settings.releaseNoteVerCode
    // Any Number is accepted, so both 42 and 42L store 42.
    val versionCode = (versionInfo.first as Number).toLong().toInt()
    try {
        val applicationContext = AppBase.instance.applicationContext
        val dataStore = applicationContext.commonDataStore
        dataStore.edit {
            it[key] = versionCode
            releaseNoteVersion.value = versionCode
        }
    } catch (e: Exception) {
        // Any exception from the edit is logged under the tag put and is not rethrown to the
        // caller.
        Log.e("put", Log.getStackTraceString(e))
    }
}
