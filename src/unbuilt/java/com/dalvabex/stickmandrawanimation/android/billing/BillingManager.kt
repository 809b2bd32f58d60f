/*
 * Declares the billing contract: connect and disconnect data sources, launch a purchase flow from
 * an Activity, track the ads-free flag, and expose BillingState as flows.
 */
package com.dalvabex.stickmandrawanimation.android.billing

import android.app.Activity

import com.dalvabex.stickmandrawanimation.billing.BillingState

import kotlinx.coroutines.flow.Flow

interface BillingManager {

    fun startDataSourceConnections()

    fun endDataSourceConnections()

    fun launchBillingFlow(activity: Activity)

    fun isAdsFree() = true

    fun setAdsFree(adsFree: Boolean)

    fun getStateFlow(): Flow<BillingState>

    fun getSharedFlow(): Flow<BillingState>
}
