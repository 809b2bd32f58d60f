package com.dalvabex.stickmandrawanimation.shared.viewmodel.main

import com.dalvabex.stickmandrawanimation.shared.base.BaseEffect

/**
 * One-shot actions for the platform side to carry out. Because the class is sealed, a when over it
 * that must be exhaustive has to handle all five cases.
 */
internal sealed class MainEffect : BaseEffect() {
    /**
     * Инициализация рекламы
     */
    data object OnInitAds : MainEffect()

    /**
     * Проверка разрешения на нотификации
     */
    data object CheckNotificationPermission : MainEffect()

    /**
     * Настройка напоминания об уходе спустя n-время
     */
    data class ScheduleLongAbsenceNotification(val delayTime: Long) : MainEffect()

    /**
     * Настройка напоминания о новых стикерах через некоторое время
     */
    data class ScheduleNewStickersNotification(val delayTime: Long) : MainEffect()

    /**
     * Показ диалога с наградой
     */
    data object OnShowSaleRewardDialog : MainEffect()
}
