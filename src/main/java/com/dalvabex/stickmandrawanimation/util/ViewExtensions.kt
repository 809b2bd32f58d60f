/*
 * Collects small helpers for views, drawables, fragments and contexts. They cover a randomized
 * scale-in animation for list rows, lambda wrappers for listeners, visibility toggles that accept
 * null, and write-only extension properties that forward to setters. There is also fragment lookup
 * by tag, plus mapping of a difficulty level to a label and a color. The write-only properties
 * share noGetter and a getter hidden by deprecation, so reading them fails to compile, and
 * reaching the getter anyway throws.
 */
package com.dalvabex.stickmandrawanimation.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalvabex.stickmandrawanimation.R

import kotlin.DeprecationLevel
import kotlin.random.Random

/**
 * This message serves both as the deprecation text on the hidden getters and as the message of the
 * exception noGetter throws.
 */
const val NO_GETTER = "Property does not have a getter"

/**
 * Together with the pivot values below, these scale a view from nothing to full size around its
 * own center, since 0.5 is relative to self.
 */
const val ANIMATION_FROM_X = 0.0f
const val ANIMATION_FROM_Y = 0.0f
const val ANIMATION_TO_X = 1.0f
const val ANIMATION_TO_Y = 1.0f
const val ANIMATION_PROVIDE_X_VALUE = 0.5f
const val ANIMATION_PROVIDE_Y_VALUE = 0.5f
const val ANIMATION_DURATION = 500L
/**
 * Random.nextLong excludes the upper bound, so the start delay falls between 50 and 399 ms.
 */
const val ANIMATION_OFFSET_FROM = 50L
const val ANIMATION_OFFSET_UNTIL = 400L

/**
 * Any level other than these two, including 1 or 0, falls through to the lite text and color
 * below.
 */
const val HARD = 3
const val NORMAL = 2

const val ACTIVE_TAB_WIDTH_PERCENT = 0.6068f
const val ACTIVE_TAB_HEIGHT_PERCENT = 0.5685f
const val INACTIVE_TAB_WIDTH_PERCENT = 0.2814f
const val INACTIVE_TAB_HEIGHT_PERCENT = 0.2506f

fun View.startItemListAnimation() {
    startAnimation(
        ScaleAnimation(
            ANIMATION_FROM_X,
            ANIMATION_TO_X,
            ANIMATION_FROM_Y,
            ANIMATION_TO_Y,
            Animation.RELATIVE_TO_SELF,
            ANIMATION_PROVIDE_X_VALUE,
            Animation.RELATIVE_TO_SELF,
            ANIMATION_PROVIDE_Y_VALUE
        ).apply {
            duration = ANIMATION_DURATION
            // A fresh random delay on each call staggers rows bound in the same frame, so they do
            // not all appear at once.
            startOffset =
                Random.nextLong(
                    ANIMATION_OFFSET_FROM,
                    ANIMATION_OFFSET_UNTIL
                )
            interpolator = DecelerateInterpolator()
        }
    )
}

inline fun View.onClick(crossinline block: () -> Unit) {
    setOnClickListener { block.invoke() }
}

inline fun View.onLongClick(consume: Boolean = true, crossinline block: () -> Unit) {
    // The listener returns consume. With the default true the long press counts as handled, so the
    // same press does not also go on to a click.
    setOnLongClickListener { block.invoke(); consume }
}

inline fun Switch.onCheckedChangeListener(
    crossinline block: (
        isChecked: Boolean
    ) -> Unit
) {
    setOnCheckedChangeListener { _, enabled -> block.invoke(enabled) }
}

inline fun SwitchCompat.onCheckedChangeListener(
    crossinline block: (
        isChecked: Boolean
    ) -> Unit
) {
    setOnCheckedChangeListener { _, enabled -> block.invoke(enabled) }
}

/**
 * A null receiver makes both functions a no-op, so callers can pass optional views without
 * checking them.
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

inline fun Animation?.onAnimationEnd(crossinline endAnimation: () -> Unit) {
    // Only the end event is forwarded. The listener replaces any listener already set on the
    // animation, because Animation keeps a single one.
    this?.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) = endAnimation()

        override fun onAnimationRepeat(animation: Animation) {}
    })
}

// Getter for write-only extension properties
inline val noGetter: Nothing
    get() = throw UnsupportedOperationException(NO_GETTER)

inline var ImageView.imageResource: Int
    /**
     * A HIDDEN deprecation makes the getter unusable from source, so the property can only be
     * assigned. The body exists only because a var needs a getter.
     */
    @Deprecated(NO_GETTER, level = DeprecationLevel.HIDDEN) get() = noGetter
    set(value) {
        setImageResource(value)
    }

inline var ImageView.imageDrawable: Drawable?
    get() = drawable
    set(value) {
        setImageDrawable(value)
    }

/**
 * Only these three drawable types are recolored, and each has its fill color changed directly.
 * Null and any other drawable type are left untouched.
 */
fun Drawable?.setTintColor(color: Int) {
    when (this) {
        is ShapeDrawable -> paint.color = color
        is GradientDrawable -> setColor(color)
        is ColorDrawable -> setColor(color)
    }
}

inline var View.backgroundColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.HIDDEN) get() = noGetter
    set(value) {
        setBackgroundColor(value)
    }

inline var TextView.textResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.HIDDEN) get() = noGetter
    set(value) {
        setText(value)
    }

inline var TextView.textColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.HIDDEN) get() = noGetter
    set(value) {
        setTextColor(value)
    }

/**
 * Tags are checked in argument order, and the first fragment that both exists in
 * childFragmentManager and is added is returned. A fragment that is found but not added is
 * skipped, and no tags or no match gives null.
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

fun Context.getTextComplication(complication: Int): String =
    when (complication) {
        HARD -> getString(R.string.hard_text)
        NORMAL -> getString(R.string.normal)
        else -> getString(R.string.lite)
    }

fun Context.getTextComplicationColor(complication: Int): Int =
    when (complication) {
        HARD -> ContextCompat.getColor(this, R.color.hard_training_project)
        NORMAL -> ContextCompat.getColor(this, R.color.normal_training_project)
        else -> ContextCompat.getColor(this, R.color.lite_training_project)
    }
