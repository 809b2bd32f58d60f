package com.dalvabex.stickmandrawanimation.data.analytics.datasource

import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent

interface FirebaseDataSource {

    /**
     * Updated from the remote config on each successful updateRemoteConfigData.
     */
    var isServerOn: Boolean

    /**
     * Nullable, so callers must handle a missing value as well as true and false.
     */
    var isYandexAd: Boolean?
    var isMockAd: Boolean?

    var isAppTrackingTransparency: Boolean

    fun sendEvent(analyticEvent: AnalyticEvent)

    /**
     * The version is the app version with dots replaced by underscores; it suffixes the remote
     * config keys.
     */
    fun setDefaultValues(version: String)

    fun getTestVariant(version: String, setTestVariant: (String) -> Unit)

    fun updateRemoteConfigData(version: String, onSavePolicyText: (policyText: String) -> Unit)
}
