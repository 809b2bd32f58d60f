package com.dalvabex.stickmandrawanimation.ui.background

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A card as tall as it is wide, so the background previews fill an even grid.
 */
class SquareCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
