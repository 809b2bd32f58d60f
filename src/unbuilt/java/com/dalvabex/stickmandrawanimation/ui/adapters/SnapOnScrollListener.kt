/*
 * Watches a RecyclerView that uses a SnapHelper and, each time scrolling stops, finds the adapter
 * position the helper snapped to and reports it when it differs from the last one. If the snapped
 * position is the last item, the list is moved back one item, so the last entry is never left as
 * the current position. Two extensions support this: one reads the snapped position, the other
 * scrolls to a position and removes any remaining snap offset.
 */
package com.dalvabex.stickmandrawanimation.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var posSelectedItem: Int,
    private var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
    ) : RecyclerView.OnScrollListener() {

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        var snapPosition = snapHelper.getSnapPosition(recyclerView)
        // With 10 items this is 9; a snap onto 9 is turned into 8 and the list scrolls back to it.
        val snapPositionDonNotDisplayPlaceholder = recyclerView.adapter?.itemCount?.minus(1)
        if (snapPositionDonNotDisplayPlaceholder != null) {
            if(snapPosition==snapPositionDonNotDisplayPlaceholder) {
                snapPosition--
                recyclerView.snapToPosition(snapPosition,snapHelper)

            }
        }
        // Reports only changes; posSelectedItem is public so the caller can set the starting
        // value.
        if (posSelectedItem != snapPosition) {
            posSelectedItem = snapPosition
            onSnapPositionChangeListener?.apply {
                onSnapPositionChange(snapPosition)
            }
        }


    }
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        // Checking only when the scroll becomes idle means one check per gesture instead of one
        // per frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }
}

internal fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Gives NO_POSITION when there is no layout manager or the helper picks no view.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

/**
 * Функция для прокручивания RecyclerView к позиции [pos], [snapHelper] если находиться не на
 * правильной позиции
 */
internal fun RecyclerView.snapToPosition(pos: Int,snapHelper: SnapHelper) {
    // scrollToPosition only brings the item on screen, so after layout the snap distance is
    // measured and any nonzero offset is scrolled away; if the view is not yet laid out, no
    // correction is made.
    post {
        scrollToPosition(pos)
        layoutManager?.apply {
            findViewByPosition(pos)?.let {
                val calculateDistanceToFinalSnap =
                    snapHelper.calculateDistanceToFinalSnap(this, it)!!
                if (calculateDistanceToFinalSnap[0] != 0 || calculateDistanceToFinalSnap[1] != 0)
                    this@snapToPosition.scrollBy(calculateDistanceToFinalSnap[0], calculateDistanceToFinalSnap[1])
            }
        }
    }
}
