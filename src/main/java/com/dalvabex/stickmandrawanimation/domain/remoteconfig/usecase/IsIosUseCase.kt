/*
 * Exposes the analytics repository's isIos flag as a callable use case, read anew on each
 * invocation.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository

class IsIosUseCase(
    private val analyticsRepository: AnalyticsRepository
) {

    operator fun invoke(): Boolean = analyticsRepository.isIos

}
