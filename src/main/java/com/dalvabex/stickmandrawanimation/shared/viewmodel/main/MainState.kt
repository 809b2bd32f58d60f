package com.dalvabex.stickmandrawanimation.shared.viewmodel.main

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

/**
 * Immutable snapshot, changed by copy(). By default personalized ads are on, ads are not turned
 * off, and the banner is hidden.
 */
internal data class MainState(
    /**
     * Хранит значение пресональной рекламы
     */
    val isPersonalizationAds: Boolean = true,

    /**
     * Хранит значение зависимости от рекламы
     */
    val isAdsFree: Boolean = false,

    /**
     * Хранит значение отображения баннеров
     */
    val isShowBanner: Boolean = false
) : BaseState()
