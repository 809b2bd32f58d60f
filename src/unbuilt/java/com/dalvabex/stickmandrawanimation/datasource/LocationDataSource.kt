package com.dalvabex.stickmandrawanimation.datasource

interface LocationDataSource {
    /**
     * Returns true unless the detected country is ru or be.
     */
    suspend fun getIsGoogleCountry(): Boolean
}
