// Stand-in for the AppMetrica (Yandex Metrica) SDK's config, which this build cannot fetch:
// holds the API key the app passes and nothing else.
package com.yandex.metrica

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
