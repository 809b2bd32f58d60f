/*
 * Declares one suspending check for whether the device counts as a Google-ad country.
 */
package com.dalvabex.stickmandrawanimation.data.location.datasource

interface LocationDataSource {
    suspend fun getIsGoogleCountry(): Boolean
}
