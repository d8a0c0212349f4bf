package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// The app's own fetch listener, kept under its shrunk name: fetched values are activated only after a fetch that
// succeeded.
class a_2(private val config: FirebaseRemoteConfig) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            config.activate()
        }
    }
}
