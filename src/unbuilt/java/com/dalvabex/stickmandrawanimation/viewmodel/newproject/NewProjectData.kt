/*
 * Holds mutable options for building a new project: background color and drawing mode, background
 * path, output format, ad status and navigation targets. Every field is a var with a default, so
 * callers change it in place.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newproject

import android.graphics.Color
import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.models.BackgroundDrawingState
import kotlinx.coroutines.Job

data class NewProjectData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var colorBackground: Int = Color.WHITE,
    var isFirstRenderBackground: Boolean = true,
    var isChangeBackgroundColor: Boolean = false,
    var backgroundDrawingState: BackgroundDrawingState = BackgroundDrawingState.Color,
    var isNewExist: Boolean = true,
    var backgroundPath: String = "/projects/p0/bg.png",
    var toScreen: String = "project",
    var screenAfterInterstitial: NewProjectEffect = NewProjectEffect.OnPopBackStack,
    var isMp4Format: Boolean = true
) : BaseData()
