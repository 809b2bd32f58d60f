/*
 * Tracks which adapter position a SnapHelper has snapped to during a RecyclerView scroll, and
 * scrolls a list so a chosen position sits on the snap point. The listener keeps isScroll, which
 * scroll state changes set, and posSelectedItem, the last position it reported. onScrolled
 * recomputes the snap only while isScroll is true, and each callback fires only when its value
 * changes.
 */
package com.dalvabex.stickmandrawanimation.ui.draw.adapter

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**Reports the snapped position and the scrolling state of a RecyclerView.*/
class SnapOnScrollListener(
        private val snapHelper: SnapHelper,
        posSelectedItem: Int,
        private val onSnapPositionChange: (Int) -> Unit,
        private val onScrollState: (Boolean) -> Unit
) : RecyclerView.OnScrollListener() {
    private var isScroll = false
    var posSelectedItem = 0
    init {
        this.posSelectedItem = posSelectedItem
    }
    private fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView):Int{
        // Returns NO_POSITION when there is no layout manager or when no view sits at the snap
        // point.
        val layoutManager = recyclerView.layoutManager?:return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager)?:return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private fun onSnapPositionCalculate(recyclerView: RecyclerView){
        var snapPosition = getSnapPosition(snapHelper, recyclerView)
        // The last item is never selected; step back to the one before it
        if(recyclerView.adapter!=null&&snapPosition == recyclerView.adapter!!.itemCount - 1){
            // With 5 items, a snap to index 4 scrolls to 3, and 3 is the position that gets
            // compared and reported.
            recyclerView.scrollToPosition(--snapPosition)
        }
        if(posSelectedItem != snapPosition){
            Log.d("PositionIsScrolled", "snapPosition: $snapPosition, isScrolled: $isScroll")
            posSelectedItem = snapPosition
            onSnapPositionChange(snapPosition)
        }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only moves between idle and any moving state are reported, so going from dragging to
        // settling causes no callback.
        if((newState != RecyclerView.SCROLL_STATE_IDLE) != isScroll){
            isScroll = (newState != RecyclerView.SCROLL_STATE_IDLE)
            onScrollState(isScroll)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if(isScroll){
            onSnapPositionCalculate(recyclerView = recyclerView)
        }
    }
}

fun RecyclerView.snapToPosition(pos: Int, snapHelper: SnapHelper){
    // Posted to the view's message queue. scrollToPosition brings the item on screen, then the
    // SnapHelper's distance from that item's view to the snap point is scrolled off.
    post {
        scrollToPosition(pos)
        val calculateDistance: (Int) -> Unit = outer@{ position ->
            val layoutManager = layoutManager?:return@outer
            val newSnapView = layoutManager.findViewByPosition(position)?:return@outer
            val distanceToSnap = snapHelper.calculateDistanceToFinalSnap(layoutManager, newSnapView)
                    ?: return@outer
            val distanceX = distanceToSnap[0]
            val distanceY = distanceToSnap[1]
            // A zero distance on both axes means the view is already snapped, so no scroll is
            // made.
            if (distanceX != 0 || distanceY != 0) {
                scrollBy(distanceX, distanceY)
            }
        }
        calculateDistance(pos)
    }
}
