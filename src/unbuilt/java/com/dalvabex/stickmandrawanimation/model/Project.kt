/*
 * Models a project as exactly one of three variants, so a when over Project can cover every case
 * without an else branch.
 */
package com.dalvabex.stickmandrawanimation.model

sealed class Project {

    /**
     * Singleton with no fields, so every reference is the same instance.
     */
    object NewProject: Project()

    /**
     * Only isLocked and listOfFrameImageNames can be reassigned, and changing them changes equals
     * and hashCode.
     */
    data class TrainingProject(
        val id: Int = -1,
        val name: String = "",
        val countFrame: Int = 1,
        val complication: Int = 0,
        var isLocked: Boolean = true,
        var listOfFrameImageNames: List<String> = emptyList(),
        val stars: Int = 0
    ): Project()

    /**
     * Every property is read-only, so changes need copy().
     */
    data class MyProject(
        val id: Int = -1,
        val folder: String = "",
        val name: String = "",
        val fps: Int = 5,
        val canvasFormat: Float = 1f,
        val width: Int = 0,
        val height: Int = 0,
        val countFrame: Int = 1,
        val unlimitedFrames: Boolean = false,
        val trainingProject: String? = null,
        val isCreated: Boolean = false,
        val isSelected: Boolean = false,
        val isExistAsCareer: Boolean = false,
        val isMp4Format: Boolean = true,
    ): Project()
}
