/*
 * Base Application that sets the static instance, then starts reading stored preferences on an IO
 * coroutine. It creates the one shared ConsentManager and hands it to AdManager. It also
 * configures Firebase Remote Config with defaults taken from the app's metadata bundle and starts
 * a fetch.
 */
package app.ads

import android.app.Application
import android.app.Dialog
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.data.MyPreferences
import app.data.SettingsRepository
import app.settings.SettingsProvider
import app.util.getBundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class AppBase : Application() {
    var preferences: MyPreferences? = null
    var settingsRepo: SettingsRepository? = null
    var toastDialog: Dialog? = null
    var remoteConfig: FirebaseRemoteConfig? = null
    var navController: NavHostController? = null
    var navGraphBuilder: NavGraphBuilder? = null
    var navigationState: Any? = null

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, since ConfigLoader.load and AdManager read AppBase.instance,
        // and reading the lateinit earlier throws.
        instance = this
        CoroutineScope(Dispatchers.IO).launch { ConfigLoader(this@AppBase).load() }

        // Shared consent manager, created once under the companion's lock
        var consentManager = ConsentManager.instance
        // The value is read again inside the lock, so two callers that both saw null cannot each
        // create a manager.
        if (consentManager == null) {
            synchronized(ConsentManager) {
                consentManager = ConsentManager.instance
                if (consentManager == null) {
                    consentManager = ConsentManager(this)
                    ConsentManager.instance = consentManager
                }
            }
        }
        AdManager.consentManager = consentManager

        val config = FirebaseRemoteConfig.getInstance()
        remoteConfig = config
        if (config != null) {
            val bundle = getBundle(applicationContext)
            if (bundle != null) {
                // The resource id for the defaults is read from the metadata bundle.
                val firebaseRemoteConfig = bundle.getInt("firebaseRemoteConfig")
                config.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
                config.setDefaultsAsync(firebaseRemoteConfig)
                // The fetch argument is in seconds, so fetched values are reused for up to three
                // hours.
                config.fetch(10800L).addOnCompleteListener(RemoteConfigFetchListener(config))
            }
        }
    }

    abstract fun getSettingsProvider(): SettingsProvider

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppBase
    }
}
