/*
 * Room entity for one row of draw_project_data_table, where each row describes one drawing
 * project. Defaults are evaluated when an object is built, in parameter order: id comes from
 * SharedPreferences.take("id_project", 0), folder and name are built from that id, and height is
 * computed from canvasFormat as passed, or "1 : 1" if it is not.
 */
package com.dalvabex.stickmandrawanimation.repository.project

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.dalvabex.stickmandrawanimation.utils.getHeightProject
import com.dalvabex.stickmandrawanimation.utils.widthProject

import kotlin.text.take

// SQLite entity to keep main data about DrawProject
@Entity(tableName = "draw_project_data_table")
data class DrawProject(
    // id of root directory for project
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = SharedPreferences.take("id_project", 0),
    // path of directory with all saved files of DrawProject
    @ColumnInfo(name = "path_name")
    val folder: String = SharedPreferences.absPathProjects + "p$id/",

    @ColumnInfo(name = "name")
    var name: String = SharedPreferences.defaultNameProject + " $id",
    @ColumnInfo(name = "fps")
    var fps: Int = 5,
    @ColumnInfo(name = "canvas_format")
    var canvasFormat: String = "1 : 1",
    @ColumnInfo(name = "width")
    var width: Int = widthProject,
    @ColumnInfo(name = "height")
    var height: Int = getHeightProject(canvasFormat),
    @ColumnInfo(name = "countFrame")
    var countFrame: Int = 1,
    @ColumnInfo(name = "unlimitedFrame")
    var unlimitedFrames: Boolean = false,
    @ColumnInfo(name = "training_project")
    val trainingProject: String? = null
    ) {
    /**
     * Copies only name, fps, width, height, countFrame and unlimitedFrames; id, folder,
     * canvasFormat and trainingProject fall back to their defaults. The name is cut to 20
     * characters, so a 20-character name plus " copy" (25 characters) comes back unchanged.
     */
    constructor(drawProject: DrawProject) : this(
        name = (drawProject.name + " copy").take(20),
        fps = drawProject.fps,
        width = drawProject.width,
        height = drawProject.height,
        countFrame = drawProject.countFrame,
        unlimitedFrames = drawProject.unlimitedFrames
    )
}
