package com.dalvabex.stickmandrawanimation.datasource

import com.dalvabex.stickmandrawanimation.models.AnalyticEvent

interface FirebaseDataSource {

    var isAppTrackingTransparency: Boolean

    fun sendEvent(analyticEvent: AnalyticEvent)

    fun setupRemoteConfig(
        remoteVarName: String,
        remoteIsYandexName: String,
        onSavePolicyText: (String) -> Unit,
        onSetRemoteState: (String) -> Unit
    )

    /**
     * Nullable, so callers must handle a missing value as well as true and false.
     */
    val isYandex: Boolean?
}
