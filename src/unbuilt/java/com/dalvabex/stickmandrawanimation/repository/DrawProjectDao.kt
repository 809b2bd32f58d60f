/*
 * Declares Room access to the draw_project table: it loads every row, inserts one or many projects
 * while replacing rows with a matching primary key, and deletes one project.
 */
package com.dalvabex.stickmandrawanimation.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DrawProjectDao {

    @Query("SELECT * From draw_project")
    suspend fun loadData(): List<DrawProject>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(drawProject: DrawProject)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(drawProject: List<DrawProject>)

    @Delete
    suspend fun delete(drawProject: DrawProject)
}
