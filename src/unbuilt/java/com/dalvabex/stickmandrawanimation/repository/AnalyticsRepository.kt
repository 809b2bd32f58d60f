/*
 * Contract for sending analytics events, reading the app version and platform, and loading remote
 * configuration.
 */
package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.models.AnalyticEvent

interface AnalyticsRepository {
    fun sendEvent(analyticEvent: AnalyticEvent)
    fun getVersionApp(): String
    fun isIos(): Boolean
    /**
     * Suspends, and delivers its results through the two string callbacks rather than a return
     * value.
     */
    suspend fun setupRemoteConfig(
        onSavePolicyText: (String) -> Unit,
        onSetRemoteState: (String) -> Unit,
    )
}
