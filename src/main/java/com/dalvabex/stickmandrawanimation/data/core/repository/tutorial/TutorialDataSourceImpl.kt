/*
 * Implements the tutorial state by mapping each property onto one key of a key-value Settings
 * store passed in from outside. Every getter reads the store on each access, and every setter
 * writes straight through, so there is no cached copy that could go stale. A key that was never
 * written yields the default given in the getter. That default is false for most flags, true for
 * the tool-tutorial switch and 0 for the lesson counter. The one exception is
 * isRepeatToolTutorial, which lives only in this object's memory and never touches the store.
 */
package com.dalvabex.stickmandrawanimation.data.core.repository.tutorial

import com.russhwolf.settings.Settings

/**
 * Holds no state of its own apart from isRepeatToolTutorial. Two instances sharing the same
 * Settings therefore see each other's writes for every other property at once.
 */
class TutorialDataSourceImpl(private val settings: Settings) : TutorialDataSource {

    /**
     * Every persisted flag below follows the same pattern: getBoolean with a default for a missing
     * key, and putBoolean on assignment. On a fresh install each flag reads as its default until
     * the first write.
     */
    override var isStartTutorialShown: Boolean
        get() = settings.getBoolean(KEY_START_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_START_TUTORIAL_SHOWN, value)
        }
    /**
     * Takes its missing-key value from DEFAULT_SHOW_TUTORIAL rather than a literal, so changing
     * that constant changes what new installs see without altering values already stored.
     */
    override var isShowTutorial: Boolean
        get() = settings.getBoolean(KEY_SHOW_TUTORIAL, DEFAULT_SHOW_TUTORIAL)
        set(value) {
            settings.putBoolean(KEY_SHOW_TUTORIAL, value)
        }
    /**
     * This is the only flag whose missing-key value is true: DEFAULT_SHOW_TOOL_TUTORIAL. Before
     * anything is written it reads as on, and it reads false only after false has been stored
     * explicitly.
     */
    override var isShowToolTutorial: Boolean
        get() = settings.getBoolean(KEY_SHOW_TOOL_TUTORIAL, DEFAULT_SHOW_TOOL_TUTORIAL)
        set(value) {
            settings.putBoolean(KEY_SHOW_TOOL_TUTORIAL, value)
        }
    override var isFirstLessonShown: Boolean
        get() = settings.getBoolean(KEY_FIRST_LESSON_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_FIRST_LESSON_SHOWN, value)
        }
    override var isSecondLessonShown: Boolean
        get() = settings.getBoolean(KEY_SECOND_LESSON_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_SECOND_LESSON_SHOWN, value)
        }
    override var isNewProjectShown: Boolean
        get() = settings.getBoolean(KEY_NEW_PROJECT_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_NEW_PROJECT_SHOWN, value)
        }
    override var isDrawStartTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_DRAW_START_TUTORIAL_SHOWN, value)
        }

    override var isDrawStartStickerTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_STICKER_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_DRAW_START_STICKER_TUTORIAL_SHOWN, value)
        }

    override var isDrawStartFloodFillTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN, value)
        }

    override var isDrawStartDrawAndFloodFillTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN, value)
        }

    override var isDrawStartAiMagicTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_AI_MAGIC_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_DRAW_START_AI_MAGIC_TUTORIAL_SHOWN, value)
        }

    override var isBrushTutorialShown: Boolean
        get() = settings.getBoolean(KEY_BRUSH_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_BRUSH_TUTORIAL_SHOWN, value)
        }

    override var isEraserTutorialShown: Boolean
        get() = settings.getBoolean(KEY_ERASER_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_ERASER_TUTORIAL_SHOWN, value)
        }

    override var isFloodFillTutorialShown: Boolean
        get() = settings.getBoolean(KEY_FLOOD_FILL_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_FLOOD_FILL_TUTORIAL_SHOWN, value)
        }

    override var isPipetteTutorialShown: Boolean
        get() = settings.getBoolean(KEY_PIPETTE_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_PIPETTE_TUTORIAL_SHOWN, value)
        }

    override var isShapesTutorialShown: Boolean
        get() = settings.getBoolean(KEY_SHAPES_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_SHAPES_TUTORIAL_SHOWN, value)
        }

    override var isStickersTutorialShown: Boolean
        get() = settings.getBoolean(KEY_STICKERS_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_STICKERS_TUTORIAL_SHOWN, value)
        }

    override var isGifsTutorialShown: Boolean
        get() = settings.getBoolean(KEY_GIFS_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_GIFS_TUTORIAL_SHOWN, value)
        }

    override var isAddNewFrameTutorialShown: Boolean
        get() = settings.getBoolean(KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN, value)
        }

    /**
     * Unlike every other property here, this one has a plain backing field and no Settings key. It
     * starts as false for each new instance and is lost when the instance goes away. Values set on
     * one instance are invisible to another.
     */
    override var isRepeatToolTutorial: Boolean = false

    override var isSettingsTutorialShown: Boolean
        get() = settings.getBoolean(KEY_SETTINGS_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_SETTINGS_TUTORIAL_SHOWN, value)
        }

    override var isDrawAiMagicTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_AI_MAGIC_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_DRAW_AI_MAGIC_TUTORIAL_SHOWN, value)
        }

    override var isWatermarkTutorialShown: Boolean
        get() = settings.getBoolean(KEY_WATERMARK_TUTORIAL_SHOWN, false)
        set(value) {
            settings.putBoolean(KEY_WATERMARK_TUTORIAL_SHOWN, value)
        }

    override var isMagicLessonCreated: Boolean
        get() = settings.getBoolean(KEY_MAGIC_LESSON_CREATED, false)
        set(value) {
            settings.putBoolean(KEY_MAGIC_LESSON_CREATED, value)
        }

    /**
     * Reads 0 when nothing is stored. Adding one takes a separate get and put, for example reading
     * 2 and then writing 3. Two callers doing this at the same moment can both read 2 and both
     * write 3.
     */
    override var lessonCreatedCount: Int
        get() = settings.getInt(KEY_LESSON_CREATED_COUNT, 0)
        set(value) {
            settings.putInt(KEY_LESSON_CREATED_COUNT, value)
        }

    companion object {

        /**
         * Used only as the fallbacks for the two "show" switches. The other flags hard-code false
         * in their getters.
         */
        const val DEFAULT_SHOW_TUTORIAL = false
        const val DEFAULT_SHOW_TOOL_TUTORIAL = true

        /**
         * Each key string equals its constant's name, and the store uses it as the persisted
         * identifier. Renaming a string makes previously saved values unreachable, so those flags
         * fall back to their defaults for existing users.
         */
        const val KEY_START_TUTORIAL_SHOWN = "KEY_START_TUTORIAL_SHOWN"
        const val KEY_SHOW_TUTORIAL = "KEY_SHOW_TUTORIAL"
        const val KEY_SHOW_TOOL_TUTORIAL = "KEY_SHOW_TOOL_TUTORIAL"
        const val KEY_FIRST_LESSON_SHOWN = "KEY_FIRST_LESSON_SHOWN"
        const val KEY_SECOND_LESSON_SHOWN = "KEY_SECOND_LESSON_SHOWN"
        const val KEY_NEW_PROJECT_SHOWN = "KEY_NEW_PROJECT_SHOWN"
        const val KEY_DRAW_START_TUTORIAL_SHOWN = "KEY_DRAW_START_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_STICKER_TUTORIAL_SHOWN = "KEY_DRAW_START_STICKER_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN = "KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN = "KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_AI_MAGIC_TUTORIAL_SHOWN = "KEY_DRAW_START_AI_MAGIC_TUTORIAL_SHOWN"
        const val KEY_BRUSH_TUTORIAL_SHOWN = "KEY_BRUSH_TUTORIAL_SHOWN"
        const val KEY_ERASER_TUTORIAL_SHOWN = "KEY_ERASER_TUTORIAL_SHOWN"
        const val KEY_FLOOD_FILL_TUTORIAL_SHOWN = "KEY_FLOOD_FILL_TUTORIAL_SHOWN"
        const val KEY_PIPETTE_TUTORIAL_SHOWN = "KEY_PIPETTE_TUTORIAL_SHOWN"
        const val KEY_SHAPES_TUTORIAL_SHOWN = "KEY_SHAPES_TUTORIAL_SHOWN"
        const val KEY_STICKERS_TUTORIAL_SHOWN = "KEY_STICKERS_TUTORIAL_SHOWN"
        const val KEY_GIFS_TUTORIAL_SHOWN = "KEY_GIFS_TUTORIAL_SHOWN"
        const val KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN = "KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN"
        const val KEY_SETTINGS_TUTORIAL_SHOWN = "KEY_SETTINGS_TUTORIAL_SHOWN"
        const val KEY_DRAW_AI_MAGIC_TUTORIAL_SHOWN = "KEY_DRAW_AI_MAGIC_TUTORIAL_SHOWN"
        const val KEY_WATERMARK_TUTORIAL_SHOWN = "KEY_WATERMARK_TUTORIAL_SHOWN"
        const val KEY_MAGIC_LESSON_CREATED = "KEY_MAGIC_LESSON_CREATED"
        const val KEY_LESSON_CREATED_COUNT = "KEY_LESSON_CREATED_COUNT"
    }
}
