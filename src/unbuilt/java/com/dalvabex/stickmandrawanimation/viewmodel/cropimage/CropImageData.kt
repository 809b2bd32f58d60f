/*
 * Holds the mutable working values for the crop screen: an ads coroutine Job, an ads-free flag, a
 * background image path, a target screen name and a CropImageEffect kept for after an
 * interstitial.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.cropimage

import com.dalvabex.stickmandrawanimation.base.BaseData
import kotlinx.coroutines.Job

/**
 * Every property is a var with a default, so a no-argument instance is valid and fields change in
 * place.
 */
data class CropImageData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
    var backgroundPath: String = "/projects/p0/bg.png",
    var toScreen: String = "NewProject",
    var screenAfterInterstitial: CropImageEffect = CropImageEffect.OnPopBackStack,
    var isProjectInitialized: Boolean = false
) : BaseData()
