/*
 * Backs every tutorial flag but one with a key in a Settings store. Each getter calls getBoolean
 * with its key and a default, and each setter calls putBoolean, so nothing is cached here and
 * every read reflects what the store holds at that moment. isRepeatToolTutorial is the exception
 * and lives only in this object. Key names and two defaults are companion constants, public so
 * other code can refer to the same keys. Instances that share one Settings see each other's
 * writes.
 */
package com.dalvabex.stickmandrawanimation.core.repository.tutorial

import com.russhwolf.settings.Settings

/**
 * The settings object is the only shared state, and this class adds no locking, so concurrent
 * access behaves as the given Settings implementation does.
 */
class TutorialRepositoryImpl(private val settings: Settings) : TutorialRepository {

    /**
     * Reads false until something stores true, because DEFAULT_SHOW_TUTORIAL is false and
     * getBoolean returns the default for a missing key.
     */
    override var isShowTutorial: Boolean
        get() = settings.getBoolean(KEY_SHOW_TUTORIAL, DEFAULT_SHOW_TUTORIAL)
        set(value) = settings.putBoolean(KEY_SHOW_TUTORIAL, value)

    /**
     * Unlike the other flags, this one starts true: on a fresh store with no
     * KEY_SHOW_TOOL_TUTORIAL entry it reads true, and storing false once makes later reads false.
     */
    override var isShowToolTutorial: Boolean
        get() = settings.getBoolean(KEY_SHOW_TOOL_TUTORIAL, DEFAULT_SHOW_TOOL_TUTORIAL)
        set(value) = settings.putBoolean(KEY_SHOW_TOOL_TUTORIAL, value)

    /**
     * Not persisted: a plain field that starts false in every new instance and is lost with the
     * instance, whatever was set before.
     */
    override var isRepeatToolTutorial: Boolean = false

    /**
     * Each ...Shown flag from here on follows one pattern with a literal false default. On a fresh
     * store isFirstLessonShown reads false, and after it is set to true any read through the same
     * Settings returns true.
     */
    override var isFirstLessonShown: Boolean
        get() = settings.getBoolean(KEY_FIRST_LESSON_SHOWN, false)
        set(value) = settings.putBoolean(KEY_FIRST_LESSON_SHOWN, value)

    override var isSecondLessonShown: Boolean
        get() = settings.getBoolean(KEY_SECOND_LESSON_SHOWN, false)
        set(value) = settings.putBoolean(KEY_SECOND_LESSON_SHOWN, value)

    override var isStartTutorialShown: Boolean
        get() = settings.getBoolean(KEY_START_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_START_TUTORIAL_SHOWN, value)

