/*
 * Turns on Yandex AppMetrica analytics: the public entry point hands the application and key to a
 * private helper, which builds a config, activates the SDK, then enables activity tracking.
 */
package com.dalvabex.stickmandrawanimation.analytics

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

/**
 * Starts the metrics SDK with the key from the string resources.
 */
fun initAnalytics(context: Application, yandexKey: String) {
    initYandexMetrics(context, yandexKey)
}

private fun initYandexMetrics(application: Application, yandexKey: String) {
    val config = YandexMetricaConfig.newConfigBuilder(yandexKey).build()
    YandexMetrica.activate(application.applicationContext, config)
    // Runs after activate, so the SDK is already configured when activity tracking starts.
    YandexMetrica.enableActivityAutoTracking(application)
}
