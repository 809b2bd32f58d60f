/*
 * Sends analytics events to Firebase. When there is no network it caches them locally, and it
 * flushes that cache before the next online send. It also loads remote config and a test variant.
 * Each send runs on the IO dispatcher under one shared mutex, so the cache check, flush and send
 * of concurrent calls do not interleave. The test variant is stored alongside the app version and
 * fetched again only when that version changes.
 */
package com.dalvabex.stickmandrawanimation.data.analytics.repository

import com.dalvabex.stickmandrawanimation.core.version.Platform
import com.dalvabex.stickmandrawanimation.data.analytics.datasource.FirebaseDataSource
import com.dalvabex.stickmandrawanimation.data.analytics.datasource.FirebaseLocalDataSource
import com.dalvabex.stickmandrawanimation.data.database.repository.events.EventsLocalDataSource
import com.dalvabex.stickmandrawanimation.data.magic.internetconnection.NetworkHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.AnalyticEvent
import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class AnalyticsRepositoryImpl(
    private val firebaseDataSource: FirebaseDataSource,
    val firebaseLocalDataSource: FirebaseLocalDataSource,
    private val networkHelper: NetworkHelper,
    private val eventsLocalDataSource: EventsLocalDataSource,
    private val mainScope: CoroutineScope,
) : AnalyticsRepository {
    /**
     * Dots become underscores, so "1.2.3" becomes "1_2_3". This form is the version key passed to
     * Firebase for defaults, config updates and the test variant.
     */
    private val version: String = getVersionApp().replace('.', '_')
    private var mutex: Mutex = Mutex()

    override val isIos: Boolean = Platform.isIos
    override fun getVersionApp(): String = Platform.version
    override val isServerOn: Boolean get() = firebaseDataSource.isServerOn
    override fun sendEvent(analyticEvent: AnalyticEvent) {
        mainScope.launch(Dispatchers.IO) {
            mutex.lock()
            val isConnection = networkHelper.isNetworkConnected()
            if (!isConnection) {
                // Offline: keep the event until the next send with a connection
                eventsLocalDataSource.addEventToCache(analyticEvent)
            } else {
                // Flushing before the new send puts older cached events ahead of the current one.
                if (!eventsLocalDataSource.isEmptyEventsCash()) sendAllCacheEvents()
                firebaseDataSource.sendEvent(analyticEvent)
            }
            mutex.unlock()
        }
    }

    private suspend fun sendAllCacheEvents() {
        // first() takes a single snapshot of the cached list; events cached after this point wait
        // for a later flush.
        val list = eventsLocalDataSource.getLocalEvents().first()
        for (eventModel in list) {
            // The database row is deleted before the send. An event whose dbId is null is still
            // sent but stays in the cache.
            eventModel.dbId?.let { eventsLocalDataSource.removeEventFromCache(it) }
            firebaseDataSource.sendEvent(eventModel)
        }
    }

    override suspend fun setupRemoteConfig(
        onSavePolicyText: (String) -> Unit,
        onSetRemoteState: (String) -> Unit
    ) {
        // The policy text comes with the remote config update, and the remote state is the test
        // variant, cached per app version.
        updateRemoteConfigData(onSavePolicyText)
        // onSetRemoteState is called only for a non-null variant.
        getTestVariant()?.let(onSetRemoteState)
    }

    override suspend fun updateRemoteConfigData(onSavePolicyText: (String) -> Unit) =
        withContext(Dispatchers.IO) {
            // Defaults are set before the update, so config values have a fallback for this
            // version.
            firebaseDataSource.setDefaultValues(version)
            firebaseDataSource.updateRemoteConfigData(version, onSavePolicyText)
        }

    override suspend fun getTestVariant(): String? = withContext(Dispatchers.IO) {
        // Turns the callback-based fetch into a suspending result; the isActive checks keep a
        // cancelled caller from being resumed.
        suspendCancellableCoroutine {
            // Reuse the cached variant while the app version is unchanged
            if (firebaseLocalDataSource.cashVersionApp == getVersionApp()) {
                val cashVariant = firebaseLocalDataSource.cashVariant
                if (it.isActive) it.resume(cashVariant)
            } else firebaseDataSource.getTestVariant(version) { testVariant ->
                firebaseLocalDataSource.cashVersionApp = getVersionApp()
                firebaseLocalDataSource.cashVariant = testVariant
                if (it.isActive) it.resume(testVariant)
            }
        }
    }
}
