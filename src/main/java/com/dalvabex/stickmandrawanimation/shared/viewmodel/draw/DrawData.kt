package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.models.Shapes
import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import com.dalvabex.stickmandrawanimation.shared.model.DrawReward
import com.dalvabex.stickmandrawanimation.shared.model.Sticker
import com.dalvabex.stickmandrawanimation.shared.model.StickersRes
import kotlinx.coroutines.Job

/**
 * Every Job field starts as a fresh, uncancelled Job(), so it can be cancelled or replaced before
 * any coroutine is assigned, without null checks. Each tool's three thickness defaults (24f, 20,
 * "24 px") start in step, and the text matches the count.
 */
data class DrawData(
    var tutorialJob: Job = Job(),
    var adsJob: Job = Job(),
    var updateProjectJob: Job = Job(),
    var stickerListJob: Job = Job(),
    var gifListJob: Job = Job(),
    var defaultSizeJob: Job = Job(),
    var notWholeLessonJob: Job = Job(),
    var notEnableGenerationJob: Job = Job(),
    var deleteScreenJob: Job = Job(),
    var drawRepositoryJob: Job = Job(),
    var exitLessonJob: Job = Job(),
    var currentColorJob: Job = Job(),
    var jobPreview: Job = Job(),
    var thicknessCountBrush: Float = 24f,
    var thicknessCountEraser: Float = 24f,
    var thicknessCountShape: Float = 24f,
    var thicknessProgressBrush: Int = 20,
    var thicknessProgressEraser: Int = 20,
    var thicknessProgressShape: Int = 20,
    var thicknessTextBrush: String = "24 px",
    var thicknessTextEraser: String = "24 px",
    var thicknessTextShape: String = "24 px",
    var landscapeCoefficient: Float = 1f,
    var defDrawX: Float = 0f,
    var defDrawY: Float = 0f,
    var currentGroupSticker: Int = 0,
    var is24StickerPackLocked: Boolean = true,
    var stickerPacks: List<List<Sticker>> = StickersRes().resStickersPack,
    var chosenGifId: Int = -1,
    var saveEffect: DrawEffect? = null,
    var trainingImageList: List<String>? = null,
    var toScreen: String = "Start",
    var screenAfterInterstitial: DrawEffect = DrawEffect.OnPopBackStack,
    var drawReward: DrawReward = DrawReward.Frame("ADD_FRAME"),
    var isAnotherProject: Boolean = true,
    var projectId: Int? = null,
    var isShowOnion: Boolean = false,
    var isSaving: Boolean = false,
    var isDisableSaveButton: Boolean = false,
    var isDisableGenerationButton: Boolean = false,
    var previousDrawMode: DrawMode = DrawMode.Brush,
    var previousShape: Shapes = Shapes.None
) : BaseData()
