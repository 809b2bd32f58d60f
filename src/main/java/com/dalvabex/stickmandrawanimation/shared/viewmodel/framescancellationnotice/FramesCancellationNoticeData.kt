/*
 * Holds two coroutine Job handles in mutable fields, each starting as a fresh, independent Job.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.framescancellationnotice

import com.dalvabex.stickmandrawanimation.shared.base.BaseData

import kotlinx.coroutines.Job

data class FramesCancellationNoticeData(
    var stateJob: Job = Job(),
    var generationStateJob: Job = Job()
) : BaseData()
