package com.dalvabex.stickmandrawanimation.shared.viewmodel.animations

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

/**
 * rewardHumanAnimation is the animation a shown reward unlocks, rewardText its analytics name.
 */
data class AnimationsData(
    var animationsJob: Job = Job(),
    var rewardHumanAnimation: String = "",
    var rewardText: String = "",
) : BaseData()
