package com.dalvabex.stickmandrawanimation.viewmodel.needopenframes

import com.dalvabex.stickmandrawanimation.base.BaseData

/**
 * isClose is set after a rewarded ad is shown and cleared by onLoadState or onSaveState.
 */
data class NeedOpenFramesData(
    var isClose: Boolean = false
) : BaseData()
