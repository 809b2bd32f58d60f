/*
 * Mutable working values for the new-stickers flow: two coroutine Jobs, an ads-free flag, and a
 * timer starting at 5.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newstickers

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class NewStickersData(
        var adsJob: Job = Job(),
        var isAdsFree: Boolean = false,
        var jobNewStickers: Job = Job(),
        var timer: Int = 5,
) : BaseData()
