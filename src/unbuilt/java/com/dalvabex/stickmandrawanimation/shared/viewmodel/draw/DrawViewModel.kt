package com.dalvabex.stickmandrawanimation.shared.viewmodel.draw

import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs.LockGifsRepository
import com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack.LockStickersPackRepository
import com.dalvabex.stickmandrawanimation.data.magic.cancelscreen.CancelScreenRepository
import com.dalvabex.stickmandrawanimation.data.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.project.repository.ExitLessonRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.tutorial.repository.ToolTutorialRepository
import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawSettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.CompleteLessonUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.wholedraw.IsWholeFramesDrawnUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress(
    "CyclomaticComplexMethod",
    "TooManyFunctions",
    "MagicNumber",
)
class DrawViewModel(
    internal val adsRepository: AdsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val settingsRepository: SettingsRepository,
    private val lockStickersPackRepository: LockStickersPackRepository,
    private val drawSettingsRepository: DrawSettingsRepository,
    private val lockGifsRepository: LockGifsRepository,
    private val lessonsRepository: LessonsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val storageRepository: StorageRepository,
    private val toolTutorialRepository: ToolTutorialRepository,
    internal val projectRepository: ProjectRepository,
    private val isIosUseCase: IsIosUseCase,
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase,
    private val deleteRepository: DeleteRepositoryImpl,
    private val isWholeFramesDrawnUseCase: IsWholeFramesDrawnUseCase,
    internal val drawRepository: DrawRepository,
    private val cancelScreenRepository: CancelScreenRepository,
    private val mainScope: CoroutineScope,
    private val humanAnimationsRepository: HumanAnimationsRepository,
    internal val completeLessonUseCase: CompleteLessonUseCase,
    private val exitLessonRepository: ExitLessonRepositoryImpl,
) : BaseSEEDViewModel<DrawState, DrawEffect, DrawEvent, DrawData>(),
    DrawEvent,
    KoinComponent,
    BillingHandler {

    private companion object {
        const val ADD_FRAME = 1
        const val ADD_FRAME_REWARD = "add_frame"
        const val DEFAULT_SIZE_DELAY = 1500L
        const val DELAY_BETWEEN_SAVING = 3000L
        const val ERROR_CODE_INTERNET_CONNECTION = 454
        const val GIF = "gif_"
        const val HALF_VISIBLE_ALPHA = 0.5f
        const val K_SHOW_THICKNESS = 0.012686567f
        const val MAX_THICKNESS = 70.0f
        const val MIN_THICKNESS = 3.0f
        const val TRACING_PAPER_SKELETON = "skeleton_template"
        const val VISIBLE_ALPHA = 1.0f
    }

    internal val _state: MutableStateFlow<DrawState> = MutableStateFlow(
        value = DrawState(),
    )
    override val state: StateFlow<DrawState> = _state.asStateFlow()

    // This is kept apart from DrawState and is false until refreshNewFrameButtonVisibility runs.
    private val _isNewFrameButtonVisible: MutableStateFlow<Boolean> =
        MutableStateFlow(value = false)
    val isNewFrameButtonVisible: StateFlow<Boolean> = _isNewFrameButtonVisible.asStateFlow()


    // With no replay or buffer, an effect emitted while nothing collects is lost, and emit waits
    // for active collectors to take the value.
    internal val _effect: MutableSharedFlow<DrawEffect> = MutableSharedFlow()
    override val effect: SharedFlow<DrawEffect> = _effect.asSharedFlow()

    // The view model is its own DrawEvent, so UI events call the methods of this class directly.
    override val event: DrawEvent = this

    override val data: DrawData = DrawData()

    // Koin's inject is lazy. The manager is resolved on first access, so Koin must be started with
    // a matching definition before any code touches it.
    private val adsLogicManager: AdsLogicManager by inject()

    // The observers are subscribed before tryReInitProject is launched. If
    // drawRepositorySharedFlow does not replay, states emitted before a collector exists are
    // dropped, so moving the re-init earlier could lose InitCanvas or Loading.
    override fun onLoadState() {
        adsRepository.emitIsAdsFreeState()
        observeAdsFree()
        observeToolTutorialState()
        observeDrawRepositoryState()
        observeCurrentColor()
        observeChangeProject()
        observeExitLessonState()
        setFirstState()
        // Re-init runs on mainScope, not viewModelScope, so cancelling the view model's scope does
        // not cancel it.
        mainScope.launch {
            drawRepository.tryReInitProject()
        }
    }

    // The list defaults to the committed state. A caller holding a newer list passes it here
    // before that list reaches _state.
    private fun refreshNewFrameButtonVisibility(
        stickerPackList: List<StickerPack> = _state.value.stickerPackList
    ) {
        // A missing pack with id 4 counts as locked
        val isLoked = stickerPackList.firstOrNull { it.id == 4 }?.isLocked ?: true
        // The button shows only while pack 4 is locked (or absent) and ads were not removed by
        // purchase. For example, unlocking pack 4 hides it even without the purchase.
        _isNewFrameButtonVisible.value = isLoked && !adsRepository.isAdsFreeByMoney()
    }

    private fun observeDrawRepositoryState() {
        // The previous collector is cancelled first so that calling onLoadState again leaves one
        // subscription. Two would render every repository state twice.
        data.drawRepositoryJob.cancel()
        data.drawRepositoryJob = drawRepository.drawRepositorySharedFlow
            .onEach(::renderDrawRepositoryState)
            .launchIn(viewModelScope)
    }

    // onEach suspends on this call, so each repository state is fully handled before the next one
    // is rendered, in emission order.
    internal suspend fun renderDrawRepositoryState(drawRepositoryState: DrawRepositoryState) {
        when (drawRepositoryState) {
            is DrawRepositoryState.None -> {
                onSetLoadingState(false)
            }
            is DrawRepositoryState.Loading -> {
                onSetLoadingState(true)
            }
            is DrawRepositoryState.InitCanvas -> {
                onLoadedState(
                    isAiFrameSelected = drawRepositoryState.isAiFrameSelected
                )
            }
            is DrawRepositoryState.OnSetPositionAfterDeleteFrame -> {
                onSetPositionAfterDeleteFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnSelectFrameAfterDeleteFrame -> {
                onSelectFrameAfterDeleteFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnSetCurrentFrame -> {
                onSetCurrentFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnUpdateDrawData -> {
                onUpdateDrawData(drawRepositoryState)
            }
            is DrawRepositoryState.OnNotifyFrameChanged -> {
                onNotifyFrameChanged(drawRepositoryState)
            }
            is DrawRepositoryState.OnAddNewFrameForGif -> {
                onAddNewFrameForGif(drawRepositoryState)
            }
            is DrawRepositoryState.OnUpdateUndoRedoButtons -> {
                onUpdateUndoRedoButtons(drawRepositoryState)
            }
            is DrawRepositoryState.OnSendEvDrawFrame -> {
                onSendEvDrawFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnUndoDrawCanvas -> {
                onUndoDrawCanvas(drawRepositoryState)
            }
            is DrawRepositoryState.OnSetOnionPosition -> {
                onSetOnionPosition(drawRepositoryState)
            }
            is DrawRepositoryState.OnRedoDrawCanvas -> {
                onRedoDrawCanvas(drawRepositoryState)
            }
            is DrawRepositoryState.OnUpdateSelectedFrame -> {
                onUpdateSelectedFrame(drawRepositoryState)
            }
            is DrawRepositoryState.OnGenerationPercent -> {
                onGenerationPercent(drawRepositoryState)
            }
            is DrawRepositoryState.OnDeleteAIFrames -> {
                onDeleteAIFrames()
            }
            is DrawRepositoryState.OnErrorNetworkConnection -> {
                onErrorNetworkConnection(drawRepositoryState)
            }
            is DrawRepositoryState.OnSomethingWentWrong -> {
                onSomethingWentWrong(drawRepositoryState)
            }
        }
    }

}
