/*
 * Contract for a suspending refresh of remote configuration, called like a function.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase

interface UpdateRemoteConfigUseCase {

    suspend operator fun invoke()

}
