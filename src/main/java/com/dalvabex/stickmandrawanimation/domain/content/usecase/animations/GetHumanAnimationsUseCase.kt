package com.dalvabex.stickmandrawanimation.domain.content.usecase.animations

import com.dalvabex.stickmandrawanimation.domain.common.models.HumanAnimation
import kotlinx.coroutines.flow.Flow

/**
 * The two animations offered for the current magic lesson, as a Flow to collect.
 */
interface GetHumanAnimationsUseCase {
    operator fun invoke(): Flow<Pair<HumanAnimation, HumanAnimation>>
}
