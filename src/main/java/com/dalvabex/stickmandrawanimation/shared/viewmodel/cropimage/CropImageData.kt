/*
 * Mutable working values for cropping: a coroutine Job tied to ads, an ads-free flag and a
 * background image path.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class CropImageData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var backgroundPath: String = "/projects/p0/bg.png"
) : BaseData()
