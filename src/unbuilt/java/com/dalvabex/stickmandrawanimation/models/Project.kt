/*
 * Models three kinds of project as a sealed hierarchy, so a `when` over Project can cover training
 * projects, user projects and the new-project placeholder without an else branch.
 */
package com.dalvabex.stickmandrawanimation.models

sealed class Project(){
    /**
     * Every field has a default, so TrainingProject() gives id -1; only isLocked and the two name
     * lists are var and can change after creation.
     */
    data class TrainingProject(
        val id: Int = -1,
        val name: String = "",
        val countFrame: Int = 1,
        val complication: Int = 0,
        var isLocked: Boolean = true,
        var listOfFrameImageNames: List<String> = emptyList(),
        var listOfTracingPaperNames: List<String> = emptyList(),
        val stars: Int = 0,
        val isCompleted: Boolean = false
    ): Project()


    /**
     * With no arguments this yields 8 fps, a 10 by 10 canvas, one frame and a null
     * trainingProject.
     */
    data class MyProject(
        val id: Int = -1,
        val folder: String = "",
        val name: String = "",
        val fps: Int = 8,
        val canvasFormat: Float = 1f,
        val width: Int = 10,
        val height: Int = 10,
        val countFrame: Int = 1,
        val unlimitedFrames: Boolean = false,
        val trainingProject: String? = null,
        val isCreated: Boolean = false,
        val isSelected: Boolean = false,
        val isExistAsCareer: Boolean = false,
        val isMp4Format: Boolean = true,
        val isWatermark: Boolean = true
    ): Project()

    /**
     * A data object is one shared instance, so equality checks need no fields.
     */
    data object NewProject: Project() {
        override fun toString(): String {
            return "NewProject"
        }
    }
}
