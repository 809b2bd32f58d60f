/*
 * Holds the values a project settings screen shows: frame-rate label, project name, background
 * path, export format flags, and progress and focus flags, each with a default.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class ProjectSettingsState(
    val fps: String = "5 fps",
    var projectName: String = "My project 0",
    val isChangeBackgroundColor: Boolean = false,
    val isNewExist: Boolean = true,
    val backgroundPath: String = "/projects/p0/bg.png",
    val isShowProgressBar: Boolean = false,
    val isMp4Format: Boolean = true,
    val formatName: String = "MP4",
    val isFocusedEditText: Boolean = false
) : BaseState()
