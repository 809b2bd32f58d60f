package com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors

/**
 * With a color, puts it first in the recent colors; without one, restores the colors of the
 * current project.
 */
interface UpdateLastColorsUseCase {
    suspend operator fun invoke(newColor: Int? = null)
}
