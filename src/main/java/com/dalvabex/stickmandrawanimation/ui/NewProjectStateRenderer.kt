package com.dalvabex.stickmandrawanimation.ui

import com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject.NewProjectState

/**
 * Lets the fragment's renderer be passed wherever a suspend state handler is expected.
 */
internal class NewProjectStateRenderer(
    private val fragment: NewVideoProjectFragment
) : suspend (NewProjectState) -> Unit {
    override suspend fun invoke(state: NewProjectState) {
        fragment.renderNewProjectState(state)
    }
}
