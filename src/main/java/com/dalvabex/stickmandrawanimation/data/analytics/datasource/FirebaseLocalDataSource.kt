package com.dalvabex.stickmandrawanimation.data.analytics.datasource

/**
 * The test variant cached with the app version it was fetched for.
 */
interface FirebaseLocalDataSource {
    var cashVariant: String
    var cashVersionApp: String
}
