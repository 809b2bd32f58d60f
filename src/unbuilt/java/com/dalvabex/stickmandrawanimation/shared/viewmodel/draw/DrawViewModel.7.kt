package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.data.project.models.DeleteScreenState
import com.dalvabex.stickmandrawanimation.data.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawMode
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.getRewardSp
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import com.dalvabex.stickmandrawanimation.shared.model.DrawReward
import com.dalvabex.stickmandrawanimation.shared.model.Sticker
import com.dalvabex.stickmandrawanimation.shared.model.StickersRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DrawViewModel :
    BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent, KoinComponent, BillingHandler {

    internal lateinit var projectRepository: ProjectRepository
    internal lateinit var drawRepository: DrawRepository
    private lateinit var sendAnalyticsEventUseCases: SendAnalyticsEventUseCases
    private lateinit var toolTutorialRepository: ToolTutorialRepository
    private lateinit var lockStickersPackRepository: LockStickersPackRepository
    private lateinit var deleteRepository: DeleteRepositoryImpl
    private lateinit var mainScope: CoroutineScope

    internal lateinit var adsRepository: AdsRepository

    internal lateinit var _state: MutableStateFlow<DrawState>
    private lateinit var state: StateFlow<DrawState>
    internal lateinit var _effect: MutableSharedFlow<DrawEffect>

    /**
     * Brush and eraser each keep their own thickness; every other mode shares the shape value.
     */
    private fun getThicknessProgress(): Int {
        return when (_state.value.drawObject.drawMode) {
            DrawMode.Brush -> data.thicknessProgressBrush
            DrawMode.Eraser -> data.thicknessProgressEraser
            else -> data.thicknessProgressShape
        }
    }

    private fun getThicknessText(): String {
        return when (_state.value.drawObject.drawMode) {
            DrawMode.Brush -> data.thicknessTextBrush
            DrawMode.Eraser -> data.thicknessTextEraser
            else -> data.thicknessTextShape
        }
    }

    private fun resetStickerCheck() {
        // Replaces the packs with a fresh StickersRes list, discarding the selection marks set by
        // onClickSticker.
        data.stickerPacks = StickersRes().resStickersPack
    }

    /**
     * Hides every panel and dialog and resets all panel scales to 1.0.
     */
    private fun DrawState.closeAllPanels() = copy(
        isVisibleColorPanel = false,
        frameListScale = 1.0f,
        isEnableLeftPanel = false,
        leftPanelScale = 1.0f,
        isVisibleColorPickerDialog = false,
        isVisibleStickersPanel = false,
        isVisibleAnimationList = false,
        isVisibleSettings = false,
        isVisibleThicknessPanel = false,
        toolsPanelScale = 1.0f,
        isVisibleSticker = false,
    )

    override fun onClickStickerPackItem(stickerPack: StickerPack) {
        // Each of these user actions adds one to the ads counter.
        adsRepository.countAds++
        // Pack 5 is unlocked by the new frames timer, the other locked packs by a reward
        if (stickerPack.isLocked && stickerPack.id != 5) {
            // Locked packs other than 5 are not opened; the chosen pack and its reward are stored
            // in data.drawReward for the reward flow.
            viewModelScope.launch {
                sendAnalyticsEventUseCases(Send.BtnStickerPackUnlock(stickerPack.icon))
                data.drawReward = DrawReward.Sticker(getRewardSp(stickerPack.id), stickerPack.id)
                _effect.emit(DrawEffect.OnShowReward)
            }
            return
        }

        sendAnalyticsEventUseCases(Send.BtnStickerPack(stickerPack.icon))

        data.currentGroupSticker = stickerPack.id

        // This flag makes onClickSticker open the new frames dialog instead of selecting a sticker
        // while pack 5 is still locked.
        if (stickerPack.id == 5) {
            data.is24StickerPackLocked = stickerPack.isLocked
        }

        updateStickerPackList()
    }

    override fun onClickSticker(sticker: Sticker) {
        if (data.currentGroupSticker == 5 && data.is24StickerPackLocked) {
            onClickNewFrameButton()
            return
        }

        // Starts from a fresh StickersRes list each time, so exactly the clicked sticker ends up
        // selected across all packs and earlier selections are dropped.
        val stickerList = ArrayList<List<Sticker>>()

        stickerList.addAll(StickersRes().resStickersPack)

        val updatedStickerList = stickerList.map { list ->
            list.map { stickerItem ->
                stickerItem.copy(isSelected = stickerItem == sticker)
            }
        }

        data.stickerPacks = updatedStickerList

        _state.update {
            it.copy(
                isEnableLeftPanel = false,
                leftPanelScale = 1.0f,
                isVisibleColor = isVisibleColor(DrawMode.Sticker),
                isVisibleThickness = isVisibleThickness(DrawMode.Sticker),
                stickerPacks = data.stickerPacks[data.currentGroupSticker],
                drawObject = it.drawObject.copy(
                    drawMode = DrawMode.Sticker,
                    stickerName = sticker.imageName
                ),
            )
        }

        sendAnalyticsEventUseCases(
            Send.BtnSticker(
                packId = sticker.groupId,
                codeId = sticker.id
            )
        )
    }

    override fun onClickNewFrameButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowNewFramesDialog)
        }
    }

    override fun onStopNewFramesTimer() {
        // The timer ending is what unlocks pack 5.
        lockStickersPackRepository.updateLockStickersPack(5)
        _state.update {
            it.copy(isStartNewFramesTimer = false)
        }
    }

    override fun onSetIsScroll(isScroll: Boolean) {
        viewModelScope.launch {
            onSetIsScrollBody(isScroll, this@DrawViewModel)
        }
    }

    override fun onSelectFrame(position: Int) {
        mainScope.launch {
            onSelectFrameBody(position, this@DrawViewModel)
        }

        // Training projects do not advance the tool tutorial on frame selection.
        if (projectRepository.getCurrentProject().trainingProject == null) {
            toolTutorialRepository.onClickNewFrameButton()
        }
    }

    override fun onItemLongPress() {
        toolTutorialRepository.onClickNewFrameButton()
    }

    override fun onAddNewFrame(position: Int) {
        adsRepository.countAds++
        mainScope.launch {
            // The frame is inserted before it is selected, and countFrame is read after the
            // insert, so the analytics event reports the new count.
            drawRepository.onAddNewFrame(position)
            // Runs onSelectFrame again, so the tutorial step may fire twice.
            onSelectFrame(position)

            sendAnalyticsEventUseCases(Send.EvAddFrame(projectRepository.getCurrentProject().countFrame))
            _effect.emit(DrawEffect.OnUpdateListsAfterAddNewFrame(position))
        }

        toolTutorialRepository.onClickNewFrameButton()
    }

    override fun onDeleteFrame(position: Int) {
        adsRepository.countAds++

        data.deleteScreenJob.cancel()

        deleteRepository.setProject(project = false) // code which determines what kind of deletion it is. Whether the project or the frame is deleted

        // Subscribed before the delete screen is shown, and cancels itself after the first
        // emission of any kind, so a non-frame answer also ends it without deleting.
        data.deleteScreenJob = deleteRepository.getDeleteSharedFlow().onEach {
            if (it is DeleteScreenState.OnDeleteFrame) {
                onDeleteFrameState(position)
            }
            data.deleteScreenJob.cancel()
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            _effect.emit(DrawEffect.OnShowDeleteScreen)
        }
    }

    private fun onDeleteFrameState(position: Int) {

        mainScope.launch {
            drawRepository.onDeleteFrame(position)
        }
    }

}
