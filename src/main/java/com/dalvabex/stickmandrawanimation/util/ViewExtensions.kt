package com.dalvabex.stickmandrawanimation.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import kotlin.random.Random

/**
 * Tags are checked in the order given. A fragment that is found but not added is skipped. Returns
 * null if no tag matches.
 */
fun Fragment.activeFragment(vararg tag: String): Fragment? {
    tag.forEach { currentTag ->
        val fragment = childFragmentManager.findFragmentByTag(currentTag)
        if (fragment != null && fragment.isAdded) {
            return fragment
        }
    }

    return null
}

/**
 * Grows the view from zero to full size around its own centre over 500 ms, slowing towards the
 * end; a random delay of 50 to 399 ms staggers items bound at the same moment.
 */
fun View.startItemListAnimation() {
    startAnimation(
        ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500L
            startOffset = Random.nextLong(50L, 400L)
            interpolator = DecelerateInterpolator()
        }
    )
}

inline fun View.onClick(crossinline block: () -> Unit) {
    setOnClickListener { block.invoke() }
}

/**
 * Replaces any listener already set. Start and repeat events are ignored.
 */
inline fun Animation.onAnimationEnd(crossinline endAnimation: () -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) = endAnimation()

        override fun onAnimationRepeat(animation: Animation) {}
    })
}
