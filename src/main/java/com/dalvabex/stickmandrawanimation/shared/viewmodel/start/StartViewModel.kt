/*
 * Drives the app's start screen: it collects the project and lesson listing into a StateFlow of
 * StartState and sends one-off UI commands through a SharedFlow of StartEffect. Click handlers
 * either update the state or create and open a lesson or project through the project and draw
 * repositories. Every navigation passes through getNextScreenEffect, which may put an interstitial
 * ad in front of the target screen, parking that target in data until an ad callback emits it. The
 * data holder carries the shared mutable flags across calls: menu visibility, chosen width, reward
 * mode, pending screen and running jobs. Ad callbacks at the end read those flags to log analytics
 * and unlock lessons after a rewarded ad.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.start

import com.dalvabex.stickmandrawanimation.data.project.models.DeleteScreenState
import com.dalvabex.stickmandrawanimation.data.project.repository.DeleteRepositoryImpl
import com.dalvabex.stickmandrawanimation.data.variant.util.AdsLogicManager
import com.dalvabex.stickmandrawanimation.domain.common.models.BackgroundType
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.domain.common.models.StartScreenProjects
import com.dalvabex.stickmandrawanimation.domain.common.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.AnalyticsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.LessonsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.MyProjectsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.SettingsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StartScreenRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.TooltipId
import com.dalvabex.stickmandrawanimation.domain.common.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.domain.common.util.folderFrame
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lastcolors.UpdateLastColorsUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.lessons.IsCurrentLessonBlackUseCase
import com.dalvabex.stickmandrawanimation.domain.content.usecase.projects.GetLastProjectLesson
import com.dalvabex.stickmandrawanimation.domain.content.usecase.projects.GetProjectsFlowUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.resource.LessonNameString
import com.dalvabex.stickmandrawanimation.shared.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.shared.billing.BillingHandler
import com.dalvabex.stickmandrawanimation.shared.mapping.MapTabState
import com.dalvabex.stickmandrawanimation.shared.model.TooltipButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Acts as its own StartEvent implementation and as the billing handler, so the screen calls the
 * click and ad callback methods directly on this object.
 */
