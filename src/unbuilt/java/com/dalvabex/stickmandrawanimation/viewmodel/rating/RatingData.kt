/*
 * Keeps the last chosen star rating, which stays 0 until a star is clicked.
 */
package com.dalvabex.stickmandrawanimation.viewmodel.rating

import com.dalvabex.stickmandrawanimation.base.BaseData

data class RatingData(var rating: Int = 0) : BaseData()
