/*
 * Chooses the ad network from the device's location and binds it in Koin. The code comes from the
 * mobile network ISO code, else the SIM ISO code, else the default locale's language. "ru" or "be"
 * selects the Yandex manager, and anything else selects the Google one. The chosen manager is
 * registered as the AdManagerAndroid singleton every time getIsGoogleCountry runs.
 */
package com.dalvabex.stickmandrawanimation.advertising

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Locale
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class LocationManagerImpl(
    private val context: Context,
    private val adManagerGoogle: AdManagerAndroid,
    private val adManagerYandex: AdManagerAndroid
) : LocationManager {

    private companion object {
        const val TAG = "AdsManager"
        const val BE = "be"
        const val RU = "ru"
        const val DEFAULT = "en"
    }


    override suspend fun getIsGoogleCountry(): Boolean {
        // GOOGLE or YANDEX DETECT
        val country = getDetectedCountry(context)
        // For example, network ISO "ru" gives false and "de" gives true; the fallback "en" also
        // gives true.
        val isGoogleCountry = (country != RU) && (country != BE)
        // The Koin binding is a side effect of this query and is made on every call.
        loadKoinAdsModule(isGoogleCountry)

        return isGoogleCountry
    }


    private fun loadKoinAdsModule(isGoogleAds: Boolean) {
        loadKoinModules(
            module {

                // Picked once when the module is built, so the single always returns this same
                // instance.
                val ads = if (isGoogleAds) adManagerGoogle else adManagerYandex

                single<AdManagerAndroid> { ads }

            }
        )
    }

    /**
     * Uses the language, not a country. With no network or SIM code, a device set to Russian
     * yields "ru" and gets Yandex.
     */
    private fun detectLocaleCountry(): String {
        val country: String
        try {
            country = Locale.getDefault().language
            Log.d(TAG, "detectLocaleCountry: $country")
        } catch (e: Exception) {
            e.printStackTrace()
            return DEFAULT
        }
        return if (country != "") country else DEFAULT

    }

    private fun detectNetworkCountry(context: Context): String? {

        val country: String?
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            country = manager.networkCountryIso
            Log.d(TAG, "detectNetworkCountry: $country")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // An empty ISO string counts as unknown so the next source is tried; a null from the
        // manager also passes through as null.
        return if (country != "") country else null

    }

    private fun detectSIMCountry(context: Context): String? {

        val country: String?
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            country = manager.simCountryIso
            Log.d(TAG, "detectSIMCountry: $country")

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return if (country != "") country else null
    }

    /**
     * Falls through network, then SIM, then locale; the result is never null because the locale
     * step ends in a non-empty default.
     */
    private fun getDetectedCountry(context: Context): String {
        var country: String? = detectNetworkCountry(context)
        if (country == null) {
            country = detectSIMCountry(context)
            if (country == null) {
                country = detectLocaleCountry()
            }
        }
        return country
    }


}
