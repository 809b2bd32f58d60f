/*
 * Passes analytics events to FirebaseDataSource and sets up remote config on the IO dispatcher.
 * FirebaseLocalDataSource keeps the app version and variant of the last fetch; a matching version
 * replays the cached variant, otherwise a new fetch runs and its callback refreshes that cache.
 */
package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.core.version.Platform
import com.dalvabex.stickmandrawanimation.datasource.FirebaseDataSource
import com.dalvabex.stickmandrawanimation.datasource.FirebaseLocalDataSource
import com.dalvabex.stickmandrawanimation.models.AnalyticEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsRepositoryImpl(
    private val firebaseDataSource: FirebaseDataSource,
    private val firebaseLocalDataSource: FirebaseLocalDataSource
) :
    AnalyticsRepository {
    override fun getVersionApp() = Platform.version

    override fun isIos() = Platform.isIos()

    override fun sendEvent(analyticEvent: AnalyticEvent) {
        firebaseDataSource.sendEvent(analyticEvent)
    }

    override suspend fun setupRemoteConfig(
        onSavePolicyText: (String) -> Unit,
        onSetRemoteState: (String) -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        // The cached variant is reused while the app version is unchanged
        if (firebaseLocalDataSource.cashVersionApp == getVersionApp()) {
            onSetRemoteState(firebaseLocalDataSource.cashVariant)
        } else {
            // Remote config keys embed the version with dots turned into underscores, so version
            // 1.2.3 gives AB_stickman_v1_2_3 and is_yandex_stickman_v1_2_3; the cache is written
            // before onSetRemoteState, so a later run on the same version skips the fetch.
            firebaseDataSource.setupRemoteConfig(
                "AB_stickman_v${getVersionApp().replace('.', '_')}",
                "is_yandex_stickman_v${getVersionApp().replace('.', '_')}",
                { onSavePolicyText(it) },
                onSetVariant = { variant ->
                    firebaseLocalDataSource.cashVersionApp = getVersionApp()
                    firebaseLocalDataSource.cashVariant = variant
                    onSetRemoteState(variant)
                })
        }
    }
}
