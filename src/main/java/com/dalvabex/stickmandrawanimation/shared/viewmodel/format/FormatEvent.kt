/*
 * Actions the format screen can send: change the format by an integer, go back with or without
 * saving it, and save or load state.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.format

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface FormatEvent : BaseEvent {
    fun onChangeFormat(newFormat: Int)
    fun onBackPressed()
    fun onBackPressedWithSaveFormat()
    fun onSaveState()
    fun onLoadState()
}
