/*
 * Refreshes remote configuration and passes its results on, one step after another inside a single
 * suspend call. The analytics repository gets a callback that stores cleaned policy text in the
 * ads repository. The test variant is read only after the update call returns; it is then copied
 * into the test repository and sent as a session-check event.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.TestRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send

class UpdateRemoteConfigUseCaseImpl(
    private val analyticsRepository: AnalyticsRepository,
    private val adsRepository: AdsRepository,
    private val testRepository: TestRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases
) : UpdateRemoteConfigUseCase {

    override suspend operator fun invoke() {
        analyticsRepository.updateRemoteConfigData(::onSavePolicyText)

        val testVariant = analyticsRepository.getTestVariant()
        testRepository.setTestVariant(testVariant)

        sendAnalyticsEventUseCases(
            Send.CheckSession(testVariant)
        )
    }

    // The remote text arrives with escaped sequences; turn them into real characters
    private fun onSavePolicyText(text: String) {
        // Order matters: the backslash-n and backslash-t pairs are converted first, then every
        // remaining backslash is stripped. For example, the characters a\nb\x become "a", a
        // newline, then "bx". Stripping backslashes first would leave a plain n and t instead.
        adsRepository.policyText =
            text.replace("\\n", "\n")
                .replace("\\t", "\t")
                .replace("\\", "")
    }

}
