package com.dalvabex.stickmandrawanimation.repository

import kotlinx.coroutines.flow.Flow

/**
 * isExistBilling is a plain value, not a Flow, so readers get no change notifications through this
 * interface.
 */
interface AdsRepository {
  val isAdsFree: Flow<Boolean>
  val isExistBilling: Boolean
  val isInterstitialLoaded: Flow<Boolean>
  /**
   * Settable snapshot; its changes are observed through isAdsFreeByMoneyFlow.
   */
  var isAdsFreeByMoney: Boolean
  val isAdsFreeByMoneyFlow: Flow<Boolean>
  var isPersonalizationAds: Boolean
  var isShowBanner: Boolean
  val isShowBannerFlow: Flow<Boolean>
  val isAdManagerBound: Flow<Boolean>

  var policyText: String
  var countAds: Int
  var rewardTimeInMillis: Long
  var interstitialCount: Int
  fun onInterstitialLoaded()
  fun onAdManagerBound()
  fun emitIsAdsFreeState()
}
