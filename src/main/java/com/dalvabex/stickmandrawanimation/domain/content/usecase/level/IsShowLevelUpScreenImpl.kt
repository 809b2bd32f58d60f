package com.dalvabex.stickmandrawanimation.domain.content.usecase.level

import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository

class IsShowLevelUpScreenImpl(
    private val getLevelStateProgressUseCase: GetLevelStateProgressUseCase,
    private val settingsRepository: SettingsRepository,
) : IsShowLevelUpScreen {

    /**
     * True once for each level the user has not been shown yet; the stored user level then
     * follows the current one.
     */
    override suspend operator fun invoke(): Boolean {
        val currentLevel = getLevelStateProgressUseCase().currentLevel
        val isLevelUp = currentLevel > settingsRepository.userLevel
        settingsRepository.userLevel = currentLevel
        return isLevelUp
    }
}
