package app.ads

import android.util.Log
import com.candypot.sleepremote.MainActivity
import common.AppContext
import kotlinx.coroutines.CoroutineScope
import preferences.PreferenceEdits
import preferences.PreferenceKey
import prefs.PreferenceStorage
import prefs.PutPreference

suspend fun saveReleaseNoteVersion(
    scope: CoroutineScope,
    activity: MainActivity,
    versionInfo: Pair<*, *>,
) {
    val key = PreferenceKey("pref_releaseNoteVerCode")
    val releaseNoteVersion = activity.mainViewModel().state.releaseNoteVersion
    // The first pair element must be a Number. A Long version code is narrowed to Int, so only its
    // low 32 bits are kept.
    val versionCode = (versionInfo.first as Number).toLong().toInt()
    // A failing write is logged and swallowed, so callers never see the exception.
    try {
        val applicationContext = AppContext.get().applicationContext
        val dataStore = PreferenceStorage.dataStore(applicationContext)
        PreferenceEdits.edit(dataStore, PutPreference(releaseNoteVersion, versionCode, key, null))
    } catch (e: Exception) {
        Log.e("put", Log.getStackTraceString(e))
    }
}
