/*
 * Choices on a delete screen: delete a frame, delete the project, or cancel.
 */
package com.dalvabex.stickmandrawanimation.data.project.models

sealed interface DeleteScreenState {

    data object OnDeleteFrame : DeleteScreenState

    data object OnDeleteProject : DeleteScreenState

    data object OnCancel : DeleteScreenState
}
