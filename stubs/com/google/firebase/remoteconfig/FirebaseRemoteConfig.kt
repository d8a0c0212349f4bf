// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served here):
// plain and offline. Settings and defaults are taken and ignored; a fetch completes unsuccessfully, since there is
// no server.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Task(true)

    fun setDefaultsAsync(resourceId: Int): Task<Void> = Task(true)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Task(false)

    fun activate(): Task<Boolean> = Task(true)

    companion object {
        private val instance = FirebaseRemoteConfig()

        // Needs no FirebaseApp; the library's getInstance throws IllegalStateException without an
        // initialized default app.
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
