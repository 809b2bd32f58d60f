/*
 * Decides whether the device's country should get Google ads.
 */
package com.dalvabex.stickmandrawanimation.advertising

interface LocationManager {

    suspend fun getIsGoogleCountry(): Boolean

}
