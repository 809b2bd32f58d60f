/*
 * Room row type for the training_projects table.
 */
package com.dalvabex.stickmandrawanimation.repository.training

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "training_projects")
data class TrainingProject (
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String,
    val countFrame: Int,
    val complication: Int
)
