/*
 * User actions of the delete dialog: reload the target kind, cancel, or confirm.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.delete

import com.dalvabex.stickmandrawanimation.base.BaseEvent

interface DeleteEvent: BaseEvent {
    fun onLoadState()
    fun onClickCancelBtn()
    fun onClickDeleteBtn()
}
