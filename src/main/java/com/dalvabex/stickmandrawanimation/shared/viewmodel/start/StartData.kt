package com.dalvabex.stickmandrawanimation.shared.viewmodel.start

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

/**
 * Each Job defaults to a fresh Job() rather than null, so it can always be cancelled. The
 * background job starts completed, so nothing waits on it until a lesson launches one.
 */
data class StartData(
    var tutorialJob: Job = Job(),
    var myProjectJob: Job = Job(),
    var deleteScreenJob: Job = Job(),
    var createBackgroundJob: Job = Job().apply { complete() },
    var toScreen: String = "NewProject",
    var screenAfterInterstitial: StartEffect = StartEffect.ShowPolicyInfoScreen,
    var isShowingSettingsMenu: Boolean = false,
    var isShowingLevelMenu: Boolean = false,
    var isRewardRepeatLocked: Boolean = false,
    var adsFree: Boolean = false,
    var currentWidth: Int = 0,
) : BaseData()
