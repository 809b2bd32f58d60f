/*
 * Implements the domain LocationRepository over a constructor-injected LocationDataSource, so
 * domain code can ask the country question without depending on the data layer.
 */
package com.dalvabex.stickmandrawanimation.data.location.repository

import com.dalvabex.stickmandrawanimation.data.location.datasource.LocationDataSource
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.repository.LocationRepository

class LocationRepositoryImpl(private val locationDataSource: LocationDataSource) :
    LocationRepository {
    /**
     * Delegates directly to the data source; nothing is cached here.
     */
    override suspend fun getIsGoogleCountry(): Boolean {
        return locationDataSource.getIsGoogleCountry()
    }
}
