/*
 * Runs remote config setup through the analytics repository and reacts to the two values it hands
 * back. Policy text is unescaped and stored on the ads repository. The remote value starts a
 * background coroutine that looks up the country, checks the session, stores the test variant,
 * then starts ads and binds the ad manager.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.TestRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository.LocationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SetupRemoteConfigUseCaseImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val adsRepository: AdsRepository,
    private val testRepository: TestRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val locationRepository: LocationRepository
) : SetupRemoteConfigUseCase {

    /**
     * SupervisorJob keeps one failed launch from cancelling later ones.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // Убирает экранирование из полученного текста политики
    private fun onSavePolicyText(policyText: String) {
        // Order matters: stripping backslashes first would turn a literal `\n` into `n`. For
        // example, `a\nb` becomes a, newline, b.
        adsRepository.policyText =
            policyText
                .replace("\\n", "\n")
                .replace("\\t", "\t")
                .replace("\\", "")
    }

    override suspend operator fun invoke(onInitAds: (isGoogleAds: Boolean) -> Unit) {
        analyticsRepository.setupRemoteConfig(
            onSavePolicyText = ::onSavePolicyText,
            onSetRemoteState = { remoteValue ->
                coroutineScope.launch {
                    // The country result feeds both checkSession and onInitAds.
                    val isGoogleCountry = locationRepository.getIsGoogleCountry()
                    analyticsUseCases.checkSession(
                        remoteValue = remoteValue,
                        isGoogleAds = isGoogleCountry
                    )

                    testRepository.setTestVariant(currentVariant = remoteValue)
                    // This runs inside the launched coroutine, so invoke may return before ads
                    // start.
                    onInitAds(isGoogleCountry)
                    adsRepository.onAdManagerBound()
                }
            }
        )
    }
}
