package com.dalvabex.stickmandrawanimation.ui.background

import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect

/**
 * Binds this fragment at construction, and each call suspends inside
 * renderBackgroundChooseViewEffect.
 */
internal class EffectRenderFunction(fragment: BackgroundChooseFragment) :
    suspend (BackgroundChooseEffect) -> Unit by fragment::renderBackgroundChooseViewEffect
