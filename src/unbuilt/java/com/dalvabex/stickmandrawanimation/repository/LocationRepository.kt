package com.dalvabex.stickmandrawanimation.repository

/**
 * Suspends because the country check is resolved asynchronously.
 */
interface LocationRepository {
    suspend fun getIsGoogleCountry(): Boolean
}
