// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder (Firebase Remote
// Config, not served here): carries nothing offline.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
