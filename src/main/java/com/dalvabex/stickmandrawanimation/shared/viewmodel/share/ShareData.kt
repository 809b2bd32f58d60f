/*
 * Holds mutable bookkeeping as BaseData: four coroutine Jobs and four Boolean flags.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.share

import com.dalvabex.stickmandrawanimation.shared.base.BaseData

import kotlinx.coroutines.Job

/**
 * Each Job defaults to a fresh active Job, so none is null; only isNeedReInitProject starts true.
 */
data class ShareData(
    var adsJob: Job = Job(),
    var tutorialJob: Job = Job(),
    var drawRepositoryJob: Job = Job(),
    var shareRepositoryJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var isLoadedProject: Boolean = false,
    var isNeedReInitProject: Boolean = true,
    var isVideoGenerationInProgress: Boolean = false,
) : BaseData()
