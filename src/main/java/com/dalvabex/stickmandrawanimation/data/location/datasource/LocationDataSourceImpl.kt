/*
 * Decides from the device's network, SIM or locale data whether the device falls outside the
 * excluded codes, then registers the matching ad manager with Koin. getIsGoogleCountry runs the
 * detection chain and the module load in one call, so the AdManagerAndroid binding from this class
 * exists in Koin only after that call. Each detector catches its own exceptions, prints the stack
 * trace and logs the raw value it read under TAG.
 */
package com.dalvabex.stickmandrawanimation.data.location.datasource

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import com.dalvabex.stickmandrawanimation.data.analytics.datasource.FirebaseDataSource
import java.util.Locale
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class LocationDataSourceImpl(
    private val context: Context,
    private val adManagerGoogle: AdManagerAndroid,
    private val adManagerYandex: AdManagerAndroid,
    private val adManagerMock: AdManagerAndroid,
    private val firebaseDataSource: FirebaseDataSource,
) : LocationDataSource {

    /**
     * Returns the default locale's language, or DEFAULT when that value is blank or the lookup
     * throws.
     */
    private fun detectLocaleCountry(): String {
        var detectCountryISO = DEFAULT
        try {
            detectCountryISO = Locale.getDefault().language
                .also { Log.d(TAG, "detectLocaleCountry: $it") }
                .takeIf { it != "" } ?: DEFAULT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detectCountryISO
    }

    /**
     * A blank result becomes null, so the caller's elvis chain moves on to the next source.
     */
    private fun detectNetworkCountry(ctx: Context): String? {
        var detectCountryISO: String? = null
        try {
            val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            detectCountryISO = manager.networkCountryIso
                .also { Log.d(TAG, "detectNetworkCountry: $it") }
                .takeIf { it != "" }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detectCountryISO
    }

    /**
     * A blank result becomes null, so the chain falls through to the locale.
     */
    private fun detectSIMCountry(ctx: Context): String? {
        var detectCountryISO: String? = null
        try {
            val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            detectCountryISO = manager.simCountryIso
                .also { Log.d(TAG, "detectSIMCountry: $it") }
                .takeIf { it != "" }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detectCountryISO
    }

    /**
     * The order of priority is network, then SIM, then locale. For example, with no network ISO
     * and a SIM reporting "ru", the result is "ru" and the locale is never read.
     */
    private fun getDetectedCountry(ctx: Context): String = detectNetworkCountry(ctx) ?: detectSIMCountry(ctx) ?: detectLocaleCountry()

    private fun loadKoinAdsModule(isGoogleAds: Boolean) {
        val adManager =
                    when {
                        isGoogleAds -> adManagerGoogle
                        else -> adManagerYandex
                    }
        // Each call loads a new module with a single binding for the chosen manager.
        loadKoinModules(module { single<AdManagerAndroid> { adManager } })
    }

    /**
     * Returns true for any code other than RU and BE, and loads the matching manager before
     * returning. For example, "ru" gives false and binds adManagerYandex, while "us" gives true
     * and binds adManagerGoogle.
     */
    override suspend fun getIsGoogleCountry(): Boolean {
        val country = getDetectedCountry(context)
        return (country != RU && country != BE)
            // загрузка модуля после получения локации
            .also { loadKoinAdsModule(isGoogleAds = it) }
    }


    private companion object {
        const val TAG = "AdsManager"
        const val DEFAULT = "en"
        const val RU = "ru"
        const val BE = "be"
    }
}
