/*
 * Supplies one read-only key string per ad format and test variant, so callers can pick an ad unit
 * by format and variant name.
 */
package com.dalvabex.stickmandrawanimation.datasource

interface AdsKeyDataSource {
    /**
     * The banner, interstitial and rewarded groups each have variants A to G, plus Yandex, default
     * and control keys.
     */
    val bannerVariantA: String
    val bannerVariantB: String
    val bannerVariantC: String
    val bannerVariantD: String
    val bannerVariantE: String
    val bannerVariantF: String
    val bannerVariantG: String
    val bannerYandex: String
    val bannerDefault: String
    val bannerControl: String

    val interstitialVariantA: String
    val interstitialVariantB: String
    val interstitialVariantC: String
    val interstitialVariantD: String
    val interstitialVariantE: String
    val interstitialVariantF: String
    val interstitialVariantG: String
    val interstitialYandex: String
    val interstitialDefault: String
    val interstitialControl: String

    val rewardVariantA: String
    val rewardVariantB: String
    val rewardVariantC: String
    val rewardVariantD: String
    val rewardVariantE: String
    val rewardVariantF: String
    val rewardVariantG: String
    val rewardYandex: String
    val rewardDefault: String
    val rewardControl: String

    /**
     * This group stops at variant C and has no Yandex key.
     */
    val interstitialRewardVariantA: String
    val interstitialRewardVariantB: String
    val interstitialRewardVariantC: String
    val interstitialRewardDefault: String
    val interstitialRewardControl: String
}
