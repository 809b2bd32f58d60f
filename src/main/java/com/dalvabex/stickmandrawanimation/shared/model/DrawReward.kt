package com.dalvabex.stickmandrawanimation.shared.model

/**
 * What a rewarded ad on the draw screen unlocks; rewardName is the name reported to analytics.
 */
sealed class DrawReward {
    data class Gif(val rewardName: String, val gifId: Int) : DrawReward()
    data class Frame(val rewardName: String) : DrawReward()
    data class Sticker(val rewardName: String, val stickerPackId: Int) : DrawReward()
}
