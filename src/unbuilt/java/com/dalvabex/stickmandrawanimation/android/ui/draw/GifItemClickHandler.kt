/*
 * Forwards each Gif it receives to DrawEvent.onClickGifItem, acting as a (Gif) -> Unit callback.
 */
package com.dalvabex.stickmandrawanimation.android.ui.draw

import com.dalvabex.stickmandrawanimation.model.Gif
import com.dalvabex.stickmandrawanimation.viewmodel.draw.DrawEvent

internal class GifItemClickHandler(private val event: DrawEvent) : (Gif) -> Unit {
    override fun invoke(item: Gif) = event.onClickGifItem(item)
}
