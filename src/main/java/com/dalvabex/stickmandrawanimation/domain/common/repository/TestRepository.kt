package com.dalvabex.stickmandrawanimation.domain.common.repository

interface TestRepository {
    /**
     * Picks the ad keys for the remote config variant; a null or unknown value gives the default
     * keys.
     */
    fun setTestVariant(currentVariant: String?)
    fun getRewardMain(): String
    fun getInterstitialRewardMain(): String
    /**
     * Yandex ad ids are fixed, unlike the main ones.
     */
    fun getRewardYandex(): String
}
