/*
 * Holds the string keys for ad units of each network and each test set. The four Google vars start
 * on the Default keys. Because they are top-level vars, they can be reassigned at runtime to point
 * Google ads at another set.
 */
package com.dalvabex.stickmandrawanimation.core.advertising

//ANDROID
val bannerYandex = "YANDEX_BANNER_ID"
val interstitialYandex = "YANDEX_INTERSTITIAL_ID"
val rewardYandex = "YANDEX_REWARD_ID"

val bannerDefault = "ADMOB_BANNER_DEFAULT_ID"
val interstitialDefault = "ADMOB_INTERSTITIAL_DEFAULT_ID"
val interstitialRewardDefault = "ADMOB_INTERSTITIAL_REWARD_DEFAULT_ID"
val rewardDefault = "ADMOB_REWARD_DEFAULT_ID"

val bannerControl = "ADMOB_BANNER_CONTROL_ID"
val interstitialControl = "ADMOB_INTERSTITIAL_CONTROL_ID"
val rewardControl = "ADMOB_REWARD_CONTROL_ID"

val bannerTest = "ADMOB_BANNER_TEST_ID"
val interstitialTest = "ADMOB_INTERSTITIAL_TEST_ID"
val rewardTest = "ADMOB_REWARD_TEST_ID"

val bannerTest2 = "ADMOB_BANNER_TEST2_ID"
val interstitialTest2 = "ADMOB_INTERSTITIAL_TEST2_ID"
val rewardTest2 = "ADMOB_REWARD_TEST2_ID"

var bannerGoogle = bannerDefault
var interstitialGoogle = interstitialDefault
var interstitialRewardGoogle = interstitialRewardDefault
var rewardGoogle = rewardDefault
