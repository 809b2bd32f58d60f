/*
 * Suspending contract that returns a Boolean flag about the level-up screen.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.level

interface IsShowLevelUpScreen {
    suspend operator fun invoke(): Boolean
}
