/*
 * Mutable working values for the view model: the timer collection job and last time seen.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

data class NewFramesData(
    var timeJob: Job = Job(),
    var currentTime: String = "00:00:00",
) : BaseData()
