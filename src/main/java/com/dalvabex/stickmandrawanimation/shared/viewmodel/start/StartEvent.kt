/*
 * Declares the calls the start screen makes into its handler: clicks on buttons, menus, lessons
 * and projects, ad lifecycle reports, and state load and save. It only declares signatures, so
 * each implementer decides what a call does. Project actions take the whole Project.MyProject,
 * while settings and long click take only its id.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.start

import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent
import com.dalvabex.stickmandrawanimation.shared.model.TooltipButtonState

interface StartEvent: BaseEvent {
    fun onShowLessonDrawScreen()
    fun onSettingsProjectClick(projectId: Int)
    fun onLongClickProject(projectId: Int)
    fun onSendAllAdIntFailed()
    fun onClickRateButton()
    /**
     * The AdRew and AdInt groups mirror each other: paid reports a price per placementId, show and
     * start take the placementId alone, and fail adds an integer error code.
     */
    fun onSendAdRewPaid(placementId: String, price: Float)
    fun onSendAdRewShow(placementId: String)
    fun onSendAdRewStart(placementId: String)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onLoadState()
    fun onSaveState()
    fun onSendAdIntTrig(placementId: String)
    fun onClickButtonPolicy()
    fun onClickProjectsButton()
    fun onClickLessonsButton()
    fun onClickBtnOkServerError()
    fun onClickNewLesson(lessonId: Int, width: Int)
    /**
     * Takes the lesson together with a tooltip button state, the same pair that
     * StartEffect.OnShowLessonTooltip carries.
     */
    fun onClickTooltipLessonButton(lesson: Project.Lesson, tooltipButtonState: TooltipButtonState)
    fun onClickChangeLessonButton(lesson: Project.Lesson, tooltipButtonState: TooltipButtonState)
    fun onClickSettingsButton()
    fun onClickTurnOffAdsButton()
    fun onClickLevelButton()
    fun onClickLayoutLevel()
    fun onClickLayoutSettings()
    fun onClickBillingButton()
    fun onClickNewProjectMain(name: String, width: Int)
    fun onClickNewProjectComingSoon(name: String, width: Int)
    fun onClickDeleteProject(project: Project.MyProject)
    fun onClickCopyProject(project: Project.MyProject)
    fun onClickShareGifProject(project: Project.MyProject)
    fun onClickItemProject(project: Project.MyProject)
    fun onClickEditProject(project: Project.MyProject)
}
