/*
 * Holds the mutable state of the new-project screen: the ad job, the ad-free flag, the background
 * color and image settings, and the output format choice.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundDrawingState
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

/**
 * All fields are var, so the owner changes them in place, and each instance gets its own new Job
 * unless one is passed in.
 */
data class NewProjectData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var colorBackground: Int = -1,
    var isFirstRenderBackground: Boolean = true,
    var isChangeBackgroundColor: Boolean = false,
    var backgroundDrawingState: BackgroundDrawingState = BackgroundDrawingState.Color,
    var backgroundPath: String = "/projects/p0/bg.png",
    var isMp4Format:Boolean = true
) : BaseData()
