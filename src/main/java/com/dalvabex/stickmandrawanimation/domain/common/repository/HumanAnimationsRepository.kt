package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.HumanAnimation
import kotlinx.coroutines.flow.Flow

interface HumanAnimationsRepository {
    /**
     * Re-emits the whole list, sorted by id, when the stored animations or the choice change.
     */
    fun getHumanAnimations(): Flow<List<HumanAnimation>>

    fun getCurrentHumanAnimation(): String

    fun selectHumanAnimation(name: String)

    /**
     * Chooses the animation of the current lesson again.
     */
    fun selectDefaultHumanAnimation()

    fun unlockHumanAnimation(name: String)
}
