/*
 * Groups screen name strings as compile-time constants in one object, so each name is inlined
 * wherever it is referenced.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.util

object Screen {
    const val BACKGROUND = "BackgroundChoose"
    const val CROP_IMAGE = "CropImage"
    const val FORMAT = "DialogFormat"
    const val FPS = "DialogFps"
    const val NEW_PROJECT = "NewProject"
    const val POLICY = "Policy"
    const val POLICY_INFO = "PolicyInfo"
    const val PREVIEW_TRAINING = "PreviewTraining"
    const val PROJECT_SETTINGS = "ProjectSettings"
    const val SHARE = "Share"
    const val SPLASH = "Splash"
    const val START = "Start"
    /**
     * These two values are lowercase, unlike the capitalized names around them, and Kotlin string
     * equality is case-sensitive by default.
     */
    const val PROJECT = "project"
    const val TRAINING = "training"
    const val SALE = "Sale"
    const val SALE_REWARD = "SaleReward"
}
