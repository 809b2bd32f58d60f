/*
 * Answers the iOS platform check by delegating straight to the analytics repository.
 */
package com.dalvabex.stickmandrawanimation.usecase

import com.dalvabex.stickmandrawanimation.repository.AnalyticsRepository

class IsIosUseCase(
    private val analyticsRepository: AnalyticsRepository,
) {

    fun invoke(): Boolean =
        analyticsRepository.isIos()
}
