// Stand-in for the remote config settings of Firebase Remote Config, which this build cannot fetch:
// it only holds the fetch interval the app sets.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings internal constructor(
    val minimumFetchIntervalInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        internal fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