    override var isDrawStartTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_DRAW_START_TUTORIAL_SHOWN, value)

    override var isDrawStartDrawAndFloodFillTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN, value)

    override var isDrawStartFloodFillTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN, value)

    override var isDrawStartStickerTutorialShown: Boolean
        get() = settings.getBoolean(KEY_DRAW_START_STICKER_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_DRAW_START_STICKER_TUTORIAL_SHOWN, value)

    override var isNewProjectShown: Boolean
        get() = settings.getBoolean(KEY_NEW_PROJECT_SHOWN, false)
        set(value) = settings.putBoolean(KEY_NEW_PROJECT_SHOWN, value)

    override var isFloodFillTutorialShown: Boolean
        get() = settings.getBoolean(KEY_FLOOD_FILL_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_FLOOD_FILL_TUTORIAL_SHOWN, value)

    override var isStickersTutorialShown: Boolean
        get() = settings.getBoolean(KEY_STICKERS_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_STICKERS_TUTORIAL_SHOWN, value)

    override var isPipetteTutorialShown: Boolean
        get() = settings.getBoolean(KEY_PIPETTE_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_PIPETTE_TUTORIAL_SHOWN, value)

    override var isBrushTutorialShown: Boolean
        get() = settings.getBoolean(KEY_BRUSH_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_BRUSH_TUTORIAL_SHOWN, value)

    override var isShapesTutorialShown: Boolean
        get() = settings.getBoolean(KEY_SHAPES_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_SHAPES_TUTORIAL_SHOWN, value)

    override var isEraserTutorialShown: Boolean
        get() = settings.getBoolean(KEY_ERASER_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_ERASER_TUTORIAL_SHOWN, value)

    override var isAddNewFrameTutorialShown: Boolean
        get() = settings.getBoolean(KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN, value)

    override var isGifsTutorialShown: Boolean
        get() = settings.getBoolean(KEY_GIFS_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_GIFS_TUTORIAL_SHOWN, value)

    override var isWatermarkTutorialShown: Boolean
        get() = settings.getBoolean(KEY_WATERMARK_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_WATERMARK_TUTORIAL_SHOWN, value)

    override var isSettingsTutorialShown: Boolean
        get() = settings.getBoolean(KEY_SETTINGS_TUTORIAL_SHOWN, false)
        set(value) = settings.putBoolean(KEY_SETTINGS_TUTORIAL_SHOWN, value)

    /**
     * The store is keyed by the string values, not the constant names. Changing a value leaves
     * flags stored under the old value unreachable, and reads fall back to the defaults.
     */
    companion object {
        const val KEY_SHOW_TUTORIAL = "KEY_SHOW_TUTORIAL"
        // Applies only in isShowTutorial's getter, when the key is absent.
        const val DEFAULT_SHOW_TUTORIAL = false

        const val KEY_SHOW_TOOL_TUTORIAL = "KEY_SHOW_TOOL_TUTORIAL"
        const val DEFAULT_SHOW_TOOL_TUTORIAL = true

        // The remaining keys have no default constants, and their getters pass false directly.
        const val KEY_FIRST_LESSON_SHOWN = "KEY_FIRST_LESSON_SHOWN"
        const val KEY_SECOND_LESSON_SHOWN = "KEY_SECOND_LESSON_SHOWN"

        const val KEY_START_TUTORIAL_SHOWN = "KEY_START_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_TUTORIAL_SHOWN = "KEY_DRAW_START_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN =
            "KEY_DRAW_START_DRAW_AND_FLOOD_FILL_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN =
            "KEY_DRAW_START_FLOOD_FILL_TUTORIAL_SHOWN"
        const val KEY_DRAW_START_STICKER_TUTORIAL_SHOWN =
            "KEY_DRAW_START_STICKER_TUTORIAL_SHOWN"
        const val KEY_NEW_PROJECT_SHOWN = "KEY_NEW_PROJECT_SHOWN"

        // Keys must stay distinct: two properties sharing one value would read and overwrite the
        // same stored flag.
        const val KEY_FLOOD_FILL_TUTORIAL_SHOWN = "KEY_FLOOD_FILL_TUTORIAL_SHOWN"
        const val KEY_STICKERS_TUTORIAL_SHOWN = "KEY_STICKERS_TUTORIAL_SHOWN"
        const val KEY_PIPETTE_TUTORIAL_SHOWN = "KEY_PIPETTE_TUTORIAL_SHOWN"
        const val KEY_BRUSH_TUTORIAL_SHOWN = "KEY_BRUSH_TUTORIAL_SHOWN"
        const val KEY_SHAPES_TUTORIAL_SHOWN = "KEY_SHAPES_TUTORIAL_SHOWN"
        const val KEY_ERASER_TUTORIAL_SHOWN = "KEY_ERASER_TUTORIAL_SHOWN"
        const val KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN = "KEY_ADD_NEW_FRAME_TUTORIAL_SHOWN"
        const val KEY_GIFS_TUTORIAL_SHOWN = "KEY_GIFS_TUTORIAL_SHOWN"
        const val KEY_WATERMARK_TUTORIAL_SHOWN = "KEY_WATERMARK_TUTORIAL_SHOWN"
        const val KEY_SETTINGS_TUTORIAL_SHOWN = "KEY_SETTINGS_TUTORIAL_SHOWN"
    }
}
