/*
 * Starts remote config setup through the analytics repository with two callbacks. One callback
 * unescapes policy text and stores it in the ads repository. Once config loads, the other launches
 * on a class-owned scope. It resolves the country flag, checks the session, stores the test
 * variant, calls onInitAds, then binds the ad manager.
 */
package com.dalvabex.stickmandrawanimation.usecase

import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.repository.LocationRepository
import com.dalvabex.stickmandrawanimation.repository.TestRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SetupRemoteConfigUseCaseImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val adsRepository: AdsRepository,
    private val testRepository: TestRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val locationRepository: LocationRepository,
) : SetupRemoteConfigUseCase {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones.
     */
    private val coroutineScope = CoroutineScope(context = Dispatchers.Default + SupervisorJob())

    /**
     * A backslash followed by n becomes a real line break. The last replace drops every other
     * backslash, so it must run after the escape replacements.
     */
    private fun onSavePolicyText(policyText: String) {
        with(adsRepository) {
            setPolicyText(
                policyText
                    .replace("\\n", "\n")
                    .replace("\\t", "\t")
                    .replace("\\", "")
            )
        }
    }

    /**
     * invoke does not wait for the launched work, and onInitAds is then called on a
     * Default-dispatcher thread.
     */
    override suspend fun invoke(onInitAds: (Boolean) -> Unit) {
        analyticsRepository.setupRemoteConfig(
            onSavePolicyText = ::onSavePolicyText,
            onLoadConfig = { remoteValue ->
                coroutineScope.launch {
                    // The country flag is fetched once and shared by the session check and
                    // onInitAds.
                    val isGoogleCountry = locationRepository.getIsGoogleCountry()
                    analyticsUseCases.checkSession(remoteValue, isGoogleCountry)
                    testRepository.setTestVariant(remoteValue)
                    onInitAds(isGoogleCountry)
                    adsRepository.onAdManagerBound()
                }
            },
        )
    }
}
