/*
 * Callbacks the delete dialog calls: load state, confirm deletion, or cancel.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.delete

import com.dalvabex.stickmandrawanimation.shared.base.BaseEvent

interface DeleteEvent : BaseEvent {
    fun onLoadState()
    fun onClickDeleteBtn()
    fun onClickCancelBtn()
}
