/*
 * Sends events and A/B user properties to Firebase Analytics and reads Firebase Remote Config.
 * setupRemoteConfig fetches asynchronously and reports only through its callbacks, so no values
 * are available when it returns; sendEvent turns an event's parameter map into a Bundle before
 * logging it.
 */
package com.dalvabex.stickmandrawanimation.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import co.touchlab.kermit.Logger
import com.dalvabex.stickmandrawanimation.model.AnalyticEvent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class AnalyticsManagerImpl: AnalyticsManager {

    private companion object {
        const val HOUR_IN_SECONDS = 3600L
        const val AB_USER_PROPERTIES = "AB_user_properties"

        const val REMOTE_POLICY_KEY = "privacy_policy"
    }

    override var isAppTrackingTransparency: Boolean = true

    override fun setupRemoteConfig(
        remoteVarName: String,
        onSavePolicyText: (value: String) -> Unit,
        onSetRemoteState: (value: String) -> Unit
    ) {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Cached values younger than an hour are reused instead of fetched again.
            minimumFetchIntervalInSeconds = HOUR_IN_SECONDS
        }

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Registering "default" for the key makes a missing key read the same literal that the
        // failure branch sends.
        remoteConfig.setDefaultsAsync(mapOf(remoteVarName to "default"))
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    onSavePolicyText(remoteConfig.getString(REMOTE_POLICY_KEY))

                    onSetRemoteState(remoteConfig.getString(remoteVarName))
                    // The same value goes to the caller and to the user property, so analytics
                    // segments match the app's remote state.
                    sendAbUserProperties(remoteConfig.getString(remoteVarName))

                    Logger.v(tag = "Remote") { "Is successful: true" }
                } else {
                    // On failure the policy callback is not invoked; only the state falls back to
                    // "default".
                    onSetRemoteState("default")
                    sendAbUserProperties("default")
                    Logger.v(tag = "Remote") { "Is successful: false" }
                }
            }
    }

    override fun sendEvent(analyticEvent: AnalyticEvent) {
        val bundle = analyticEvent.param.toBundle()

        Firebase.analytics.logEvent(analyticEvent.name, bundle)
        // A non-null version is logged as a separate event with no parameters, right after the
        // main event.
        if (analyticEvent.version != null) Firebase.analytics.logEvent(analyticEvent.version, null)
    }

    private fun sendAbUserProperties(value: String) {
        Logger.v(tag = "Events") { "AB_USER_PROPERTIES: $value" }
        Firebase.analytics.setUserProperty(AB_USER_PROPERTIES, value)
    }

    private fun Map<String, Any>.toBundle(): Bundle {
        // Each entry becomes a Pair spread into bundleOf, which throws for value types a Bundle
        // cannot hold.
        return bundleOf(*this.toList().toTypedArray())
    }

}
