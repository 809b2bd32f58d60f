package com.dalvabex.stickmandrawanimation.data.variant.repository

import com.dalvabex.stickmandrawanimation.core.advertising.bannerControl
import com.dalvabex.stickmandrawanimation.core.advertising.bannerDefault
import com.dalvabex.stickmandrawanimation.core.advertising.bannerGoogle
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialControl
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialDefault
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialGoogle
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialRewardDefault
import com.dalvabex.stickmandrawanimation.core.advertising.interstitialRewardGoogle
import com.dalvabex.stickmandrawanimation.core.advertising.rewardControl
import com.dalvabex.stickmandrawanimation.core.advertising.rewardDefault
import com.dalvabex.stickmandrawanimation.core.advertising.rewardGoogle
import com.dalvabex.stickmandrawanimation.core.advertising.rewardYandex
import com.dalvabex.stickmandrawanimation.domain.common.repository.TestRepository

class TestRepositoryImpl : TestRepository {

    /**
     * The main keys are the Google ids in AdKeys, which the ad managers read at use time. They
     * hold the default set until setTestVariant picks another.
     */
    override fun getRewardMain(): String = rewardGoogle

    override fun getInterstitialRewardMain(): String = interstitialRewardGoogle

    /**
     * The Yandex key is fixed, and setTestVariant never changes it.
     */
    override fun getRewardYandex(): String = rewardYandex

    /**
     * This matches the raw value. AdKeys has no interstitial-reward key for control, so control
     * keeps the default one.
     */
    private fun setGoogleKeys(remoteValue: String?) {
        when (remoteValue) {
            CONTROL -> {
                bannerGoogle = bannerControl
                interstitialGoogle = interstitialControl
                rewardGoogle = rewardControl
                interstitialRewardGoogle = interstitialRewardDefault
            }
            else -> {
                bannerGoogle = bannerDefault
                interstitialGoogle = interstitialDefault
                rewardGoogle = rewardDefault
                interstitialRewardGoogle = interstitialRewardDefault
            }
        }
    }

    override fun setTestVariant(currentVariant: String?) {
        // An unknown, empty or null value gives the default keys.
        setGoogleKeys(currentVariant)
    }

    private companion object {
        const val CONTROL = "control"
    }
}
