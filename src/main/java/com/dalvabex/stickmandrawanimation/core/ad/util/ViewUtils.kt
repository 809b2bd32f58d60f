/*
 * Helpers for ad containers: measuring the usable window width in dp, toggling visibility on views
 * that may be null, and changing FrameLayout children without doing so during a layout pass.
 */
package com.dalvabex.stickmandrawanimation.core.ad.util

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

fun Activity.getAdWidth(): Int {
    val width: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val windowInsets = windowMetrics.windowInsets
        val insets = windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
        )
        // The width subtracts navigation-bar and cutout insets even while they are hidden, e.g.
        // 1080 px bounds with 0 left and 126 right gives 954 px.
        width = windowMetrics.bounds.width() - (insets.left + insets.right)
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }
    return pxToDp(width)

}

/**
 * Float division followed by toInt truncates: 954 px at density 2.75 is 346.9, which becomes 346
 * dp.
 */
fun Activity.pxToDp(pixValue: Int) = (pixValue / resources.displayMetrics.density).toInt()

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

internal fun FrameLayout.runWhenSafeToModify(block: (frameLayout: FrameLayout) -> Unit) {
    // While a layout pass is running, the change is deferred to the view's message queue instead
    // of running immediately.
    if (isInLayout) {
        post { block(this) }
    } else {
        block(this)
    }
}

internal fun FrameLayout.removeAllChildrenSafely() {
    while (childCount != 0) {
        removeViewAt(0)
    }
}

internal fun View.removeFromParentSafely() {
    (parent as? ViewGroup)?.removeView(this)
}
