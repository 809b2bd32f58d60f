/*
 * Three project kinds: MyProject with canvas and export settings, the NewProject singleton, and
 * TrainingProject.
 */
package com.dalvabex.stickmandrawanimation.core.data

sealed class Project {
    /**
     * With no arguments this gives id -1, 8 fps, a 10 by 10 canvas and one frame.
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
        val isWatermark: Boolean = true,
    ) : Project()

    /**
     * As a data object, NewProject's toString prints just its name.
     */
    data object NewProject : Project()

    /**
     * isLocked and both name lists are var, so they can change after construction, and equals and
     * hashCode follow their current values.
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
    ) : Project()

}
