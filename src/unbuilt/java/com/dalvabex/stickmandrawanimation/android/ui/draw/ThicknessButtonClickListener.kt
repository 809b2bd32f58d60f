/*
 * Implements View.OnClickListener by calling DrawEvent.onClickThicknessButton on every click,
 * whichever view was clicked.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import android.view.View

import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

internal class ThicknessButtonClickListener(private val event: DrawEvent) : View.OnClickListener {
    override fun onClick(v: View) = event.onClickThicknessButton()
}
