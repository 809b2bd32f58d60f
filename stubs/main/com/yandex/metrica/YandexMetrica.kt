// Stand-in for the AppMetrica (Yandex Metrica) SDK, which this build cannot fetch: activation only
// records that the metrics were started; nothing is sent anywhere.
package com.yandex.metrica

import android.app.Application
import android.content.Context

object YandexMetrica {
    @Volatile
    var activeConfig: YandexMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        activeConfig = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {}
}
