/*
 * Declares the contract for ad settings: writable banner, personalization, reward-time, counter
 * and policy-text properties, Flow streams for ad-free, banner, interstitial and
 * ad-manager-binding state, and three notification methods that return nothing.
 */
package com.dalvabex.stickmandrawanimation.core.repository.ads

import kotlinx.coroutines.flow.Flow

interface AdsRepository {

    var isShowBanner: Boolean
    var isPersonalizationAds: Boolean
    var rewardTimeInMillis: Long
    var countAds: Int
    var interstitialCount: Int
    var policyText: String

    var isAdsFreeByMoney: Boolean
    val isAdsFreeByMoneyFlow: Flow<Boolean>
    val isShowBannerFlow: Flow<Boolean>
    val isAdsFree: Flow<Boolean>
    val isInterstitialLoaded: Flow<Boolean>
    val isAdManagerBound: Flow<Boolean>

    fun emitIsAdsFreeState()
    fun onAdManagerBound()
    fun onInterstitialLoaded()
}
