package com.dalvabex.stickmandrawanimation.repository

interface MigrationRepository {
    /**
     * Records whether the card arrow migration has already been applied.
     */
    var isCardArrowMigrated: Boolean
}
