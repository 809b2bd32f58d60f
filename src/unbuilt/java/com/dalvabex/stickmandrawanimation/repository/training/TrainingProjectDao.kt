/*
 * Room query interface for training_projects whose calls all suspend, so callers must run them
 * from a coroutine.
 */
package com.dalvabex.stickmandrawanimation.repository.training

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TrainingProjectDao {
    /**
     * Ordered by name, so callers get the list alphabetically.
     */
    @Query("SELECT * from training_projects ORDER BY name ASC")
    suspend fun loadData(): List<TrainingProject>

    @Query("SELECT * FROM training_projects WHERE id = :index")
    suspend fun loadDataById(index: Int): TrainingProject

    /**
     * IGNORE skips a row whose primary key already exists instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(drawProject: TrainingProject)

    /**
     * Batch form; each conflicting row is skipped while the rest still insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(drawProject: List<TrainingProject>)
}
