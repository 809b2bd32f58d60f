/*
 * Offer screen data: an ads Job created uncancelled, and a no-ads flag.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.offer

import com.dalvabex.stickmandrawanimation.shared.base.BaseData
import kotlinx.coroutines.Job

data class OfferData(
    var adsJob: Job = Job(),
    var isAdsFree: Boolean = false,
) : BaseData()
