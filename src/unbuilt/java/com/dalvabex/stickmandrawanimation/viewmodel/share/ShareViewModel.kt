/*
 * Drives the share screen for the current project and turns its frames into a video. loadProject
 * reads the frames from storage only when ImageHelper holds no images, and otherwise goes straight
 * to createVideo. The video is built with the background flag and a watermark sticker; its
 * completion callback clears loading and starts watching tutorial state. Screen state goes out
 * through a StateFlow and one-shot UI actions through a SharedFlow. Ad counters in AdsRepository
 * control interstitials and the sale dialog. ShareData holds the collector jobs and the pending
 * interstitial destination between onLoadState, onSaveState and the ad callbacks.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.share

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.models.DrawMode
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.models.Point
import com.dalvabex.stickmandrawanimation.models.Project
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.tutorial.data.TutorialState
import com.dalvabex.stickmandrawanimation.tutorial.repository.TutorialRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.usecase.IsIosUseCase
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ShareViewModel(
    private val adsRepository: AdsRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository,
    private val tutorialRepository: TutorialRepository,
    private val isIosUseCase: IsIosUseCase
) : BaseSEEDViewModel<ShareState, ShareEffect, ShareEvent, ShareData>(),
    ShareEvent {

    private companion object {
        const val WATERMARK_REWARD = "watermark"
        const val IC_WATERMARK = "ic_watermark"
    }

    private val _state = MutableStateFlow(ShareState())
    override val state = _state.asStateFlow()

    private val _effect = MutableSharedFlow<ShareEffect>()
    override val effect = _effect.asSharedFlow()

    /**
     * The view model implements ShareEvent itself, so the screen calls the overridden handlers
     * below directly on it.
     */
    override val event = this

    override val data = ShareData()

    private fun checkIsShowSaleRewardDialog() {
        // The dialog shows only when the count is exactly 3. The increment inside the coroutine
        // moves it past 3, so later tutorial-state emissions do not show the dialog again.
        if (adsRepository.interstitialCount == 3) {
            viewModelScope.launch {
                delay(500)
                adsRepository.interstitialCount++
                _effect.emit(ShareEffect.OnShowSaleRewardDialog)
            }
        }
    }

    private fun checkPlayVideo() {
        // The effect is chosen from isOpenVideo when this runs and sent 250 ms later. On re-entry
        // the screen resumes or stops playback to match the saved state.
        val effect = if (state.value.isOpenVideo) {
            ShareEffect.OnPlayVideo
        } else ShareEffect.OnStopPlayVideo

        viewModelScope.launch {
            delay(250)
            _effect.emit(effect)
        }
    }

    private fun createVideo() {
        // The progress callback feeds onSetProgress, and the completion callback runs
        // emitShareState. A rebuild from a background switch or watermark removal therefore also
        // restarts the tutorial collector.
        imageHelper.createVideo(
            projectRepository.currentProject,
            _state.value.isWithBackground,
            getWatermarkDrawObject(projectRepository.currentProject),
            { onSetProgress(it) },
            { emitShareState() }
        )
    }

    private fun emitShareState() {
        _state.update {
            it.copy(
                project = projectRepository.currentProject,
                isLoading = false,
                progress = 0f,
                progressText = "0%"
            )
        }
        // Tutorial observation starts only after a video has been built, so the watermark popup
        // never appears over the loading state.
        observeTutorialState()
    }

    /**
     * The watermark box is sized from the project. For a 1000x1000 project, left = 22, width =
     * 340, top = 1000 - (141.44 + 22) = 836.56, right = 362 and bottom = 978.
     */
    private fun getWatermarkDrawObject(currentProject: Project.MyProject): DrawObject {
        val left = currentProject.width * 0.022f
        val width = currentProject.width * 0.34f
        // The box height is 0.416 of its width. Top is that height plus the left margin above the
        // bottom edge, and the same margin is kept below it.
        val top = currentProject.height - (0.416f * width + left)
        val right = width + left
        val bottom = currentProject.height - left

        return DrawObject(
            fpsList = mutableListOf(
                if (isIosUseCase()) {
                    // On iOS the points are percentages of the project size. With the example
                    // above, the first point becomes (2.2, 83.656).
                    Point(
                        left / ( currentProject.width / 100f ),
                        top /  ( currentProject.height / 100f )
                    )
                } else {
                    Point(
                        left,
                        top
                    )
                },
                if (isIosUseCase()) {
                    // With the example numbers this gives (36.2, 97.8).
                    Point(
                        right / ( currentProject.width / 100f ),
                        bottom /  ( currentProject.height / 100f )
                    )
                } else {
                    // On other platforms raw coordinates are used, and the second point is pulled
                    // back by 50 in each axis, giving (312, 928) for the example.
                    Point(
                        right - 50f,
                        bottom - 50f
                    )
                }
            ),
            drawMode = DrawMode.Sticker,
            drawableName = IC_WATERMARK
        )
    }


    private fun loadProject() {
        // The flag is set before the async load so that a later onLoadState does not start a
        // second load. Only onBackPressed and onClickHomeButton clear it.
        data.isLoadedProject = true
        _state.update { it.copy(isLoading = true) }
        stringForTime()
        val currentProject = projectRepository.currentProject

        // Frames are read from storage only when no images are cached. onClickHomeButton clears
        // the cache, so the next project reloads from disk.
        if (imageHelper.imageList.isEmpty()) {
            val countFrame = currentProject.countFrame
            val folderName = currentProject.folder.getFolderFrame()

            // The list is created with countFrame empty entries before
            // storageRepository.loadProject receives it.
            val frameList = ArrayList<List<DrawObject>>(countFrame).apply {
                for (i in 0 until countFrame) add(ArrayList())
            }

            storageRepository.loadProject(countFrame, folderName, frameList) {
                imageHelper.onGenerateImageList(
                    currentProject.width,
                    currentProject.height,
                    it
                ) {
                    createVideo()
                }
            }

        } else {
            createVideo()
        }
    }

    private fun observeTutorialState() {
        // The previous collector is cancelled first, so repeated video builds leave only one
        // active collector.
        data.tutorialJob.cancel()
        data.tutorialJob = viewModelScope.launch {
            tutorialRepository.getTutorialStateFlow()
                .collect {
                    // Every tutorial state other than the watermark one falls through to the
                    // sale-dialog check.
                    if (it is TutorialState.OnShowWatermarkTutorial) {
                        _state.update { state -> state.copy(isWatermarkTutorialVisible = true) }
                    } else {
                        checkIsShowSaleRewardDialog()
                    }
                }
        }
    }

    private fun onCheckGetNewStickers() {
        val isShowNewFramesThanks = settingsRepository.isShowNewFramesThanks
        // The thank-you dialog for new frames comes 1 s after the screen loads, and only when the
        // settings flag is set.
        if (isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(1_000L)
                _effect.emit(ShareEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    private fun onSetProgress(newProgress: Float) {
        // progressText truncates rather than rounds: a progress of 42.9 shows as "42%".
        _state.update {
            it.copy(
                progress = newProgress,
                progressText = "${newProgress.toInt()}%"
            )
        }
    }

    private fun setIsVisibleWatermarkButton() {
        // The button shows only when ad removal was not bought and the project still carries a
        // watermark.
        val isWatermarkButtonVisible = !adsRepository.isAdsFreeByMoney()
                && projectRepository.currentProject.isWatermark
        _state.update { it.copy(isWatermarkButtonVisible = isWatermarkButtonVisible) }
    }

    private fun stringForTime() {
        // Playback length is integer milliseconds. For example, 45 frames at 12 fps gives 3750 ms,
        // which shows as "00:03" because the leftover milliseconds are dropped.
        val time = projectRepository.currentProject.countFrame * 1000 /
                projectRepository.currentProject.fps

        val timeText = time.toDuration(DurationUnit.MILLISECONDS)
            .toComponents { hours, minutes, seconds, _ ->
                val secondString = if (seconds.toString().length == 1) "0$seconds" else seconds.toString()
                val minuteString = if (minutes.toString().length == 1) "0$minutes" else minutes.toString()

                if (hours != 0L)
                    "${if (hours.toString().length == 1) "0$hours" else hours.toString()}" +
                            ":$minuteString" +
                            ":$secondString"
                else "$minuteString:$secondString"
            }

        _state.update {
            it.copy(
                timeText = timeText
            )
        }
    }

    override fun onBackPressed() {
        // Clearing the flag makes the next visit to this screen load the project again.
        data.isLoadedProject = false
        onClickStopMovieButton()
        viewModelScope.launch { _effect.emit(ShareEffect.OnPopBackStack) }
    }

    override fun onClickHomeButton() {
        data.isLoadedProject = false
        onClickStopMovieButton()
        viewModelScope.launch {
            tutorialRepository.onClickHomeButtonFromShareScreen(
                projectRepository.currentProject.trainingProject
            )

            // An interstitial is shown only after more than one counted interaction and when the
            // user is not ad-free. isAdsFree is kept current by the adsJob collector started in
            // onLoadState.
            if (adsRepository.countAds > 1 && !data.isAdsFree) {
                // The destination is stored so that onSendAdIntShow or onSendAdIntFail can
                // navigate after the ad, whether it shows or fails.
                data.apply {
                    toScreen = "Start"
                    screenAfterInterstitial = ShareEffect.OnShowHomeScreen
                }

                _effect.emit(ShareEffect.OnShowInterstitial)

            } else {
                _effect.emit(ShareEffect.OnShowHomeScreen)
            }

            analyticsUseCases.sendBtnHome()
            imageHelper.onClearImageList()
        }
    }

    override fun onClickMovieButton() {
        // countAds is raised by this and most other taps. onBackPressed, onClickHomeButton and
        // both share buttons also raise it indirectly through onClickStopMovieButton.
        adsRepository.countAds++
        _state.update { it.copy(isOpenVideo = true) }

        viewModelScope.launch {
            _effect.emit(ShareEffect.OnPlayVideo)
        }
    }

    override fun onClickPopupBackground() {
        adsRepository.countAds++
        _state.update { it.copy(isWatermarkTutorialVisible = false) }
        tutorialRepository.onCloseWatermarkTutorial()
    }

    override fun onClickRemoveWatermark() {
        adsRepository.countAds++
        _state.update { it.copy(isWatermarkTutorialVisible =  false) }
        tutorialRepository.onCloseWatermarkTutorial()

        viewModelScope.launch {
            _effect.emit(ShareEffect.OnShowReward)
        }
    }

    override fun onClickShareButton() {
        onClickStopMovieButton()

        val typeId =
            if (projectRepository.currentProject.isMp4Format) 5 else 6
        analyticsUseCases.sendBtnShare(typeId)

        viewModelScope.launch {
            _effect.emit(
                ShareEffect.OnShareResult(
                    projectRepository.currentProject.name,
                    isWithBackground = _state.value.isWithBackground
                )
            )
        }
    }

    override fun onClickShareSocialButton(id: Int) {
        onClickStopMovieButton()
        analyticsUseCases.sendBtnShare(id)

        viewModelScope.launch {
            _effect.emit(
                ShareEffect.OnShareResult(
                    name = projectRepository.currentProject.name,
                    bitmapPreviewName = id
                )
            )
        }
    }

    override fun onClickStopMovieButton() {
        adsRepository.countAds++
        _state.update { it.copy(isOpenVideo = false) }

        viewModelScope.launch {
            _effect.emit(ShareEffect.OnStopPlayVideo)
        }
    }

    override fun onLoadState() {
        data.run {
            setIsVisibleWatermarkButton()
            analyticsUseCases.setCurrentScreen("Share")

            // The collector copies the ads-free flag into data until onSaveState cancels it. Each
            // onLoadState starts a new collector.
            adsJob = viewModelScope.launch {
                adsRepository.isAdsFree
                    .collect {
                        isAdsFree = it
                    }
            }

            // The project loads only once per visit. Playback sync and the stickers check run on
            // every onLoadState.
            if (!isLoadedProject) loadProject()
            checkPlayVideo()
            onCheckGetNewStickers()
        }
    }

    override fun onSaveState() {
        data.apply {
            // Both collectors stop here. tutorialJob is started again only when a video build
            // completes.
            adsJob.cancel()
            tutorialJob.cancel()
        }
    }

    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(data.toScreen, placementId, errorCode)
            // A failed interstitial still sends the user on to the destination stored in
            // onClickHomeButton.
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    override fun onSendAdIntShow(placementId: String) {
        // Showing an interstitial resets the interaction count and moves interstitialCount toward
        // the value 3 that checkIsShowSaleRewardDialog looks for.
        adsRepository.countAds = 0
        adsRepository.interstitialCount++

        viewModelScope.launch {
            analyticsUseCases.sendAdIntShow(data.toScreen, placementId)
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntStart(placementId: String) {
        analyticsUseCases.sendAdIntStart(data.toScreen, placementId)
    }

    override fun onSendAdIntTrig(placementId: String) {
        analyticsUseCases.sendAdIntTrig(data.toScreen, placementId)
    }

    override fun onSendAdRewFail(placementId: String, errorCode: Int) {
        analyticsUseCases.sendAdRewFail(WATERMARK_REWARD, placementId, errorCode)
    }

    override fun onSendAdRewPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdRewPaid(placementId, WATERMARK_REWARD, price)
    }

    override fun onSendAdRewShow(placementId: String) {
        // A shown rewarded ad removes the project's watermark, hides the button and rebuilds the
        // video while the loading state is shown.
        projectRepository.deleteCurrentWatermark()
        _state.update {
            it.copy(
                isLoading = true,
                isWatermarkButtonVisible = false
            )
        }

        createVideo()
        analyticsUseCases.sendAdRewShow(WATERMARK_REWARD, placementId)
    }

    override fun onSendAdRewStart(placementId: String) {
        analyticsUseCases.sendAdRewStart(WATERMARK_REWARD, placementId)
    }

    override fun onSwitchBackground() {
        // Toggling the background sets loading on and rebuilds the video with the new flag, which
        // createVideo reads from state.
        _state.update {
            it.copy(
                isWithBackground = !it.isWithBackground,
                isLoading = true
            )
        }
        adsRepository.countAds++

        createVideo()
    }
}
