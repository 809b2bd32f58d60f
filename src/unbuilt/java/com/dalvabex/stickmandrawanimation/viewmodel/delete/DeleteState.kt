/*
 * Dialog state; isProject picks project or frame analytics and defaults to true.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.delete

import com.dalvabex.stickmandrawanimation.base.BaseState

data class DeleteState (
    val isProject : Boolean = true
): BaseState()
