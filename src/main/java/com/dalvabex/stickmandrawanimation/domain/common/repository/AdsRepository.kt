/*
 * Declares the contract for ad-related state, such as ad-free status, banner visibility and
 * interstitial loading, exposing some of it as coroutine Flows and the rest as properties,
 * counters and notification calls.
 */
package com.dalvabex.stickmandrawanimation.domain.common.repository

import kotlinx.coroutines.flow.Flow

interface AdsRepository {
  fun isAdsFree(): Flow<Boolean>
  fun isAdsFreeNow(): Boolean
  fun isExistBilling(): Boolean
  fun isInterstitialLoaded(): Flow<Boolean>
  var isAdsFreeByMoney: Boolean
  fun isAdsFreeByMoneyFlow(): Flow<Boolean>
  var isPersonalizationAds: Boolean
  var isShowBanner: Boolean
  fun isShowBannerFlow(): Flow<Boolean>

  var policyText: String
  var countAds: Int
  var rewardTimeInMillis: Long
  var interstitialCount: Int
  fun onInterstitialLoaded()
  fun onAdManagerBound()
  fun emitIsAdsFreeState()
}
