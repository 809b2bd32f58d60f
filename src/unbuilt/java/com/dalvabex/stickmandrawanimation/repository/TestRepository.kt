package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.models.Test

interface TestRepository {
    val testVariant: Test
    /**
     * Derives testVariant from the remote config string.
     */
    fun setTestVariant(remoteValue: String)
    var rewardMain: String
    var bannerMain: String
    var interstitialRewardMain: String
    var interstitialMain: String
    /**
     * Yandex ad ids are read-only, unlike the main ones.
     */
    val interstitialYandex: String
    val rewardYandex: String
    val bannerYandex: String
}
