/*
 * Declares one suspending call, getIsGoogleCountry, that yields a Boolean.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository

interface LocationRepository {
    suspend fun getIsGoogleCountry(): Boolean
}
