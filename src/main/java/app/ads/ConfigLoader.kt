package app.ads

import app.settings.commonDataStore
import com.candypot.sleepremote.base.MainApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class ConfigLoader(private val app: AppBase) {

    // Reads the stored preferences once and hands them to the app's settings store
    suspend fun load() {
        val data = AppBase.instance.commonDataStore.data
        // An IOException while reading gives empty preferences. Only the first emission is used.
        val preferences = data.catch(ioErrorHandler).first()
        (app as MainApp).settings.loadPreferences(AppBase.instance, preferences)
    }
}
