package com.dalvabex.stickmandrawanimation.repository

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.dalvabex.stickmandrawanimation.utils.heightProject
import com.dalvabex.stickmandrawanimation.utils.widthProject

/**
 * The pathFolder default reads id, so id must stay declared before it. For example, id 7 gives a
 * folder ending in "p7/".
 */
@Entity(tableName = "draw_project")
data class DrawProject(

    // Identity & Storage Paths
    // ID is read from SharedPreferences on creation, defaulting to 0 if not present
    @PrimaryKey
    val id: Int = SharedPreferences.take("id_project", 0),

    // Absolute path to the project folder based on the generated ID
    val pathFolder: String = SharedPreferences.getAbsPathProjects() + "p$id/",

    // Project Metadata
    var name: String = "",
    var fps: Int = 5,
    var width: Int = widthProject,
    var height: Int = heightProject,
    var canvasFormat: String = "16 : 9",

    // Editor State
    var countFrame: Int = 1,
    var unlimitedFrames: Boolean = false
) {

    /**
     * Duplicates an existing project by copying base properties.
     * The ID, absolute path, canvas format and unlimited-frames flag are reset to defaults.
     */
    @Ignore
    constructor(original: DrawProject) : this() {
        // Appends " copy" and then cuts to 20 chars. "Stickman" becomes "Stickman copy", but an
        // 18-char name keeps only " c".
        this.name = "${original.name} copy".take(20)
        this.fps = original.fps
        this.width = original.width
        this.height = original.height
        this.countFrame = original.countFrame
    }
}
