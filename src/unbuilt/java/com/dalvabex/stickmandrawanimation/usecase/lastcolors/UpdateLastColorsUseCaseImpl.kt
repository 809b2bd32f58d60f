/*
 * Keeps a recent-colors list and makes its first entry the drawing color. Given a color, invoke
 * pushes it onto the front of the stored list and drops the oldest entry; given null, it loads a
 * palette chosen from the current project's training project name, or the stored list when nothing
 * matches. Either way, the head of the result becomes the instrument color in draw settings before
 * the list is saved back. All of this runs on Dispatchers.Default.
 */
package com.dalvabex.stickmandrawanimation.usecase.lastcolors

import com.dalvabex.stickmandrawanimation.models.Color
import com.dalvabex.stickmandrawanimation.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.repository.LastColorsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLastColorsUseCaseImpl(
    private val lastColorsRepository: LastColorsRepository,
    private val projectRepository: ProjectRepository,
    private val drawSettingsRepository: DrawSettingsRepository
) : UpdateLastColorsUseCase {

    /**
     * Picks the starting palette for the current project: the stored colors when it has no
     * training project, otherwise a fixed list keyed by a substring of the training project name.
     */
    private suspend fun getColors(): List<Int> {
        val trainingProject = projectRepository.getCurrentProject().trainingProject
        if (trainingProject == null) return lastColorsRepository.getLastColors()

        // Branches are tested top to bottom with contains, so the first matching substring wins; a
        // name that matches none of them falls back to the stored colors.
        return when {
            trainingProject.contains("light_fire") -> getDefaultList()
            trainingProject.contains("light_fox") -> getDefaultList()
            trainingProject.contains("light_bird") -> getDefaultList()

            trainingProject.contains("middle_cat") -> getDefaultList()
            trainingProject.contains("middle_explosion") -> getDefaultList()
            trainingProject.contains("middle_walk") -> getDefaultList()

            trainingProject.contains("hard_cat") -> getDefaultList()
            trainingProject.contains("hard_wolf") -> getDefaultList()
            trainingProject.contains("hard_dance") -> getDefaultList()

            trainingProject.contains("light_stickman_fortnight") -> getDefaultList()
            trainingProject.contains("light_stickman_naruto") -> getDefaultList()
            trainingProject.contains("light_garland") -> getGarlandList()
            trainingProject.contains("light_boat") -> getDefaultList()
            trainingProject.contains("light_frog") -> getFrogList()
            trainingProject.contains("light_ghost") -> getGhostList()

            else -> lastColorsRepository.getLastColors()
        }
    }

    /**
     * Hex literals above 0x7FFFFFFF are Long in Kotlin, so each one is narrowed with toInt, which
     * keeps its 32 bits as a packed ARGB Int.
     */
    private fun getDefaultList() = listOf(
        0xFF000000.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt(),
        0xFFFF005C.toInt(),
        0xFFFFFFFF.toInt(),
        0xFF8A8A8A.toInt()
    )

    private fun getFrogList() = listOf(
        0xFF0B491C.toInt(),
        0xFFDA4B6E.toInt(),
        0xFFFFFFFF.toInt(),
        0xFFA4DD5B.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    private fun getGarlandList() = listOf(
        0xFF292139.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt(),
        0xFFFF005C.toInt(),
        0xFFFFFFFF.toInt(),
        0xFF8A8A8A.toInt()
    )

    private fun getGhostList() = listOf(
        0xFF1F71BD.toInt(),
        0xFF6BBFFF.toInt(),
        0xFFFFFFFF.toInt(),
        0xFF2D404B.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt(),
    )

    override suspend operator fun invoke(newColor: Int?) = withContext(Dispatchers.Default) {
        val newColors = newColor
            ?.let {
                // The shift keeps the list length unchanged: stored [a, b, c] with new color d
                // becomes [d, a, b].
                lastColorsRepository.getLastColors().toMutableList().also { mutableLastColors ->
                    mutableLastColors.add(0, it)
                    mutableLastColors.removeLast()
                }
            }
            ?: getColors()

        // first() needs a non-empty list; its head becomes the active instrument color.
        drawSettingsRepository.setColorState(Color.Instrument(newColors.first()))
        lastColorsRepository.updateLastColors(newColors)
    }
}
