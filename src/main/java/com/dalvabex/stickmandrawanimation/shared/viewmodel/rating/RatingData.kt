/*
 * Holds the star count the user last picked, outside observed state.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.rating

import com.dalvabex.stickmandrawanimation.shared.base.BaseData

data class RatingData(var rating: Int = 0) : BaseData()
