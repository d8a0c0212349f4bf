/*
 * Connects the preferences DataStore to the app's in-memory settings. update pushes a preferences
 * snapshot into MainApp's settings holder, and snapshot reads the current preferences
 * synchronously.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import app.ads.AppBase
import com.candypot.sleepremote.base.MainApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object AppSettings {

    /**
     * Brings the settings holder in line with [preferences]; keys missing from them keep their
     * values.
     */
    fun update(preferences: Preferences) {
        // Only forwards; deciding which keys change is left to the settings holder.
        MainApp.instance.settings.syncFromPreferences(preferences)
    }
}

/**
 * The stored preferences as they are now. It waits for the read, which DataStore serves from its
 * cache once the settings were loaded at start.
 */
fun AppBase.snapshot(): Preferences = runBlocking { applicationContext.commonDataStore.data.first() }
