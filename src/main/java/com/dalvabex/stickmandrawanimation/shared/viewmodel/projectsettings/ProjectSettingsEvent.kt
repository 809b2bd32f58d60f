/*
 * Declares the project settings callbacks: load and save state hooks, button clicks, and changes
 * to the name text and its focus.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.projectsettings

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

/**
 * Screen callbacks.
 */
interface ProjectSettingsEvent : BaseEvent {

    // Life cycle callbacks
    fun onLoadState()

    fun onSaveState()

    fun onClickFpsButton()

    /**
     * Receives the name text at submit time, apart from the per-edit value given to
     * onChangeProjectName.
     */
    fun onClickButtonSubmit(nameText: String)
    fun onClickPreviousButton()
    fun onClickButtonBackground()
    fun onClickNextButton()
    fun onChangeProjectName(newProjectName: String)
    fun onChangeFocusEditText(isFocused: Boolean)
    fun onBackPressed()
}
