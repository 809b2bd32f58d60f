/*
 * Stores the cached test variant and the app version it was fetched for in a Settings store, so
 * both survive restarts. Each property reads or writes its own key directly, with no copy held in
 * memory.
 */
package com.dalvabex.stickmandrawanimation.data.analytics.datasource

import com.russhwolf.settings.Settings

class FirebaseLocalDataSourceImpl(
    private val settings: Settings
) : FirebaseLocalDataSource {

    /**
     * Reads return "default" until a variant has been written.
     */
    override var cashVariant: String
        get() = settings.getString(CASH_VARIANT, "default")
        set (value) { settings.putString(CASH_VARIANT, value) }
    override var cashVersionApp: String
        get() = settings.getString(CASH_VERSION_APP, "")
        set (value) { settings.putString(CASH_VERSION_APP, value) }

    private companion object {
        // local variant ads
        const val CASH_VARIANT = "CASH_VARIANT"
        const val CASH_VERSION_APP = "CASH_VERSION_APP"
    }
}
