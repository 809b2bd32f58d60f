/*
 * Gets and sets one Boolean flag named for card-arrow migration.
 */
package com.dalvabex.stickmandrawanimation.domain.database.repository

interface MigrationRepository {
    fun isCardArrowMigrated(): Boolean
    fun setCardArrowMigrated(value: Boolean)
}
