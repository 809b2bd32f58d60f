/*
 * Mutable data for the format screen's view model: a coroutine job for ads, which defaults to a
 * new active job, and an ads-free flag.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.format

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class FormatData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
) : BaseData()
