/*
 * Drives a project settings screen. The editable name and the MP4/GIF choice live in data, the
 * screen reads them through the state StateFlow, and one-off navigation and dialogs go out through
 * the effect SharedFlow. Clicks that leave the screen raise adsRepository.countAds; once it is
 * above 1 and the user is not ads-free, an interstitial is shown first, and the destination is
 * kept in data.screenAfterInterstitial until an ad callback emits it. Submitting flows through
 * onCheckProjectForSavePreview and onSavePreview, which save the settings and then leave.
 * onSaveState cancels the jobs that onLoadState stores, so it follows a load.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.projectsettings

import com.dalvabex.stickmandrawanimation.base.BaseSEEDViewModel
import com.dalvabex.stickmandrawanimation.core.repository.settings.SettingsRepository
import com.dalvabex.stickmandrawanimation.database.repository.backgrounds.BackgroundRepository
import com.dalvabex.stickmandrawanimation.image.ImageHelper
import com.dalvabex.stickmandrawanimation.models.DrawObject
import com.dalvabex.stickmandrawanimation.repository.AdsRepository
import com.dalvabex.stickmandrawanimation.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.usecase.AnalyticsUseCases
import com.dalvabex.stickmandrawanimation.util.getBackgroundPath
import com.dalvabex.stickmandrawanimation.util.getFolderFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProjectSettingsViewModel(
    private val adsRepository: AdsRepository,
    private val backgroundRepository: BackgroundRepository,
    private val analyticsUseCases: AnalyticsUseCases,
    private val storageRepository: StorageRepository,
    private val imageHelper: ImageHelper,
    private val settingsRepository: SettingsRepository,
    private val projectRepository: ProjectRepository
) : BaseSEEDViewModel<ProjectSettingsState, ProjectSettingsEffect, ProjectSettingsEvent, ProjectSettingsData>(),
    ProjectSettingsEvent {

    override val data = ProjectSettingsData()
    /**
     * The ViewModel is its own event handler, so the screen calls the override methods below
     * directly on it.
     */
    override val event = this

    private val _state = MutableStateFlow(ProjectSettingsState())
    override val state = _state.asStateFlow()

    /**
     * No replay is set, so an effect emitted while nothing is collecting is dropped rather than
     * kept for a later collector.
     */
    private val _effect = MutableSharedFlow<ProjectSettingsEffect>()
    override val effect = _effect.asSharedFlow()

    // Offers the sale reward dialog once the interstitial counter reaches 3
    private fun checkSaleRewardDialog() {
        // The counter passes 3 before the delayed block is launched, so a later onLoadState within
        // the 500 ms delay does not offer the dialog a second time.
        if (adsRepository.interstitialCount == 3) {
            adsRepository.interstitialCount++
            viewModelScope.launch {
                delay(500)
                _effect.emit(ProjectSettingsEffect.OnShowSaleRewardDialog)
            }
        }
    }

    override fun onBackPressed() {
        // The counter is raised, but this path pops straight away without asking
        // getBackPressedEffect for an interstitial.
        adsRepository.countAds++
        data.projectName = null
        viewModelScope.launch { _effect.emit(ProjectSettingsEffect.OnPopBackStack) }
    }

    override fun onChangeProjectName(newProjectName: String) {
        data.projectName = newProjectName
    }

    override fun onClickButtonBackground() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(getBackgroundButtonEffect())
        }
        analyticsUseCases.sendBtnBackground()
    }

    override fun onClickButtonSubmit(nameText: String?) {
        adsRepository.countAds++

        val projectName = data.projectName ?: projectRepository.currentProject.name

        _state.update { it.copy(projectName = projectName, isSubmitting = true) }

        // The blank check uses the text passed in, not projectName. On this path isSubmitting
        // is reset to false.
        if (nameText.isNullOrBlank()) {
            _state.update { it.copy(isSubmitting = false) }
            viewModelScope.launch {
                _effect.emit(ProjectSettingsEffect.OnShowEmptyNameState)
            }
        } else {
            // Only a non-blank name reaches the save chain, and isSubmitting stays true until
            // onSavePreview resets it.
            onCheckProjectForSavePreview()
        }
    }

    override fun onClickFpsButton() {
        adsRepository.countAds++
        viewModelScope.launch {
            _effect.emit(getFpsButtonEffect())
        }
        analyticsUseCases.sendBtnFpsLimit()
    }

    /**
     * Next switches to GIF and Previous switches back to MP4; the state is rebuilt only when the
     * flag really changes, so repeated clicks do nothing.
     */
    override fun onClickNextButton() {
        if (data.isMp4Format) {
            data.isMp4Format = false
            viewModelScope.launch {
                emitNewProjectState()
            }
        }
    }

    override fun onClickPreviousButton() {
        if (!data.isMp4Format) {
            data.isMp4Format = true
            viewModelScope.launch {
                emitNewProjectState()
            }
        }
    }

    override fun onLoadState() {
        analyticsUseCases.setCurrentScreen("ProjectSettings")
        adsRepository.emitIsAdsFreeState()
        // This collector runs until onSaveState cancels it, keeping data.isAdsFree current for the
        // ad checks in the effect getters.
        data.adsJob = viewModelScope.launch {
            adsRepository.isAdsFree.collect { data.isAdsFree = it }
        }

        data.isNewExist = backgroundRepository.isNewBackgroundExist()
        data.backgroundPath = getBackgroundPath(projectRepository.currentProject.id)

        // A name that survived an earlier load is kept, together with the format, because only the
        // back and save paths clear it.
        if (data.projectName == null) {
            data.projectName = projectRepository.currentProject.name
            data.isMp4Format = projectRepository.currentProject.isMp4Format
        }

        data.newProjectJob = viewModelScope.launch {
            emitNewProjectState()
        }

        checkSaleRewardDialog()
        onCheckGetNewStickers()
    }

    override fun onSaveState() {
        data.newProjectJob.cancel()
        data.adsJob.cancel()
    }

    /**
     * A failed interstitial still sends the user on to the destination that was stored before the
     * ad was requested.
     */
    override fun onSendAdIntFail(placementId: String, errorCode: Int) {
        viewModelScope.launch {
            analyticsUseCases.sendAdIntFail(data.toScreen, placementId, errorCode)
            _effect.emit(data.screenAfterInterstitial)
        }
    }

    override fun onSendAdIntPaid(placementId: String, price: Float) {
        analyticsUseCases.sendAdIntPaid(placementId, data.toScreen, price)
    }

    override fun onSendAdIntShow(placementId: String) {
        // Showing an ad resets the click counter and raises interstitialCount, the value that
        // checkSaleRewardDialog compares with 3.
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

    internal fun getBackPressedEffect(): ProjectSettingsEffect {
        // For example, a countAds of 1 that the caller raises to 2 with the user not ads-free
        // gives 2 > 1, so this returns OnShowInterstitial and stores OnPopBackStack to be emitted
        // after the ad. At 1 the method pops straight back.
        return if (adsRepository.countAds > 1 && !data.isAdsFree) {
            data.toScreen = "project"
            data.screenAfterInterstitial = ProjectSettingsEffect.OnPopBackStack
            ProjectSettingsEffect.OnShowInterstitial
        } else {
            ProjectSettingsEffect.OnPopBackStack
        }
    }

    private fun getBackgroundButtonEffect(): ProjectSettingsEffect {
        // It follows the same rule as getBackPressedEffect. toScreen labels the analytics events,
        // and screenAfterInterstitial is what the ad callbacks emit.
        return if (adsRepository.countAds > 1 && !data.isAdsFree) {
            data.toScreen = "BackgroundChoose"
            data.screenAfterInterstitial = ProjectSettingsEffect.OnShowBackgroundChooseScreen
            ProjectSettingsEffect.OnShowInterstitial
        } else {
            ProjectSettingsEffect.OnShowBackgroundChooseScreen
        }
    }

    private fun getFpsButtonEffect(): ProjectSettingsEffect {
        return if (adsRepository.countAds > 1 && !data.isAdsFree) {
            data.toScreen = "DialogFps"
            data.screenAfterInterstitial = ProjectSettingsEffect.OnShowFpsScreen
            ProjectSettingsEffect.OnShowInterstitial
        } else {
            ProjectSettingsEffect.OnShowFpsScreen
        }
    }

    private fun onCheckGetNewStickers() {
        if (settingsRepository.isShowNewFramesThanks) {
            viewModelScope.launch {
                delay(1000)
                _effect.emit(ProjectSettingsEffect.OnShowNewFramesThanksDialog)
            }
        }
    }

    /**
     * Images are only rebuilt when imageHelper holds none. The frames are loaded from storage,
     * turned into images at the project's size, and onSavePreview runs from the innermost
     * callback. When images already exist, the method saves at once.
     */
    private fun onCheckProjectForSavePreview() {
        val currentProject = projectRepository.currentProject
        if (imageHelper.imageList.isEmpty()) {
            val frameSize = currentProject.countFrame
            val folder = getFolderFrame(currentProject.folder)
            // The list gets one empty undo list per frame, matching the frameSize passed to
            // loadProject.
            val mUndoList = List(currentProject.countFrame) { mutableListOf<DrawObject>() }

            storageRepository.loadProject(
                frameSize,
                folder,
                mUndoList
            ) { backupList: List<List<DrawObject>> ->
                imageHelper.onGenerateImageList(
                    currentProject.width,
                    currentProject.height,
                    backupList
                ) {
                    onSavePreview()
                }
            }
        } else {
            onSavePreview()
        }
    }

    internal fun onSavePreview() {
        // Everything below runs in the save callback, so the settings are written and the screen
        // leaves only after saveProject reports back.
        imageHelper.saveProject(projectRepository.currentProject) {
            data.projectName?.let {
                projectRepository.onSaveProjectSettings(
                    data.isMp4Format,
                    it
                )
            }
            // Clearing the name makes the next onLoadState read it again from the current project.
            data.projectName = null
            _state.update { it.copy(isSubmitting = false) }
            viewModelScope.launch {
                // The exit goes through getBackPressedEffect, so a save can also trigger an
                // interstitial.
                _effect.emit(getBackPressedEffect())
            }
        }
    }

    /**
     * A whole new state is built rather than copied, so it replaces any earlier state fields. A
     * project fps of 12 gives the label "12 fps", and the format label follows isMp4Format.
     */
    private suspend fun emitNewProjectState() {
        _state.emit(
            ProjectSettingsState(
                "${projectRepository.currentProject.fps} fps",
                data.projectName ?: "",
                data.isChangeBackgroundColor,
                data.isNewExist,
                data.backgroundPath,
                false,
                data.isMp4Format,
                if (data.isMp4Format) "MP4" else "GIF"
            )
        )
    }
}
