/*
 * Defines the analytics contract: reading a remote config value through two callbacks, logging
 * events, and holding a tracking-transparency flag.
 */
package com.dalvabex.stickmandrawanimation.analytics

import com.dalvabex.stickmandrawanimation.model.AnalyticEvent

interface AnalyticsManager {
    fun setupRemoteConfig(
        remoteVarName: String,
        onSavePolicyText: (value: String) -> Unit,
        onSetRemoteState: (value: String) -> Unit
    )

    fun sendEvent(analyticEvent: AnalyticEvent)

    var isAppTrackingTransparency: Boolean
}
