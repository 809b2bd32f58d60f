/*
 * Keeps a single boolean flag in the injected key-value Settings store, recording whether the card
 * arrow migration has run.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.migration

import com.dalvabex.stickmandrawanimation.domain.database.repository.MigrationRepository
import com.russhwolf.settings.Settings

class MigrationRepositoryImpl(
    private val settings: Settings
): MigrationRepository {

    /**
     * Returns false until setCardArrowMigrated has stored a value, because a missing key falls
     * back to the default.
     */
    override fun isCardArrowMigrated() =
        settings.getBoolean(IS_CARD_ARROW_MIGRATED, IS_CARD_ARROW_MIGRATED_DEFAULT)

    override fun setCardArrowMigrated(value: Boolean) {
        settings.putBoolean(IS_CARD_ARROW_MIGRATED, value)
    }

    private companion object {
        const val IS_CARD_ARROW_MIGRATED = "IS_CARD_ARROW_MIGRATED"
        const val IS_CARD_ARROW_MIGRATED_DEFAULT = false
    }
}
