package com.dalvabex.stickmandrawanimation.domain.common.repository

import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent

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
     * Обновить данные удалённой конфигурации
     *
     * @param onSavePolicyText Сохранение полученного текста политики
     */
    suspend fun updateRemoteConfigData(onSavePolicyText: (String) -> Unit)

    /**
     * Получить вариант теста
     *
     * @return Полученный вариант теста
     */
    suspend fun getTestVariant(): String?

    /**
     * Получить версию приложения
     *
     * @return Строка содержащая информацию о версии приложения
     */
    fun getVersionApp(): String

    /**
     * Текущая платформа является IOS
     */
    val isIos: Boolean

    /**
     * Сервер включён в удалённой конфигурации
     */
    val isServerOn: Boolean

    /**
     * Отправить ивент
     *
     * @param analyticEvent Данные к конкретному ивенту
     */
    fun sendEvent(analyticEvent: AnalyticEvent)
}
