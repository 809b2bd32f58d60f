/*
 * Mutable working values of the frames view model: its timer job and last shown time.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newframes

import com.dalvabex.stickmandrawanimation.shared.base.BaseData

import kotlinx.coroutines.Job

data class NewFramesData(
    var timeJob: Job = Job(),
    var currentTime: String = "00:00:00"
) : BaseData()
