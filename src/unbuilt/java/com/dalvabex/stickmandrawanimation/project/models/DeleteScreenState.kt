/*
 * Three outcomes of a delete prompt: delete a project, delete a frame, or cancel.
 */
package com.dalvabex.stickmandrawanimation.project.models

sealed interface DeleteScreenState {
    data object OnDeleteProject : DeleteScreenState
    data object OnDeleteFrame : DeleteScreenState
    data object OnCancel : DeleteScreenState
}
