/*
 * Keeps the recent-colors palette and the current drawing color in step. The single entry point
 * runs on the Default dispatcher. It either rebuilds the palette from the current project, when no
 * color is passed, or moves the passed color to the front of the stored list. In both cases the
 * first entry of the resulting list becomes the instrument color in the draw settings, and the
 * whole list is written back to the last-colors repository. Palettes picked for training projects
 * come from fixed lists, and most of them reuse entries of the default list.
 */
package com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors

import com.dalvabex.stickmandrawanimation.domain.common.models.Color
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.content.repository.LastColorsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses three repositories. Last colors are read and written, the current project is only read, and
 * draw settings are only written.
 */
class UpdateLastColorsUseCaseImpl(
    private val lastColorsRepository: LastColorsRepository,
    private val projectRepository: ProjectRepository,
    private val drawSettingsRepository: DrawSettingsRepository
) : UpdateLastColorsUseCase {

    private companion object {

        /**
         * Position where the newest color is inserted, so the list stays ordered newest first.
         */
        const val FIRST_POSITION = 0

        /**
         * Start of the scan over the default palette when filling gaps.
         */
        const val FIRST_INDEX = 0

        /**
         * Target length for lists built from a new color, which are trimmed or padded toward this
         * size. Palettes chosen in getColors are used as they are and can be longer.
         */
        const val FULL_SET_OF_COLORS = 10
    }

    /**
     * A null argument means no new pick, so the palette is re-derived from the project. A non-null
     * value is a color Int in the same form as the hex palette entries.
     */
    override suspend operator fun invoke(newColor: Int?) {
        // The whole read, decide and write sequence runs on the Default dispatcher, and the caller
        // suspends until the repository update returns.
        withContext(Dispatchers.Default) {
            val colorList = if (newColor == null) {
                getColors()
            } else {
                getNewColorList(newColor)
            }
            // first() throws NoSuchElementException on an empty list. The new-color path always
            // holds at least the new color, so only an empty stored list with a null argument
            // reaches that case. The instrument color is set before the list is persisted.
            drawSettingsRepository.colorState = Color.Instrument(colorList.first())
            lastColorsRepository.updateLastColors(colorList)
        }
    }

    // Moves the new color to the front and keeps the list at a full set of colors
    private suspend fun getNewColorList(newColor: Int): List<Int> {
        // Removes every earlier copy of newColor so that it appears once, but keeps other
        // duplicates already in the stored list. Example: stored [A..J] with newColor C leaves
        // nine entries, and C at the front makes ten, which takes the else branch.
        val newList = lastColorsRepository
            .getLastColors()
            .filter { color -> color != newColor }
            .toMutableList()
        // Inserting at index 0 shifts the others right, so the oldest color ends up last, and it
        // is the one dropped when the list is too long.
        newList.add(FIRST_POSITION, newColor)

        return when {
            // Drops only the single last entry. A stored list of ten without newColor, plus new K,
            // goes from eleven back to ten. A longer stored list, such as a twelve-entry palette
            // saved by getColors, stays above ten after one removal.
            newList.size > FULL_SET_OF_COLORS -> {
                newList.removeAt(index = newList.size - 1)
                newList
            }
            // Short lists are padded from the default palette. For example, three stored colors
            // plus a new one give four, which are then filled up to ten.
            newList.size < FULL_SET_OF_COLORS -> {
                addDefaultColorsToCompleteSet(newList)
                newList
            }
            else -> {
                newList
            }
        }
    }

    /**
     * Appends default colors in palette order, skipping any already present, until ten entries are
     * reached or the defaults run out. The ten default entries are all distinct, so a list holding
     * n distinct colors is missing at least 10 - n of them, and the loop reaches ten.
     */
    private fun addDefaultColorsToCompleteSet(newList: MutableList<Int>) {
        val defaultList = getDefaultList()
        var defaultColorIndex = FIRST_INDEX

        while (newList.size < FULL_SET_OF_COLORS && defaultList.size > defaultColorIndex) {
            val defaultColor = defaultList[defaultColorIndex]
            if (!newList.contains(defaultColor)) {
                newList.add(defaultColor)
            }
            // The index advances whether or not the color was added, so a skipped duplicate still
            // uses up one default.
            defaultColorIndex++
        }
    }

    // Training projects get their own palette, everything else uses the last colors
    private suspend fun getColors(): List<Int> {
        // currentProject is read once. A null trainingProject keeps the user's last colors.
        val project = projectRepository.currentProject

        val name = project.trainingProject
        // Branches test substrings in order and the first match wins, so a name holding several
        // keys takes the earliest listed one. Only some keys map to a dedicated palette; the rest
        // map to the default one.
        return when {
            name == null -> {
                lastColorsRepository.getLastColors()
            }
            name.contains("light_fire") -> {
                getDefaultList()
            }
            name.contains("light_fox") -> {
                getDefaultList()
            }
            name.contains("light_bird") -> {
                getDefaultList()
            }
            name.contains("middle_cat") -> {
                getDefaultList()
            }
            name.contains("middle_explosion") -> {
                getDefaultList()
            }
            name.contains("middle_walk") -> {
                getDefaultList()
            }
            name.contains("hard_cat") -> {
                getDefaultList()
            }
            name.contains("hard_wolf") -> {
                getDefaultList()
            }
            name.contains("hard_dance") -> {
                getDefaultList()
            }
            name.contains("light_stickman_fortnight") -> {
                getDefaultList()
            }
            name.contains("light_stickman_naruto") -> {
                getDefaultList()
            }
            name.contains("light_garland") -> {
                getDefaultList()
            }
            name.contains("light_boat") -> {
                getDefaultList()
            }
            name.contains("light_frog") -> {
                getFrogList()
            }
            name.contains("light_ghost") -> {
                getGhostList()
            }
            name.contains("light_dumplings") -> {
                getDefaultList()
            }
            name.contains("middle_discodog") -> {
                getDefaultList()
            }
            name.contains("middle_bongocat") -> {
                getDefaultList()
            }
            name.contains("light_emoji") -> {
                getDefaultList()
            }
            name.contains("light_duck") -> {
                getDuckList()
            }
            name.contains("light_tall_stickman_dance") -> {
                getDefaultList()
            }
            name.contains("light_bush_stickman") -> {
                getBushList()
            }
            name.contains("medium_cat_huh") -> {
                getCatHuhList()
            }
            name.contains("medium_dog_cool") -> {
                getDogCoolList()
            }
            name.contains("light_ufo") -> {
                getDefaultList()
            }
            name.contains("medium_egg") -> {
                getDefaultList()
            }
            name.contains("hard_bear_rainbow") -> {
                getDefaultList()
            }
            name.contains("light_stickman_basketball") -> {
                getDefaultList()
            }
            name.contains("light_stickman_dislike") -> {
                getDefaultList()
            }
            name.contains("light_stickman_jump") -> {
                getDefaultList()
            }
            name.contains("light_stickman_like") -> {
                getDefaultList()
            }
            name.contains("light_stickman_machete") -> {
                getMacheteList()
            }
            name.contains("light_stickman_stick") -> {
                getDefaultList()
            }
            name.contains("light_stickman_tease") -> {
                getTeaseList()
            }
            name.contains("light_stickman_drums") -> {
                getDefaultList()
            }
            name.contains("light_stickman_fight") -> {
                getDefaultList()
            }
            name.contains("light_stickman_football") -> {
                getDefaultList()
            }
            name.contains("light_stickman_funny_gait") -> {
                getDefaultList()
            }
            name.contains("light_stickman_kenny") -> {
                getKennyList()
            }
            name.contains("light_stickman_hearts") -> {
                getDefaultList()
            }
            name.contains("light_stickman_fireball") -> {
                getDefaultList()
            }
            name.contains("medium_stickman_boxing") -> {
                getDefaultList()
            }
            name.contains("medium_stickman_sword") -> {
                getSwordList()
            }
            name.contains("medium_stickman_wizard") -> {
                getWizardList()
            }
            name.contains("stickman_disappearance") -> {
                getStickmanDisappearanceList()
            }
            name.contains("stickman_stick_hit") -> {
                getDefaultList()
            }
            name.contains("stickman_american_football") -> {
                getDefaultList()
            }
            name.contains("stickman_santa") -> {
                getDefaultList()
            }
            name.contains("chicken_dance") -> {
                getDefaultList()
            }
            else -> {
                // A non-null name that matches no key falls back to the stored last colors, the
                // same as null.
                lastColorsRepository.getLastColors()
            }
        }
    }

    /**
     * Ten distinct colors. This list is also the fill source for addDefaultColorsToCompleteSet,
     * and each call builds a new list.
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

    /**
     * Dedicated palettes put their specific colors first, so the first of them becomes the
     * instrument color. They are followed by entries shared with the default palette.
     */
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
        0xFFAD00FE.toInt()
    )

    private fun getDuckList() = listOf(
        0xFF353535.toInt(),
        0xFFFFECC7.toInt(),
        0xFFFF621F.toInt(),
        0xFFA9A4A3.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    private fun getBushList() = listOf(
        0xFF353535.toInt(),
        0xFF399C4F.toInt(),
        0xFFFFFFFF.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt(),
        0xFFFF005C.toInt()
    )

    private fun getCatHuhList() = listOf(
        0xFF353535.toInt(),
        0xFFFFFFFF.toInt(),
        0xFFE6DEEB.toInt(),
        0xFFFFACAC.toInt(),
        0xFF4A3C2F.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt()
    )

    private fun getDogCoolList() = listOf(
        0xFFEDAC06.toInt(),
        0xFFFFDA35.toInt(),
        0xFF000000.toInt(),
        0xFFFF5D5E.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    /**
     * Twelve entries. getColors returns this list as is, so both the saved list and the palette
     * exceed ten.
     */
    private fun getMacheteList() = listOf(
        0xFF000000.toInt(),
        0xFF6A2E0A.toInt(),
        0xFFB4D9EE.toInt(),
        0xFFCDE2EE.toInt(),
        0xFFD8EBF6.toInt(),
        0xFFFFCD1E.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    private fun getTeaseList() = listOf(
        0xFF000000.toInt(),
        0xFF6BBFFF.toInt(),
        0xFFEE3C3C.toInt(),
        0xFFFFFFFF.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    private fun getKennyList() = listOf(
        0xFF000000.toInt(),
        0xFF881E12.toInt(),
        0xFFEE3C3C.toInt(),
        0xFFFFFFFF.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    /**
     * Thirteen entries, stored without trimming like the other longer palettes.
     */
    private fun getSwordList() = listOf(
        0xFF000000.toInt(),
        0xFFC27317.toInt(),
        0xFFFAE100.toInt(),
        0xFF881E12.toInt(),
        0xFFEE3C3C.toInt(),
        0xFFFF5D5E.toInt(),
        0xFFFFBDBD.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    /**
     * Eleven entries, returned by getColors without padding or trimming.
     */
    private fun getWizardList() = listOf(
        0xFF000000.toInt(),
        0xFF753600.toInt(),
        0xFF1F4E95.toInt(),
        0xFF6BB2D9.toInt(),
        0xFF7ACAF6.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt()
    )

    /**
     * Ten entries, so the saved list matches the full-set size when this palette is chosen.
     */
    private fun getStickmanDisappearanceList() = listOf(
        0xFF000000.toInt(),
        0xFF8152FF.toInt(),
        0xFF6C36FF.toInt(),
        0xFFFE0000.toInt(),
        0xFFFFE600.toInt(),
        0xFF51FE00.toInt(),
        0xFF00C2FF.toInt(),
        0xFF001AFF.toInt(),
        0xFFAD00FE.toInt(),
        0xFFFF005C.toInt()
    )
}
