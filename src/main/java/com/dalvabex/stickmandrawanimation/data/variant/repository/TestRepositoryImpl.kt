package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.datasource.AdsKeyDataSource
import com.dalvabex.stickmandrawanimation.models.Test

class TestRepositoryImpl(
    private val adsKeyDataSource: AdsKeyDataSource
) : TestRepository {

    /**
     * The Yandex keys are read once at construction, and setTestVariant never changes them.
     */
    override val bannerYandex: String = adsKeyDataSource.bannerYandex

    override val interstitialYandex: String = adsKeyDataSource.interstitialYandex

    override val rewardYandex: String = adsKeyDataSource.rewardYandex

    /**
     * The main keys hold the default set until setTestVariant picks another.
     */
    override var bannerMain: String = adsKeyDataSource.bannerDefault

    override var interstitialMain: String = adsKeyDataSource.interstitialDefault

    override var rewardMain: String = adsKeyDataSource.rewardDefault

    override var interstitialRewardMain: String = adsKeyDataSource.interstitialRewardDefault

    override var testVariant: Test = Test.Default

    // A "_win" value maps to the same test variant as its base value
    private fun getTestVariant(remoteValue: String): Test = if (remoteValue.endsWith(WIN_SUFFIX)) {
        // Only one suffix is removed, so "variant_a_win_win" becomes "variant_a_win" and falls to
        // Default.
        getBaseVariant(remoteValue.removeSuffix(WIN_SUFFIX))
    } else {
        getBaseVariant(remoteValue)
    }

    /**
     * "control" has no case here, so it yields Test.Default even though setGoogleKeys gives it its
     * own keys.
     */
    private fun getBaseVariant(remoteValue: String): Test = when (remoteValue) {
        VARIANT_A -> Test.VariantA
        VARIANT_B -> Test.VariantB
        VARIANT_C -> Test.VariantC
        VARIANT_D -> Test.VariantD
        VARIANT_E -> Test.VariantE
        VARIANT_F -> Test.VariantF
        VARIANT_G -> Test.VariantG
        else -> Test.Default
    }

    /**
     * This matches the raw value, so a "_win" value gets the default keys while testVariant still
     * follows its base variant.
     */
    private fun setGoogleKeys(remoteValue: String) {
        when (remoteValue) {
            VARIANT_A -> {
                bannerMain = adsKeyDataSource.bannerVariantA
                interstitialMain = adsKeyDataSource.interstitialVariantA
                rewardMain = adsKeyDataSource.rewardVariantA
                interstitialRewardMain = adsKeyDataSource.interstitialRewardVariantA
            }
            VARIANT_B -> {
                bannerMain = adsKeyDataSource.bannerVariantB
                interstitialMain = adsKeyDataSource.interstitialVariantB
                rewardMain = adsKeyDataSource.rewardVariantB
                interstitialRewardMain = adsKeyDataSource.interstitialRewardVariantB
            }
            VARIANT_C -> {
                bannerMain = adsKeyDataSource.bannerVariantC
                interstitialMain = adsKeyDataSource.interstitialVariantC
                rewardMain = adsKeyDataSource.rewardVariantC
                interstitialRewardMain = adsKeyDataSource.interstitialRewardVariantC
            }
            VARIANT_D -> {
                bannerMain = adsKeyDataSource.bannerVariantD
                interstitialMain = adsKeyDataSource.interstitialVariantD
                rewardMain = adsKeyDataSource.rewardVariantD
                // Variants D to G keep the default interstitial-reward key.
                interstitialRewardMain = adsKeyDataSource.interstitialRewardDefault
            }
            VARIANT_E -> {
                bannerMain = adsKeyDataSource.bannerVariantE
                interstitialMain = adsKeyDataSource.interstitialVariantE
                rewardMain = adsKeyDataSource.rewardVariantE
                interstitialRewardMain = adsKeyDataSource.interstitialRewardDefault
            }
            VARIANT_F -> {
                bannerMain = adsKeyDataSource.bannerVariantF
                interstitialMain = adsKeyDataSource.interstitialVariantF
                rewardMain = adsKeyDataSource.rewardVariantF
                interstitialRewardMain = adsKeyDataSource.interstitialRewardDefault
            }
            VARIANT_G -> {
                bannerMain = adsKeyDataSource.bannerVariantG
                interstitialMain = adsKeyDataSource.interstitialVariantG
                rewardMain = adsKeyDataSource.rewardVariantG
                interstitialRewardMain = adsKeyDataSource.interstitialRewardDefault
            }
            CONTROL -> {
                bannerMain = adsKeyDataSource.bannerControl
                interstitialMain = adsKeyDataSource.interstitialControl
                rewardMain = adsKeyDataSource.rewardControl
                interstitialRewardMain = adsKeyDataSource.interstitialRewardControl
            }
            else -> {
                bannerMain = adsKeyDataSource.bannerDefault
                interstitialMain = adsKeyDataSource.interstitialDefault
                rewardMain = adsKeyDataSource.rewardDefault
                interstitialRewardMain = adsKeyDataSource.interstitialRewardDefault
            }
        }
    }

    override fun setTestVariant(remoteValue: String) {
        // Keys are assigned before testVariant. An unknown or empty value gives the default keys
        // and Test.Default.
        setGoogleKeys(remoteValue)
        testVariant = getTestVariant(remoteValue)
    }

    private companion object {
        const val WIN_SUFFIX = "_win"

        const val VARIANT_A = "variant_a"
        const val VARIANT_B = "variant_b"
        const val VARIANT_C = "variant_c"
        const val VARIANT_D = "variant_d"
        const val VARIANT_E = "variant_e"
        const val VARIANT_F = "variant_f"
        const val VARIANT_G = "variant_g"
        const val CONTROL = "control"
    }
}
