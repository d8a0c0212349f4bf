/*
 * Completes a Firebase Remote Config fetch by making the fetched values live.
 */
package app.ads

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// The remote config fetch listener: fetched values are activated only after a fetch that succeeded.
class RemoteConfigFetchListener(private val config: FirebaseRemoteConfig) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // After a failed fetch nothing is activated, so the values already active stay in use.
        if (task.isSuccessful) {
            config.activate()
        }
    }
}
