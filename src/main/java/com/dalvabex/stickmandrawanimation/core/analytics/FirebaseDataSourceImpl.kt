/*
 * Connects analytics and remote config to Firebase: events are sent as Analytics events with their
 * params converted to a Bundle, and fetched remote-config values fill the public flags. Keys for
 * the test variant and the ad flags get the version string appended, so setDefaultValues needs the
 * same version for its defaults to match. Both fetch methods run asynchronously and report results
 * through callbacks once the fetch completes.
 */
package com.dalvabex.stickmandrawanimation.core.analytics

import android.os.Bundle
import com.dalvabex.stickmandrawanimation.data.analytics.datasource.FirebaseDataSource
import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class FirebaseDataSourceImpl : FirebaseDataSource {

    /**
     * isServerOn and the two nullable ad flags keep these initial values until
     * updateRemoteConfigData succeeds, so null means the values have not been fetched yet.
     */
    override var isServerOn = true
    override var isYandexAd: Boolean? = null
    override var isMockAd: Boolean? = null
    override var isAppTrackingTransparency = true

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.apply {
            val configSettings = remoteConfigSettings {
                // Fetches made within an hour of the previous one are served from the cached
                // values.
                minimumFetchIntervalInSeconds = HOUR_IN_SECONDS
            }
            setConfigSettingsAsync(configSettings)
        }
    }

    override fun sendEvent(analyticEvent: AnalyticEvent) {
        val bundle = analyticEvent.param.toBundle()
        Firebase.analytics.logEvent(analyticEvent.name, bundle)

        // A non-null version is also logged as a separate event with no parameters, in addition to
        // the main event.
        analyticEvent.version?.let { version ->
            Firebase.analytics.logEvent(version, null)
        }
    }

    override fun setDefaultValues(version: String) {
        val defaultValues = mapOf(
            AB_STICKMAN_KEY + version to "default",
            IS_YANDEX_KEY + version to false,
            IS_MOCK_AD_KEY + version to false,
            IS_SERVER_ON_KEY to true,
        )
        remoteConfig.setDefaultsAsync(defaultValues)
    }

    override fun getTestVariant(version: String, setTestVariant: (String) -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            val abVersion = if (task.isSuccessful) {
                remoteConfig.getString(AB_STICKMAN_KEY + version)
            } else {
                "default"
            }
            sendAbUserProperties(abVersion)
            setTestVariant(abVersion)
        }
    }

    override fun updateRemoteConfigData(version: String, onSavePolicyText: (policyText: String) -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                isServerOn = remoteConfig.getBoolean(IS_SERVER_ON_KEY)
                isYandexAd = remoteConfig.getBoolean(IS_YANDEX_KEY + version)
                isMockAd = remoteConfig.getBoolean(IS_MOCK_AD_KEY + version)
                val policyText = remoteConfig.getString(REMOTE_POLICY_KEY)
                onSavePolicyText(policyText)
            }
        }
    }

    private fun sendAbUserProperties(value: String) {
        Firebase.analytics.setUserProperty(AB_USER_PROPERTIES, value)
    }

    /**
     * Convert [Map] to [Bundle]
     * */
    private fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle()
        // Types without a matching put method, such as Float, are stored as their toString text.
        forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    private companion object {
        const val HOUR_IN_SECONDS = 3600L
        const val REMOTE_POLICY_KEY = "privacy_policy"
        const val AB_USER_PROPERTIES = "AB_user_properties"

        /**
         * These are prefixes with the version appended, e.g. version "1" gives AB_stickman_v1.
         */
        const val AB_STICKMAN_KEY = "AB_stickman_v"
        const val IS_YANDEX_KEY = "is_yandex_stickman_v"
        const val IS_MOCK_AD_KEY = "is_mock_ad_stickman_v"
        const val IS_SERVER_ON_KEY = "is_server_on_stickman"
    }
}
