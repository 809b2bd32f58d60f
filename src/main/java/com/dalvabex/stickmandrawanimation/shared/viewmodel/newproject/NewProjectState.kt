/*
 * Bundles the new-project screen's settings into one BaseState: frame rate and canvas format as
 * display strings, project name, background colour or image path, and output format.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

/**
 * Most properties are var and can be changed in place; isChangeBackgroundColor and
 * isFocusedEditText are val, so they change only through copy().
 */
data class NewProjectState(
    var fps: String = "5 fps",
    var canvasFormat: String = "1 : 1",
    var projectName: String = "My project 0",
    var colorBackground: Int = -1,
    val isChangeBackgroundColor: Boolean = false,
    var isBackgroundStateColor: Boolean = true,
    var isNewExist: Boolean = true,
    var backgroundPath: String = "/projects/p0/bg.png",
    var isMp4Format: Boolean = true,
    var formatName: String = MP4,
    val isFocusedEditText: Boolean = false
) : BaseState()
