/*
 * Declares the tutorial and lesson state as readable and writable Boolean properties, so callers
 * can check or mark a step without knowing how the value is kept. Storage, defaults and lifetime
 * are left to implementations.
 */
package com.dalvabex.stickmandrawanimation.core.repository.tutorial

interface TutorialRepository {
    /**
     * Blank lines group the flags: general switches, the two lessons, start and drawing-start
     * steps, and one flag per tool or screen.
     */
    var isShowTutorial: Boolean
    var isShowToolTutorial: Boolean
    var isRepeatToolTutorial: Boolean

    var isFirstLessonShown: Boolean
    var isSecondLessonShown: Boolean

    var isStartTutorialShown: Boolean
    var isDrawStartTutorialShown: Boolean
    var isDrawStartDrawAndFloodFillTutorialShown: Boolean
    var isDrawStartFloodFillTutorialShown: Boolean
    var isDrawStartStickerTutorialShown: Boolean
    var isNewProjectShown: Boolean

    var isFloodFillTutorialShown: Boolean
    var isStickersTutorialShown: Boolean
    var isPipetteTutorialShown: Boolean
    var isBrushTutorialShown: Boolean
    var isShapesTutorialShown: Boolean
    var isEraserTutorialShown: Boolean
    var isAddNewFrameTutorialShown: Boolean
    var isGifsTutorialShown: Boolean
    var isWatermarkTutorialShown: Boolean
    var isSettingsTutorialShown: Boolean
}
