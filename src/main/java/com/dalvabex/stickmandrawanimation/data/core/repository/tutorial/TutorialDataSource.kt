/*
 * Declares the tutorial and onboarding state the app keeps: one read-write Boolean per tutorial
 * step, lesson or hint, plus one lesson counter. Callers read a flag to decide whether to show a
 * step, then assign it once the step has been seen.
 */
package com.dalvabex.stickmandrawanimation.data.core.repository.tutorial

interface TutorialDataSource {
    var isStartTutorialShown: Boolean
    var isShowTutorial: Boolean
    var isShowToolTutorial: Boolean
    var isFirstLessonShown: Boolean
    var isSecondLessonShown: Boolean
    var isNewProjectShown: Boolean
    var isDrawStartTutorialShown: Boolean
    var isDrawStartStickerTutorialShown: Boolean
    var isDrawStartFloodFillTutorialShown: Boolean
    var isDrawStartDrawAndFloodFillTutorialShown: Boolean
    var isDrawStartAiMagicTutorialShown: Boolean
    var isBrushTutorialShown: Boolean
    var isEraserTutorialShown: Boolean
    var isFloodFillTutorialShown: Boolean
    var isPipetteTutorialShown: Boolean
    var isShapesTutorialShown: Boolean
    var isStickersTutorialShown: Boolean
    var isGifsTutorialShown: Boolean
    var isAddNewFrameTutorialShown: Boolean
    var isRepeatToolTutorial: Boolean
    var isSettingsTutorialShown: Boolean
    var isDrawAiMagicTutorialShown: Boolean
    var isWatermarkTutorialShown: Boolean
    var isMagicLessonCreated: Boolean
    /**
     * An Int rather than a flag. Raising it means reading the current value and writing back the
     * new one.
     */
    var lessonCreatedCount: Int
}
