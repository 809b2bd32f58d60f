package com.dalvabex.stickmandrawanimation.core.billing

import android.app.Activity
import android.content.Intent
import com.dalvabex.stickmandrawanimation.shared.billing.BillingState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface BillingManager {
    var isAdsFree: Boolean

    /** Emits true once the no-ads product is bought or restored, false when it is not owned. */
    val sharedFlow: SharedFlow<Boolean>
    val stateFlow: StateFlow<BillingState>

    fun startDataSourceConnections()
    fun endDataSourceConnections()
    fun launchBillingFlow(activity: Activity)
    fun onRenderBillingRequest(data: Intent?)
}
