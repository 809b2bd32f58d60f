/*
 * Screen name strings, compared as exact text.
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

@Suppress("MayBeConstant")
object Screen {
    /**
     * Casing differs: "project" and "training" are lower case, the others PascalCase.
     */
    const val PROJECT = "project"
    const val NEW_PROJECT = "NewProject"
    const val PROJECT_SETTINGS = "ProjectSettings"
    const val FORMAT = "DialogFormat"
    const val CROP_IMAGE = "CropImage"
    const val SHARE = "Share"
    const val POLICY_INFO = "PolicyInfo"
    const val POLICY = "Policy"
    const val BACKGROUND = "BackgroundChoose"
    const val SALE_REWARD = "SaleReward"
    const val SALE = "Sale"
    const val FPS = "DialogFps"
    const val SPLASH = "Splash"
    const val START = "Start"
    const val TRAINING = "training"
}
