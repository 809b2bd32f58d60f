package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.shared.base.BaseState
import com.dalvabex.stickmandrawanimation.shared.model.DrawScreenVisibleMode
import com.dalvabex.stickmandrawanimation.shared.model.Sticker

/**
 * Immutable snapshot of the draw screen, changed by copy(). Panels and dialogs start closed, the
 * brush is the tool, and the thickness defaults match DrawData's brush defaults. Panel alphas are
 * 0.5 while their panel is open and 1 otherwise.
 */
data class DrawState(
    val drawObject: DrawObject = DrawObject(),
    val drawScreenVisibleMode: DrawScreenVisibleMode = DrawScreenVisibleMode.NormalMode,

    val isTrainingProject: Boolean = false,
    val isAiLesson: Boolean = false,
    val isUnlimitedFrames: Boolean = false,
    val isCurrentFrame: Boolean = false,
    val isAiFrameSelected: Boolean = false,

    val isAdsFree: Boolean = false,
    val isAdsFreeByMoney: Boolean = false,
    val isShowSaleItem: Boolean = false,
    val isPremium: Boolean = false,
    val isPremiumHintVisible: Boolean = false,

    val isShowOnion: Boolean = false,
    val isShowGrid: Boolean = false,
    val isShowBtnDeafaultSize: Boolean = false,
    val isShowProgressBar: Boolean = false,
    val isSaveFinishing: Boolean = false,
    val isDisableSaveButton: Boolean = false,
    val isStartNewFramesTimer: Boolean = false,
    val isLoadingVideoFile: Boolean = false,

    val isVisibleColor: Boolean = true,
    val isVisibleThickness: Boolean = true,
    val isPanelThicknessOpen: Boolean = false,
    val thicknessPercent: Float = 24f * 0.012686567f,
    val thicknessProgress: Int = 20,
    val thicknessText: String = "24 px",

    val isShapePanelOpen: Boolean = false,
    val shapePanelAlpha: Float = 1f,
    val isStickerPackPanelOpen: Boolean = false,
    val stickerPackPanelAlpha: Float = 1f,
    val stickerPackList: List<StickerPack> = emptyList(),
    val stickerList: List<Sticker> = emptyList(),
    val scrollToPositionStickerGroup: Int = 0,
    val isGifPanelOpen: Boolean = false,
    val isGifPanelLessonOpen: Boolean = false,
    val alphaDraw: Float = 1f,
    val gifList: List<Gif> = emptyList(),

    val isDialogNotWholeLesson: Boolean = false,
    val isRequirementsDialogOpen: Boolean = false,
    val isShowSettingsTutorial: Boolean = false,
    val isShowRepeatTutorialDialog: Boolean = false,
    val isShowAiFrameTutorial: Boolean = false,
    val previewNotificationsFolder: String = "",

    val isVisibleLayoutGeneration: Boolean = false,
    val generationPercent: Int = 0,
) : BaseState()
