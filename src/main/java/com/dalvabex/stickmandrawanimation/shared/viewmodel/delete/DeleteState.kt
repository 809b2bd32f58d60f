/*
 * Dialog state; isProject picks project or frame wording and analytics.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.delete

import com.dalvabex.stickmandrawanimation.shared.base.BaseState

data class DeleteState(
    val isProject: Boolean = true,
) : BaseState()
