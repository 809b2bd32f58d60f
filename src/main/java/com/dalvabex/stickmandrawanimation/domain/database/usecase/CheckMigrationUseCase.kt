/*
 * Contract for a suspending step that applies pending data migrations.
 */
package com.dalvabex.stickmandrawanimation.domain.database.usecase

interface CheckMigrationUseCase {

    suspend operator fun invoke()
}
