/*
 * Holds the mutable state of the drawing screen in one data class: coroutine job handles, per-tool
 * thickness settings, frame and sticker selection, navigation targets, undo and redo history, and
 * project flags. Every field is a var with a default, so an instance can be built with no
 * arguments and then changed in place.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.draw

import com.dalvabex.stickmandrawanimation.base.BaseData
import com.dalvabex.stickmandrawanimation.model.DrawReward
import com.dalvabex.stickmandrawanimation.model.Sticker
import com.dalvabex.stickmandrawanimation.model.StickersRes
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Shapes
import kotlinx.coroutines.Job

/**
 * Each tool keeps three thickness values side by side: a Float size, an Int progress and a String
 * label. Their defaults are 24f, 20 and "24 px", so size and progress do not start out equal. Undo
 * and redo entries are whole List<DrawObject> snapshots, and each default Job() is a new, separate
 * instance.
 */
data class DrawData(
    var tutorialJob: Job = Job(),
    var adsJob: Job = Job(),
    var trainingPopupJob: Job = Job(),
    var updateProjectJob: Job = Job(),
    var stickerListJob: Job = Job(),
    var gifListJob: Job = Job(),
    var defaultSizeJob: Job = Job(),
    var notWholeLessonJob: Job = Job(),
    var deleteScreenJob: Job = Job(),
    var thicknessCountBrush: Float = 24f,
    var thicknessCountEraser: Float = 24f,
    var thicknessCountShape: Float = 24f,
    var thicknessProgressBrush: Int = 20,
    var thicknessProgressEraser: Int = 20,
    var thicknessProgressShape: Int = 20,
    var thicknessTextBrush: String = "24 px",
    var thicknessTextEraser: String = "24 px",
    var thicknessTextShape: String = "24 px",
    var jobPreview: Job = Job(),
    var activeFrame: Int = 0,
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
    var mUndoList: MutableList<List<DrawObject>> = mutableListOf(),
    var mRedoList: MutableList<List<DrawObject>> = mutableListOf(),
    var copiedPosition: Int? = null,
    var isAnotherProject: Boolean = true,
    var projectId: Int? = null,
    var isShowOnion: Boolean = false,
    var isSaving: Boolean = false,
    var previousDrawMode: DrawMode = DrawMode.Brush,
    var previousShape: Shapes = Shapes.None
) : BaseData()
