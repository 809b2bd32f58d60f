package com.dalvabex.stickmandrawanimation.repository

import com.dalvabex.stickmandrawanimation.datasource.LocationDataSource

class LocationRepositoryImpl(private val locationDataSource: LocationDataSource) :
    LocationRepository {
    /**
     * Delegates directly to the data source; nothing is cached here.
     */
    override suspend fun getIsGoogleCountry(): Boolean {
        return locationDataSource.getIsGoogleCountry()
    }
}
