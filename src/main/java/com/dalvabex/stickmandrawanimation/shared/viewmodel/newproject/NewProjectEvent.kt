/*
 * Declares the user actions and state save and load calls that the new-project screen sends to its
 * handler.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.newproject

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface NewProjectEvent : BaseEvent {
    fun onShowDrawScreenAfterSave()
    fun onBackPressed()
    fun onClickNextButton()
    fun onClickPreviousButton()
    fun onChangeFocusEditText(isFocused: Boolean)
    fun onSaveState()
    fun onLoadState()
    /**
     * Gets the name text directly, while onChangeProjectName reports edits.
     */
    fun onClickButtonSubmit(nameText: String)
    fun onChangeProjectName(newProjectName: String)
    fun onClickFpsButton()
    fun onClickFormatButton()
    fun onClickButtonBackground()
}
