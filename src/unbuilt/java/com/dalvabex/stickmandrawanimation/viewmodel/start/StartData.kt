/*
 * Mutable start-screen data: three coroutine jobs, a target screen name, and the StartEffect kept
 * for after an interstitial.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.start

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

/**
 * Default arguments run on each construction, so every instance gets its own fresh, active Job
 * objects.
 */
data class StartData(
    var tutorialJob: Job = Job(),
    var myProjectJob: Job = Job(),
    var deleteScreenJob: Job = Job(),
    var toScreen: String = "NewProject",
    var screenAfterInterstitial: StartEffect = StartEffect.ShowPolicyInfoScreen
) : BaseData()