internal class StartViewModel(
    private val adsRepository: AdsRepository,
    private val adsLogicManager: AdsLogicManager,
    private val lessonsRepository: LessonsRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val settingsRepository: SettingsRepository,
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases,
    private val storageRepository: StorageRepository,
    private val projectRepository: ProjectRepository,
    private val lessonNameString: LessonNameString,
    private val getProjectsFlowUseCase: GetProjectsFlowUseCase,
    private val updateLastColorsUseCase: UpdateLastColorsUseCase,
    private val startScreenRepository: StartScreenRepository,
    private val deleteRepository: DeleteRepositoryImpl,
    private val drawRepository: DrawRepository,
    private val mainScope: CoroutineScope,
    private val analyticsRepository: AnalyticsRepository,
    private val mapTabState: MapTabState,
    private val isIosUseCase: IsIosUseCase,
    private val isCurrentLessonBlackUseCase: IsCurrentLessonBlackUseCase,
    private val getLastProjectLesson: GetLastProjectLesson
) : BaseSEEDViewModel<StartState, StartEffect, StartEvent, StartData>(),
    StartEvent, BillingHandler {

    /**
     * The view model is also the event sink, so events go straight to the override methods below.
     */
    override val event: StartEvent = this
    /**
     * Mutable, non-observable scratch state shared by handlers: menu flags, currentWidth, reward
     * mode, the pending interstitial target and the active jobs.
     */
    override val data: StartData = StartData()

    /**
     * Backing state, updated only with update/copy, so each change publishes a new immutable
     * StartState.
     */
    private val _state = MutableStateFlow(StartState())
    override val state: StateFlow<StartState> = _state.asStateFlow()

    /**
     * No replay or buffer is configured, so emit suspends until a collector takes each effect.
     */
    private val _effect = MutableSharedFlow<StartEffect>()
    override val effect: SharedFlow<StartEffect> = _effect.asSharedFlow()

    /**
     * Runs each time the screen loads: it restarts project collection, logs the start event and
     * may queue the thanks and rate dialogs.
     */
    override fun onLoadState() {
        // Records "Start" as the current screen name in settings.
        settingsRepository.currentScreen = "Start"
        adsRepository.emitIsAdsFreeState()
        // Shows the banner only when the tab already in state is Projects; the initial StartState
        // decides this on the first load, before any projects arrive.
        adsRepository.isShowBanner = _state.value.tabState is TabState.Projects
        // Cancels any earlier project collection before starting a new one, so reloading does not
        // stack collectors.
        observeProjects()
        sendAnalyticsEventUseCases.invoke(Send.EvStart)
        // Counts screen loads in settings; nothing in this class reads the counter.
        settingsRepository.bigCount++
        onCheckGetNewStickers()
        onTryShowRateDialog()
        // Both menus are treated as closed after a reload, so the next settings or level click
        // emits a Show effect.
        data.isShowingSettingsMenu = false
        data.isShowingLevelMenu = false
    }

    /**
     * Called for each project emission, so the sale dialog check runs every time the listing
     * changes, not once per screen.
     */
    private suspend fun tryOnShowSaleRewardDialog(
        isAdsFree: Boolean
    ) {
        // The ads-free flag is stored before the early return, so data.adsFree tracks every
        // emission.
        data.adsFree = isAdsFree
        // adsLogicManager makes the decision from the current interstitial count.
        val shouldShowSaleRewardDialog = adsLogicManager.shouldShowSaleRewardDialog(
            interstitialCount = adsRepository.interstitialCount
        )
        // Ads-free users never see the sale dialog, whatever the manager decides.
        if (isAdsFree || !shouldShowSaleRewardDialog) return
        // The one-second wait also delays the state update in onCollectProjects, which runs only
        // after this returns.
        delay(1000)
        // Raising the interstitial count feeds the next shouldShowSaleRewardDialog call.
        adsRepository.interstitialCount++
        _effect.emit(StartEffect.OnShowSaleRewardDialog)
    }

    /**
     * Shows the rate dialog at most once: after it is emitted the flag is cleared.
     */
    private fun onTryShowRateDialog() {
        viewModelScope.launch {
            // Example: with isShowRateDialog true and countCompletedLesson at 2, 2 >=
            // SHOW_RATE_COUNT_LESSON, so the dialog shows; at 1 it does not.
            if (settingsRepository.isShowRateDialog &&
                settingsRepository.countCompletedLesson >= SHOW_RATE_COUNT_LESSON
            ) {
                _effect.emit(StartEffect.OnShowRateDialog)
                // The flag is cleared only after emit returns, that is, once a collector has taken
                // the effect.
                settingsRepository.isShowRateDialog = false
            }
        }
    }

    /**
     * Nothing here clears isShowNewFramesThanks, so the dialog is emitted on every load while the
     * flag stays set.
     */
    private fun onCheckGetNewStickers() {
        if (!settingsRepository.isShowNewFramesThanks) return
        viewModelScope.launch {
            // Waits one second before emitting the dialog effect.
            delay(1000)
            _effect.emit(StartEffect.OnShowNewFramesThanksDialog)
        }
    }

    /**
     * Keeps one live collection of the projects flow, held in data.myProjectJob so onSaveState and
     * later loads can cancel it.
     */
    private fun observeProjects() {
        data.myProjectJob.cancel()
        // flowOn moves only the upstream producer to IO; onCollectProjects runs in viewModelScope.
        data.myProjectJob = getProjectsFlowUseCase.invoke()
            .flowOn(Dispatchers.IO)
            .onEach(::onCollectProjects)
            .launchIn(viewModelScope)
    }

    /**
     * Maps one StartScreenProjects snapshot into StartState and gives the sale dialog a chance to
     * show.
     */
    private suspend fun onCollectProjects(
        startScreenProjects: StartScreenProjects
    ) {
        // Both the dialog check and the state update run on the main dispatcher, in that order.
        withContext(Dispatchers.Main) {
            tryOnShowSaleRewardDialog(startScreenProjects.isAdsFree)
            _state.update {
                // The tab comes from the stored tabPosition through mapTabState, so tab clicks
                // only show up here once the flow emits again.
                it.copy(
                    modules = startScreenProjects.modules,
                    projects = startScreenProjects.projects,
                    tabState = mapTabState(startScreenProjects.tabPosition),
                    isAdsFree = startScreenProjects.isAdsFree,
                    isAdsFreeByMoney = startScreenProjects.isAdsFreeByMoney,
                    isExistBilling = !startScreenProjects.isAdsFreeByMoney &&
                            adsRepository.isExistBilling(),
                    currentLevel = startScreenProjects.currentLevel,
                    nextLevel = startScreenProjects.nextLevel,
                    progressLevel = startScreenProjects.progressLevel,
                )
            }
        }
    }

    /**
     * Toggles the settings menu and first closes the level menu, so only one menu is open at a
     * time.
     */
    override fun onClickSettingsButton() {
        viewModelScope.launch {
            adsRepository.countAds++
            if (data.isShowingLevelMenu) {
                onHideLevelMenu()
            }
            if (data.isShowingSettingsMenu) {
                _effect.emit(StartEffect.HideSettingsMenu)
            } else {
                _effect.emit(StartEffect.ShowSettingsMenu)
            }
            // The flag flips only after the effect is emitted, so it matches what the UI was last
            // told.
            data.isShowingSettingsMenu = !data.isShowingSettingsMenu
        }
    }

    /**
     * A tap on the settings layout only closes the menu; it never opens it.
     */
    override fun onClickLayoutSettings() {
        viewModelScope.launch {
            adsRepository.countAds++
            onHideSettingsMenu()
        }
    }

    /**
     * Clears the flag before emitting, so a click arriving while emit suspends sees the menu as
     * closed.
     */
    private suspend fun onHideSettingsMenu() {
        data.isShowingSettingsMenu = false
        _effect.emit(StartEffect.HideSettingsMenu)
    }

    /**
     * Mirrors onClickSettingsButton for the level menu, and logs the current level only when
     * opening it.
     */
    override fun onClickLevelButton() {
        viewModelScope.launch {
            adsRepository.countAds++
            if (data.isShowingSettingsMenu) {
                onHideSettingsMenu()
            }
            if (data.isShowingLevelMenu) {
                _effect.emit(StartEffect.HideLevelMenu)
            } else {
                // Uses the level from the last collected state; before any emission this is the
                // StartState default.
                val level = _state.value.currentLevel
                sendAnalyticsEventUseCases.invoke(Send.BtnCheckLevel(level))
                _effect.emit(StartEffect.ShowLevelMenu)
            }
            data.isShowingLevelMenu = !data.isShowingLevelMenu
        }
    }

    /**
     * Like onClickLayoutSettings, this only closes the level menu.
     */
    override fun onClickLayoutLevel() {
        viewModelScope.launch {
            adsRepository.countAds++
            onHideLevelMenu()
        }
    }

    private suspend fun onHideLevelMenu() {
        data.isShowingLevelMenu = false
        _effect.emit(StartEffect.HideLevelMenu)
    }

    /**
     * Policy navigation also goes through getNextScreenEffect, so it can be preceded by an
     * interstitial.
     */
    override fun onClickButtonPolicy() {
        adsRepository.countAds++
        viewModelScope.launch {
            val effect = getNextScreenEffect(
                screen = "Policy",
                screenEffect = StartEffect.ShowPolicyInfoScreen
            )
            _effect.emit(effect)
        }
    }

    /**
     * Logs the purchase button with source "settings" before asking the UI to show the billing
     * dialog.
     */
    override fun onClickBillingButton() {
        adsRepository.countAds++
        sendAnalyticsEventUseCases.invoke(Send.BtnPurchase("settings"))
        viewModelScope.launch {
            _effect.emit(StartEffect.ShowBillingDialog)
        }
    }

    /**
     * Only logs the completed purchase; ads-free status reaches state later through the projects
     * flow.
     */
    override fun onPurchaseCompleted() {
        viewModelScope.launch {
            sendAnalyticsEventUseCases.invoke(Send.EvPurchase("settings"))
        }
    }

    override fun onClickRateButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(StartEffect.OnShowRateDialog)
        }
    }

    /**
     * Opens the sale reward dialog on demand, bypassing the checks in tryOnShowSaleRewardDialog.
     */
    override fun onClickTurnOffAdsButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(StartEffect.OnShowSaleRewardDialog)
        }
    }

    /**
     * Position 0 is the projects tab and turns the banner on; onClickLessonsButton uses position 1
     * and turns it off.
     */
    override fun onClickProjectsButton() {
        adsRepository.countAds++
        adsRepository.isShowBanner = true
        startScreenRepository.changeTabPosition(0)
        sendAnalyticsEventUseCases.invoke(Send.BtnMainScreen(0))
    }

    /**
     * Unlike the projects button, the tab change and analytics here run inside a coroutine.
     */
    override fun onClickLessonsButton() {
        adsRepository.countAds++
        adsRepository.isShowBanner = false
        viewModelScope.launch {
            startScreenRepository.changeTabPosition(1)
            sendAnalyticsEventUseCases.invoke(
                Send.BtnMainScreen(1)
            )
        }
    }

    /**
     * Picks how to react to a tapped lesson from its flags; the width is stored for any project
     * created later.
     */
    override fun onClickNewLesson(lessonId: Int, width: Int) {
        adsRepository.countAds++
        mainScope.launch {
            // If the id is not among the loaded lessons, the tap is dropped with no analytics
            // event.
            val selectedLesson = findLessonById(lessonId) ?: return@launch
            // Stored in data because onCreateNewLesson and onClickAdClosedLessonButton read the
            // width from there.
            data.currentWidth = width

            // Order matters, since the first matching branch wins. A completed lesson always shows
            // the repeat tooltip, even if locked. A Magic lesson that is available gets the ad
            // tooltip when locked and the gold tooltip when unlocked. Any other available,
            // unlocked lesson is created at once.
            when {
                selectedLesson.isCompleted -> onShowRepeatLesson(selectedLesson)
                selectedLesson.lessonType is LessonType.Magic &&
                        selectedLesson.isAvailable &&
                        selectedLesson.isLocked -> onShowClosedAdLesson(selectedLesson)
                selectedLesson.lessonType is LessonType.Magic &&
                        selectedLesson.isAvailable &&
                        !selectedLesson.isLocked -> onShowGoldAiLesson(selectedLesson)
                selectedLesson.isAvailable && !selectedLesson.isLocked ->
                    onCreateNewLesson(selectedLesson)
                // Reached only when the lesson is unavailable or locked; isRewind sends it to the
                // ad tooltip before the availability checks below.
                selectedLesson.isRewind -> onShowClosedAdLesson(selectedLesson)
                selectedLesson.lessonType is LessonType.Magic && !selectedLesson.isAvailable ->
                    onShowLockedLesson(selectedLesson)
                // Example: lesson 5 that is unavailable, whose lesson 4 is also unavailable, shows
                // the locked tooltip; if lesson 4 is available, the next branches decide.
                !isPreviousAvailable(selectedLesson) ->
                    onShowLockedLesson(selectedLesson)
                // An unavailable lesson whose previous lesson is available is created directly
                // when unlocked, or offered for an ad when locked.
                selectedLesson.isLocked -> onShowClosedAdLesson(selectedLesson)
                else -> onCreateNewLesson(selectedLesson)
            }
            // Logged for every found lesson, whichever branch ran.
            sendAnalyticsEventUseCases.invoke(Send.BtnLesson(selectedLesson))
        }
    }

    /**
     * Flattens modules into levels into lessons and returns the first lesson with the id, or null
     * if none is loaded.
     */
    private fun findLessonById(lessonId: Int): Project.Lesson? {
        return _state.value.modules
            .flatMap { module -> module.levels }
            .flatMap { level -> level.lessons }
            .find { it.id == lessonId }
    }

    /**
     * Treats ids as consecutive: the previous lesson is id minus one, searched across every module
     * and level.
     */
    private fun isPreviousAvailable(lesson: Project.Lesson): Boolean {
        val previousLessonId = lesson.id - 1
        // Example: a lesson with id 0 gives -1, so it counts as having an available predecessor.
        if (previousLessonId < 0) return true
        return _state.value.modules.any { module ->
            module.levels.any { level ->
                level.lessons.any { itemLesson ->
                    itemLesson.id == previousLessonId && itemLesson.isAvailable
                }
            }
        }
    }

    /**
     * The redraw tooltip offers an Opened button, which leads to onClickTooltipLessonOpenedButton.
     */
    private suspend fun onShowRepeatLesson(lesson: Project.Lesson) {
        _effect.emit(
            StartEffect.OnShowLessonTooltip(
                lesson = lesson,
                tooltipId = "redraw_tooltip",
                tooltipButtonState = TooltipButtonState.Opened
            )
        )
    }

    /**
     * Magic and ordinary lessons get different tooltip ids, but both use the AdClosed button that
     * starts the rewarded ad path.
     */
    private suspend fun onShowClosedAdLesson(lesson: Project.Lesson) {
        val isAi = lesson.lessonType is LessonType.Magic
        val tooltipId = if (isAi) { TooltipId.LOCKED_COLOR_MAGIC } else { TooltipId.LOCKED_LESSON_TIP_2 }
        _effect.emit(
            StartEffect.OnShowLessonTooltip(
                lesson = lesson,
                tooltipId = tooltipId,
                tooltipButtonState = TooltipButtonState.AdClosed
            )
        )
    }

    /**
     * An unlocked Magic lesson uses the same color magic tooltip as the locked one, but with an
     * Opened button.
     */
    private suspend fun onShowGoldAiLesson(lesson: Project.Lesson) {
        _effect.emit(
            StartEffect.OnShowLessonTooltip(
                lesson = lesson,
                tooltipId = TooltipId.LOCKED_COLOR_MAGIC,
                tooltipButtonState = TooltipButtonState.Opened
            )
        )
    }

    /**
     * Creates a lesson project and prepares drawing, but emits no navigation effect itself;
     * onShowLessonDrawScreen produces OnShowDrawScreen.
     */
    private suspend fun onCreateNewLesson(lesson: Project.Lesson) {
        // With the server off, a Magic lesson only raises the server error flag and nothing is
        // created.
        if (lesson.lessonType is LessonType.Magic && !analyticsRepository.isServerOn) {
            _state.update {
                it.copy(
                    isShowingServerError = true
                )
            }
            return
        }
        // isLoading stays true until getNextScreenEffect clears it on the way to the next screen.
        _state.update {
            it.copy(isLoading = true)
        }
        val name = lessonNameString.getLessonName(lesson.name)
        // The "/projects/p" prefix matches the P_PATH pattern that the copy methods later rewrite
        // per project id.
        projectRepository.onCreateLesson(
            name = name,
            width = data.currentWidth,
            lesson = lesson,
            folderName = "/projects/$P_PATH"
        )
        // Called after the project is created, so the draw repository starts from the new project.
        drawRepository.initProject()
        projectRepository.onSetLessonCreated()
        // The job is stored so getNextScreenEffect and emitScreenAfterInterstitial can wait for it
        // before opening the draw screen, and so onOpenItemProject can cancel it.
        data.createBackgroundJob = mainScope.launch {
            // No background layer is added for a black lesson or an AI lesson.
            if (!isCurrentLessonBlackUseCase.invoke() &&
                !projectRepository.currentProject.isAiLesson) {
                drawRepository.addBackgroundLayer(isIos = isIosUseCase.invoke())
            }
        }
        // Runs right after launching the background job, without waiting for it.
        onSaveBackgroundColor()
        // Clears the lesson's new marker only once the project has been set up.
        lessonsRepository.setNotNew(lesson.id)
    }

    /**
     * Refreshes the recent colours, then asks the UI to save the initial background for the
     * current project.
     */
    private suspend fun onSaveBackgroundColor() {
        updateLastColorsUseCase.invoke()
        _effect.emit(
            StartEffect.SaveBackgroundColor(
                colorBackground = UNSELECTED_AMOUNT,
                width = projectRepository.currentProject.width,
                height = projectRepository.currentProject.width,
                backgroundPath = getBackgroundPath(projectRepository.currentProject.id),
                pathFolderFrame = projectRepository.currentProject.folder.folderFrame
            )
        )
    }

    /**
     * The Blocked button does nothing when tapped, so this tooltip is information only.
     */
    private suspend fun onShowLockedLesson(lesson: Project.Lesson) {
        val isAi = lesson.lessonType is LessonType.Magic
        val tooltipId = if (isAi) { TooltipId.LOCKED_GRAY_MAGIC } else { TooltipId.LOCKED_LESSON_TIP }
        _effect.emit(
            StartEffect.OnShowLessonTooltip(
                lesson = lesson,
                tooltipId = tooltipId,
                tooltipButtonState = TooltipButtonState.Blocked
            )
        )
    }

    /**
     * Routes the tooltip button by its state; every tap counts toward countAds.
     */
    override fun onClickTooltipLessonButton(
        lesson: Project.Lesson,
        tooltipButtonState: TooltipButtonState
    ) {
        viewModelScope.launch {
            adsRepository.countAds++
            when(tooltipButtonState) {
                TooltipButtonState.Blocked -> {}
                TooltipButtonState.Opened -> onClickTooltipLessonOpenedButton(lesson)
                TooltipButtonState.AdClosed -> {
                    // Marks the next reward as a full lesson unlock rather than a repeat unlock,
                    // which decides what onSendAdRewShow does.
                    data.isRewardRepeatLocked = false
                    onClickAdClosedLessonButton(lesson)
                    sendAnalyticsEventUseCases.invoke(Send.BtnLessonReward(lesson))
                }
            }
        }
    }

    /**
     * Handles the Opened button: Magic lessons are created at once, and ordinary lessons may first
     * need a rewarded ad to repeat.
     */
    private suspend fun onClickTooltipLessonOpenedButton(
        lesson: Project.Lesson
    ) {
        if (lesson.lessonType is LessonType.Magic) {
            onCreateNewLesson(lesson)
        } else {
            // A repeat-locked lesson goes down the reward path with the repeat flag set, so the
            // reward later clears the repeat lock instead of unlocking the lesson.
            if (lesson.isRepeatLocked) {
                data.isRewardRepeatLocked = true
                onClickAdClosedLessonButton(lesson)
            } else {
                // Sets the repeat lock before creating, so the next repeat of this lesson will
                // need a reward.
                lessonsRepository.setIsRepeatLocked(lessonName = lesson.name, locked = true)
                onCreateNewLesson(lesson)
            }
        }
        // Logged for both Magic and ordinary lessons, including the reward path.
        sendAnalyticsEventUseCases.invoke(Send.BtnLessonRestart(lesson))
    }

    /**
     * Creates the lesson project first so projectRepository.currentLesson holds this lesson, which
     * the reward callbacks read for the unlock and the reward name.
     */
    private suspend fun onClickAdClosedLessonButton(lesson: Project.Lesson) {
        val name = lessonNameString.getLessonName(lesson.name)
        projectRepository.onCreateLesson(
            name = name,
            width = data.currentWidth,
            lesson = lesson,
            folderName = "/projects/$P_PATH"
        )
        // Unlike onCreateNewLesson, this does not init drawing or start a background job; it only
        // asks the UI to show the rewarded ad.
        _effect.emit(StartEffect.OnShowReward)
        sendAnalyticsEventUseCases.invoke(Send.BtnTrainingUnlock(lesson.name))
    }

    /**
     * Reopens the last saved project for this lesson when one exists, otherwise creates a new one.
     */
    override fun onClickChangeLessonButton(
        lesson: Project.Lesson,
        tooltipButtonState: TooltipButtonState
    ) {
        // Runs synchronously, so getLastProjectLesson and any old-project copy happen on the
        // calling thread.
        adsRepository.countAds++
        var project = getLastProjectLesson(lesson.name)
        if (project != null) {
            // An old project is copied to a new id and folder before being opened.
            project = if (project.isOld) {
                copyOldLessonProject(myProject = project)
            } else {
                project
            }
            // The server check applies to the copied project too, so a copy may exist even when
            // opening is refused.
            if (!analyticsRepository.isServerOn && project.isAiLesson) {
                _state.update {
                    it.copy(
                        isShowingServerError = true
                    )
                }
                return
            }
            onOpenItemProject(project)
        } else {
            viewModelScope.launch {
                onCreateNewLesson(lesson)
            }
        }
    }

    /**
     * Example: project 3 in "/projects/p3" with next id 7 is copied to "/projects/p7", inserted
     * with id 7 and isOld false, and returned.
     */
    private fun copyOldLessonProject(myProject: Project.MyProject): Project.MyProject {
        val selectedId = myProjectsRepository.getNextId()
        val newFolder = myProject.folder.replace(
            oldValue = "$P_PATH${myProject.id}",
            newValue = "$P_PATH$selectedId"
        )
        // The files are copied before the record is inserted, so the new entry points to a folder
        // that already exists.
        storageRepository.copyProject(
            oldFolder = myProject.folder,
            newFolder = newFolder
        )
        val updatedProject = myProject.copy(
            id = selectedId,
            folder = newFolder,
            isOld = false
        )
        myProjectsRepository.insertMyProject(updatedProject)
        return updatedProject
    }

    /**
     * Opens the draw screen for a lesson, possibly after an interstitial, waiting for the
     * background job first.
     */
    override fun onShowLessonDrawScreen() {
        viewModelScope.launch {
            val effect = getNextScreenEffect(
                screen = "training",
                screenEffect = StartEffect.OnShowDrawScreen
            )
            _effect.emit(effect)
        }
    }

    /**
     * Stops project collection and the tutorial job and restores the banner; onLoadState restarts
     * collection.
     */
    override fun onSaveState() {
        data.myProjectJob.cancel()
        data.tutorialJob.cancel()
        adsRepository.isShowBanner = true
    }

    /**
     * Both entry points share onClickNewProject and differ only in the analytics event they send.
     */
    override fun onClickNewProjectMain(name: String, width: Int) {
        onClickNewProject(name, width)
        sendAnalyticsEventUseCases.invoke(Send.BtnProject)
    }

    override fun onClickNewProjectComingSoon(name: String, width: Int) {
        onClickNewProject(name, width)
        sendAnalyticsEventUseCases.invoke(Send.BtnMainScreenProject)
    }

    /**
     * Creates a blank project in mainScope and navigates to the new project screen.
     */
    private fun onClickNewProject(name: String, width: Int) {
        adsRepository.countAds++
        mainScope.launch {
            _state.update { it.copy(isLoading = true) }
            projectRepository.onCreateProject(
                name = name,
                width = width,
                folderName = "/projects/$P_PATH"
            )
            // No background job is started here, so any wait in getNextScreenEffect concerns only
            // an earlier lesson job.
            drawRepository.initProject()
            val effect = getNextScreenEffect(
                screen = "NewProject",
                screenEffect = StartEffect.ShowNewProjectScreen
            )
            _effect.emit(effect)
            // Resets the stored background type to NONE after the navigation effect has been
            // emitted.
            settingsRepository.typeBackground = BackgroundType.NONE
        }
    }

    /**
     * Tapping a selected project clears the selection; tapping any other project opens it.
     */
    override fun onClickItemProject(project: Project.MyProject) {
        sendAnalyticsEventUseCases.invoke(Send.BtnProject)
        adsRepository.countAds++
        if (project.isSelected) {
            startScreenRepository.changeSelectedPosition(UNSELECTED_AMOUNT)
        } else {
            // AI projects cannot be opened while the server is off; the server error flag is
            // raised instead.
            if (!analyticsRepository.isServerOn && project.isAiLesson) {
                _state.update {
                    it.copy(
                        isShowingServerError = true
                    )
                }
                return
            }
            onOpenItemProject(project)
        }
    }

    /**
     * Dismisses the server error and counts the tap toward countAds.
     */
    override fun onClickBtnOkServerError() {
        adsRepository.countAds++
        _state.update { it.copy(isShowingServerError = false) }
    }

    /**
     * Loads an existing project and opens the draw screen, possibly after an interstitial.
     */
    private fun onOpenItemProject(project: Project.MyProject) {
        mainScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            projectRepository.onClickProject(project, true)
            drawRepository.initProject()
            updateLastColorsUseCase.invoke()
            // The screen name used for ad analytics depends on whether the project is linked to a
            // training lesson.
            val screen = if (project.trainingProject == null) {
                "project"
            } else {
                "training"
            }
            // Cancelling any leftover lesson background job keeps getNextScreenEffect from waiting
            // on work for a different project.
            data.createBackgroundJob.cancel()
            val effect = getNextScreenEffect(
                screen = screen,
                screenEffect = StartEffect.OnShowDrawScreen
            )
            _effect.emit(effect)
        }
    }

    /**
     * Returns either the requested effect or OnShowInterstitial. In the interstitial case the
     * target is parked in data and isLoading stays true, until onSendAdIntShow or
     * onSendAllAdIntFailed clear it and emitScreenAfterInterstitial emits the parked target.
     */
    private suspend fun getNextScreenEffect(
        screen: String,
        screenEffect: StartEffect
    ): StartEffect {
        // Example: after two counted clicks countAds is 2, so a user who is not ads-free gets the
        // interstitial; onSendAdIntShow then resets the count to 0.
        if (adsRepository.countAds > 1 && !state.value.isAdsFree) {
            data.toScreen = screen
            data.screenAfterInterstitial = screenEffect
            return StartEffect.OnShowInterstitial
        }
        // The draw screen needs the background layer to be ready first
        while (
            data.createBackgroundJob.isActive &&
            screenEffect is StartEffect.OnShowDrawScreen
        ) {
            // Polls every 100 ms; any effect other than OnShowDrawScreen skips the wait.
            delay(100)
        }
        _state.update {
            it.copy(
                isLoading = false
            )
        }
        // The banner is turned back on for the next screen, including after onClickLessonsButton
        // turned it off.
        adsRepository.isShowBanner = true
        return screenEffect
    }

    /**
     * A long press selects the project by id; UNSELECTED_AMOUNT elsewhere clears the selection.
     */
    override fun onLongClickProject(projectId: Int) {
        adsRepository.countAds++
        startScreenRepository.changeSelectedPosition(projectId)
    }

    /**
     * Does the same as a long press: selects the project whose settings were tapped.
     */
    override fun onSettingsProjectClick(projectId: Int) {
        adsRepository.countAds++
        startScreenRepository.changeSelectedPosition(projectId)
    }

    /**
     * Opens the project with false for the second onClickProject argument, unlike the true used by
     * onOpenItemProject.
     */
    override fun onClickEditProject(project: Project.MyProject) {
        adsRepository.countAds++
        mainScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            startScreenRepository.changeSelectedPosition(UNSELECTED_AMOUNT)
            projectRepository.onClickProject(project, false)
            drawRepository.initProject()
            val effect = getNextScreenEffect(
                screen = "ProjectSettings",
                screenEffect = StartEffect.OnShowProjectSettingsScreen
            )
            _effect.emit(effect)
        }
    }

    /**
     * Prepares a project for sharing and picks the video or the regular share screen.
     */
    override fun onClickShareGifProject(project: Project.MyProject) {
        adsRepository.countAds++
        mainScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            startScreenRepository.changeSelectedPosition(UNSELECTED_AMOUNT)
            projectRepository.onClickProject(project, false)
            drawRepository.initProject()
            // The cached movie is deleted before the share screen opens.
            storageRepository.deleteCachePathMovie()
            val currentProject = myProjectsRepository.getProjectById(project.id)
            // If no project record is found, the project is treated as not MP4 and the regular
            // share screen is used.
            val isMp4Project = currentProject?.isMp4Format == true
            val screen = if (isMp4Project) {
                StartEffect.OnShowShareVideoScreen
            } else {
                StartEffect.OnShowShareScreen
            }
            val effect = getNextScreenEffect(
                screen = "Share",
                screenEffect = screen
            )
            _effect.emit(effect)
        }
    }

    /**
     * Duplicates a project's files and record under the next id and clears the selection.
     */
    override fun onClickCopyProject(project: Project.MyProject) {
        adsRepository.countAds++
        startScreenRepository.changeSelectedPosition(UNSELECTED_AMOUNT)
        val oldFolder = project.folder
        // Example: "Stickman fight scene" is 20 characters, so adding " copy" and taking 20 gives
        // back the same name.
        val projectName = "${project.name} copy".take(20)
        val nextId = myProjectsRepository.getNextId()
        // Rewrites the "p" plus id segment of the folder, as in copyOldLessonProject.
        val newFolder = oldFolder.replace(
            oldValue = "$P_PATH${project.id}",
            newValue = "$P_PATH${nextId}"
        )
        storageRepository.copyProject(oldFolder, newFolder)
        // The copy keeps every other field of the original, with selection turned off.
        val newProject = project.copy(
            id = nextId,
            folder = newFolder,
            name = projectName,
            isSelected = false
        )
        myProjectsRepository.insertMyProject(
            myProject = newProject
        )
    }

    /**
     * Shows the delete confirmation and waits for one result from deleteRepository.
     */
    override fun onClickDeleteProject(project: Project.MyProject) {
        adsRepository.countAds++
        deleteRepository.isProject = true
        // Any earlier wait for a delete answer is cancelled, so only the latest project can be
        // deleted.
        data.deleteScreenJob.cancel()
        // The collector is started before the delete screen effect, so it is already running when
        // the screen opens.
        data.deleteScreenJob = deleteRepository.deleteSharedFlow
            .onEach { deleteState ->
                if (deleteState is DeleteScreenState.OnDeleteProject) {
                    onDeleteProjectState(project)
                }
                // Cancels itself after the first emission, whatever it was, so one answer ends the
                // wait.
                data.deleteScreenJob.cancel()
            }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            _effect.emit(StartEffect.OnShowDeleteScreen)
        }
    }

    /**
     * Clears the selection, deletes the files, then removes the record by id.
     */
    private fun onDeleteProjectState(project: Project.MyProject) {
        startScreenRepository.changeSelectedPosition(UNSELECTED_AMOUNT)
        storageRepository.deleteProject(project.folder)
        myProjectsRepository.deleteProjectById(project.id)
    }

    /**
     * Interstitial analytics use data.toScreen, set when getNextScreenEffect chose the
     * interstitial.
     */
    override fun onSendAdIntTrig(placementId: String) {
        sendAnalyticsEventUseCases.invoke(
            Send.AdIntTrig(toScreen = data.toScreen, placementId = placementId)
        )
    }

    override fun onSendAdIntStart(placementId: String) {
        sendAnalyticsEventUseCases.invoke(
            Send.AdIntStart(toScreen = data.toScreen, placementId = placementId)
        )
    }

    /**
     * Resets countAds to 0, so at least two more counted clicks are needed before the next
     * interstitial.
     */
    override fun onSendAdIntShow(placementId: String) {
        mainScope.launch {
            adsRepository.countAds = 0
            adsRepository.interstitialCount++
            sendAnalyticsEventUseCases.invoke(
                Send.AdIntShow(toScreen = data.toScreen, placementId = placementId)
            )
            _state.update {
                it.copy(isLoading = false)
            }
        }
        // Launched separately from the mainScope work above, in viewModelScope.
        emitScreenAfterInterstitial()
    }

    /**
     * Emits the target parked by getNextScreenEffect, waiting for the background job first when it
     * is the draw screen.
     */
    private fun emitScreenAfterInterstitial() {
        viewModelScope.launch {
            // The draw screen needs the background layer to be ready first
            while (
                data.createBackgroundJob.isActive &&
                data.screenAfterInterstitial is StartEffect.OnShowDrawScreen
            ) {
                delay(100)
            }
            // Restores the banner as the direct path in getNextScreenEffect does; isLoading is
            // cleared by the calling callbacks.
            adsRepository.isShowBanner = true
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    /**
     * Only logs the failure; onSendAllAdIntFailed is what moves on to the parked screen.
     */
    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        sendAnalyticsEventUseCases.invoke(
            Send.AdIntFail(
                toScreen = data.toScreen,
                placementId = placementId,
                errorCode = errorCode
            )
        )
    }

    /**
     * When every interstitial attempt has failed, the parked screen is shown anyway, as after a
     * shown ad.
     */
    override fun onSendAllAdIntFailed() {
        mainScope.launch {
            _state.update {
                it.copy(isLoading = false)
            }
        }
        emitScreenAfterInterstitial()
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases.invoke(
            Send.AdIntPaid(
                placementId = placementId,
                toScreen = data.toScreen,
                price = price
            )
        )
    }

    /**
     * The reward name adds the repeat suffix when the current reward is for repeating a lesson.
     */
    override fun onSendAdRewStart(placementId: String) {
        sendAnalyticsEventUseCases.invoke(
            Send.AdRewStart(
                reward = getRewardName(),
                placementId = placementId,
            )
        )
    }

    /**
     * Grants the reward for projectRepository.currentLesson: in repeat mode it clears the repeat
     * lock, otherwise it unlocks the lesson.
     */
    override fun onSendAdRewShow(placementId: String) {
        viewModelScope.launch {
            // A rewarded ad also resets countAds, delaying the next interstitial.
            adsRepository.countAds = 0
            if (data.isRewardRepeatLocked) {
                lessonsRepository.setIsRepeatLocked(
                    lessonName = projectRepository.currentLesson.name,
                    locked = false
                )
            } else {
                lessonsRepository.unlockLesson(
                    projectRepository.currentLesson.name
                )
            }
            // Logged before the flag is reset, so the event name still carries the repeat suffix
            // in repeat mode.
            sendAnalyticsEventUseCases.invoke(
                Send.AdRewShow(
                    reward = getRewardName(),
                    placementId = placementId,
                )
            )
            // Resets to full-unlock mode for the next reward.
            data.isRewardRepeatLocked = false
        }
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        sendAnalyticsEventUseCases.invoke(
            Send.AdRewFail(
                reward = getRewardName(),
                placementId = placementId,
                errorCode = errorCode
            )
        )
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        sendAnalyticsEventUseCases.invoke(
            Send.AdRewPaid(
                placementId = placementId,
                reward = getRewardName(),
                price = price
            )
        )
    }

    /**
     * Example: for current lesson "Cat" in repeat mode the name is "Cat_repeat_unlock"; otherwise
     * it is "Cat".
     */
    private fun getRewardName(): String =
        "${projectRepository.currentLesson.name}${if (data.isRewardRepeatLocked) REPEAT_UNLOCK_PREFIX else ""}"

    private companion object {
        /**
         * Folder prefix; a project folder ends in this plus its id, which the copy methods
         * rewrite.
         */
        const val P_PATH = "p"
        /**
         * Suffix added to reward names for repeat unlocks.
         */
        const val REPEAT_UNLOCK_PREFIX = "_repeat_unlock"
        /**
         * Completed-lesson count from which the rate dialog may show.
         */
        const val SHOW_RATE_COUNT_LESSON = 2
        /**
         * Means no project is selected, and is passed as the colour in SaveBackgroundColor.
         */
        const val UNSELECTED_AMOUNT = -1
    }
}
