package com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository

import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.AnalyticEvent

/**
 * setupRemoteConfig returns nothing. Its results arrive only through the policy text and remote
 * state callbacks.
 */
interface AnalyticsRepository {
    /**
     * Настроить удалённую конфигурацию
     *
     * @param onSavePolicyText Сохранение полученного текста политики
     * @param onSetRemoteState Обработка полученного значения удалённой конфигурации
     */
    suspend fun setupRemoteConfig(onSavePolicyText: (String) -> Unit, onSetRemoteState: (String) -> Unit)

    /**
     * Получить версию приложения
     *
     * @return Строка содержащая информацию о версии приложения
     */
    fun getVersionApp(): String

    /**
     * Текущая платформа является IOS
     *
     * @return Если платформа является IOS
     */
    fun isIos(): Boolean

    /**
     * Отправить ивент
     *
     * @param analyticEvent Данные к конкретному ивенту
     */
    fun sendEvent(analyticEvent: AnalyticEvent)
}
