/*
 * Declares the start screen's callback contract: button clicks, project and lesson actions, saving
 * and loading state, and reports on interstitial and rewarded ad events.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.start

import com.dalvabex.stickmandrawanimation.base.BaseEvent
import com.dalvabex.stickmandrawanimation.models.Project

interface StartEvent : BaseEvent {
    fun onLoadState()
    fun onSaveState()
    fun onClickProjectButton()
    fun onClickLessonsButton()
    fun onClickNewLesson(trainingProject: Project.TrainingProject, width: Int)
    fun onClickSettingsButton()
    fun onClickBackButton()
    fun onClickButtonPolicy()
    fun onClickTutorLayoutBackground()
    /**
     * Long-click and settings callbacks take only an Int project id, while the item, copy, share,
     * edit and delete callbacks receive the whole Project.MyProject.
     */
    fun onLongClickProject(projectId: Int)
    fun onClickRateButton()
    fun onClickBillingButton()
    fun onClickTurnOffAdsButton()
    /**
     * The first and second lessons pass only a width, whereas onClickNewLesson also names the
     * Project.TrainingProject.
     */
    fun onClickFirstLesson(width: Int)
    fun onClickSecondLesson(width: Int)
    fun onClickItemProject(project: Project.MyProject)
    fun onClickNewProject(nameProject: String, width: Int)
    fun onClickCopyProject(project: Project.MyProject)
    /**
     * The ad reports split by kind, Int or Rew, and by stage: paid carries a Float price, fail an
     * Int error code, and show, start and trig only the placement id.
     */
    fun onSendAdIntPaid(placementId: String, price: Float)
    fun onSendAdRewPaid(placementId: String, price: Float)
    fun onSendAdIntFail(placementId: String, errorCode: Int)
    fun onSendAdRewFail(placementId: String, errorCode: Int)
    fun onSendAdIntShow(placementId: String)
    fun onSendAdRewShow(placementId: String)
    fun onSendAdIntStart(placementId: String)
    fun onSendAdRewStart(placementId: String)
    fun onSendAdIntTrig(placementId: String)
    fun onSettingsProjectClick(projectId: Int)
    fun onClickShareGifProject(project: Project.MyProject)
    fun onClickEditProject(project: Project.MyProject)
    fun onClickDeleteProject(project: Project.MyProject)
}
