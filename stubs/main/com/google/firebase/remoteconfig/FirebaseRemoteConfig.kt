// Stand-in for Firebase Remote Config, whose server can't be reached from here: every fetch fails
// at once, as the SDK's does when no server answers, so the app keeps its own defaults (bundled
// texts stay as they are), and each value read is the default the app set for its key.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig internal constructor() {

    private val defaults = mutableMapOf<String, Any>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            this.defaults.putAll(defaults)
        }
        return Tasks.forResult(null)
    }

    /**
     * Fails: no server answers, so nothing is fetched or activated.
     */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(Exception("No remote config server can be reached"))

    /**
     * A key with no default reads as an empty string, as in the SDK.
     */
    fun getString(key: String): String = synchronized(defaults) { defaults[key] }?.toString() ?: ""

    /**
     * A key with no default reads as false; a string default counts as true for the SDK's true
     * words.
     */
    fun getBoolean(key: String): Boolean =
        when (val value = synchronized(defaults) { defaults[key] }) {
            is Boolean -> value
            null -> false
            else -> value.toString().lowercase() in TRUE_WORDS
        }

    private companion object {
        val TRUE_WORDS = setOf("1", "true", "t", "yes", "y", "on")
    }
}

private val instance = FirebaseRemoteConfig()

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = instance
