package com.dalvabex.stickmandrawanimation.domain.common.models

/**
 * Sealed, so a when over share requests can be exhaustive without else.
 */
sealed interface ShareRepositoryState {

    data object None : ShareRepositoryState

    data object OnShare : ShareRepositoryState

    data object OnGenerateVideo : ShareRepositoryState
}
