/*
 * Holds the flag that makes the frames dialog close again when reloaded.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.needopenframes

import com.dalvabex.stickmandrawanimation.shared.base.BaseData

data class NeedOpenFramesData(
    var isClose: Boolean = false
) : BaseData()
