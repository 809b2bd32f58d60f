/*
 * Exposes billing state through two flows and an ads-free flag, launches purchases from an
 * Activity, and opens or closes data source connections.
 */
package com.dalvabex.stickmandrawanimation.billing

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface BillingManager {
    var isAdsFree: Boolean

    val stateFlow: Flow<BillingState>
    val sharedFlow: Flow<BillingState>

    fun launchBillingFlow(activity: Activity)

    fun startDataSourceConnections()

    fun endDataSourceConnections()
}
