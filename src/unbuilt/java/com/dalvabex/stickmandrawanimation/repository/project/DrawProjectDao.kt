/*
 * Room DAO for draw_project_data_table. Both insert methods replace any existing row with the same
 * id. Update and delete find rows by their primary key. Every method is suspend and must be called
 * from a coroutine.
 */
package com.dalvabex.stickmandrawanimation.repository.project

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DrawProjectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(drawProject: List<DrawProject>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(drawProject: DrawProject)

    @Query("SELECT * FROM draw_project_data_table")
    suspend fun loadData(): MutableList<DrawProject>

    @Update
    suspend fun update(drawProject: List<DrawProject>)

    @Delete
    suspend fun delete(drawProject: DrawProject)

    @Query("SELECT * FROM draw_project_data_table WHERE id = :index")
    suspend fun loadDataById(index: Int): DrawProject
}
