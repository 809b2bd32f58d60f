package com.dalvabex.stickmandrawanimation.shared.viewmodel.main

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

/**
 * Calls from the platform layer into the main screen logic. The interface is public while
 * MainState, MainData and MainEffect are internal, so code outside the module reaches this screen
 * only through these methods.
 */
interface MainEvent : BaseEvent {
    /**
     *  Загружена интерстишел реклама
     */
    fun onInterstitialLoaded()

    /**
     * Отправка реальной метрики из рекламного баннера
     */
    fun onSendAdBannerPaid(placementId: String, price: Float)

    /**
     * Отправка метки старта показа рекламного баннера
     */
    fun onSendAdBannerStart(placementId: String)

    /**
     * Установка зависимости от рекламы
     */
    fun setAdsFree(isAdsFree: Boolean)

    /**
     * Загрузка сохранённых настроек
     */
    fun onLoadState()

    /**
     * Сохранение настроек
     */
    fun onSaveState()

    /**
     * Обраьотка клика по открытию приложения из нотификации
     */
    fun onOpenAppFromNotification(notificationId:Int)

    /**
     * Обработка включения разрешения на показ нотификации
     */
    fun onNotificationPermissionGranted()

    /**
     * обработка нажатия отключения рекламы
     */
    fun onClickTurnOffAdsButton()
}
