/*
 * Reports a newly snapped list position as an integer index.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(pos: Int)
}
