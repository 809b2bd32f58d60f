/*
 * Collects shared view helpers: set-only extension properties over Android setters, lookups from a
 * difficulty level or training id to a label, colour or title, null-tolerant visibility and click
 * shortcuts, and a pop-in scale animation for list items. The set-only properties hide their
 * getter with DeprecationLevel.HIDDEN and give it a throwing body, so Kotlin callers can assign
 * them but not read them. Difficulty values other than NORMAL and HARD fall back to the lite
 * resources, and training ids outside 0..8 fall back to the stickman title.
 */
package com.dalvabex.stickmandrawanimation.android.util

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
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalvabex.stickmandrawanimation.android.R
import kotlin.DeprecationLevel
import kotlin.random.Random

/**
 * Difficulty values matched against a project's complication; lite has no constant because it is
 * the fallback branch.
 */
const val NORMAL = 2

const val HARD = 3

/**
 * Serves both as the deprecation message and as the text of the exception thrown by the hidden
 * getters.
 */
const val NO_GETTER = "Property does not have a getter"

const val ANIMATION_DURATION = 500L

const val ANIMATION_TO_X = 1f

const val ANIMATION_TO_Y = 1f

const val ANIMATION_FROM_X = 0f

const val ANIMATION_FROM_Y = 0f

/**
 * A value of 0.5 with RELATIVE_TO_SELF puts the scale pivot at the view's centre, so the view
 * grows outward from its middle.
 */
const val ANIMATION_PROVIDE_X_VALUE = 0.5f

const val ANIMATION_PROVIDE_Y_VALUE = 0.5f

/**
 * Bounds for the random start delay; Random.nextLong excludes the upper bound, so delays fall
 * between 50 and 399 ms.
 */
const val ANIMATION_OFFSET_FROM = 50L

const val ANIMATION_OFFSET_UNTIL = 400L

/**
 * Checks the tags in argument order and returns the first child fragment that exists and is added.
 * A found fragment that is not added is skipped, and the result is null when nothing matches or no
 * tags are given.
 */
fun Fragment.activeFragment(vararg tag: String): Fragment? {
    tag.forEach { tags ->
        childFragmentManager.findFragmentByTag(tags)?.let { currentFragment ->
            if (currentFragment.isAdded) return currentFragment
        }
    }
    return null
}

@get:Deprecated(level = DeprecationLevel.HIDDEN, message = NO_GETTER)
var View.backgroundColor: Int
    get() = throw UnsupportedOperationException(NO_GETTER)
    set(@ColorInt colorInt) {
        setBackgroundColor(colorInt)
    }

/**
 * Unlike the properties around it, this one can be read, and it returns the drawable currently
 * set.
 */
var ImageView.imageDrawable: Drawable?
    get() = drawable
    set(value) {
        setImageDrawable(value)
    }

@get:Deprecated(level = DeprecationLevel.HIDDEN, message = NO_GETTER)
@set:DrawableRes
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException(NO_GETTER)
    set(value) {
        setImageResource(value)
    }

/**
 * Its type is Nothing, so any read throws, and it can stand in where a value of any type is
 * expected.
 */
val noGetter: Nothing get() = throw UnsupportedOperationException(NO_GETTER)

@get:Deprecated(level = DeprecationLevel.HIDDEN, message = NO_GETTER)
@set:ColorInt
var TextView.textColor: Int
    get() = throw UnsupportedOperationException(NO_GETTER)
    set(@ColorInt  color) {
        setTextColor(color)
    }

/**
 * For example, 2 gives R.string.normal and 3 gives hard_text, while any other value, including 0
 * or a negative, gives lite.
 */
fun Context.getTextComplication(complication: Int) : String {
    return when (complication) {
        NORMAL -> getString(R.string.normal)
        HARD -> getString(R.string.hard_text)
        else -> getString(R.string.lite)
    }
}

/**
 * Uses the same level mapping as getTextComplication, so a row's label and its colour always
 * agree.
 */
fun Context.getTextComplicationColor(complication: Int) : Int {
    return when (complication) {
        NORMAL -> ContextCompat.getColor(this, R.color.normal_training_project)
        HARD -> ContextCompat.getColor(this, R.color.hard_training_project)
        else -> ContextCompat.getColor(this, R.color.lite_training_project)
    }
}

@get:Deprecated(level = DeprecationLevel.HIDDEN, message = NO_GETTER)
@set:StringRes
var TextView.textResource: Int
    get() = throw UnsupportedOperationException(NO_GETTER)
    set(value) {
        setText(value)
    }

/**
 * Titles are keyed by id, not by name: for example, id 4 gives explosion_text, and 9 or -1 gives
 * stickman_text.
 */
fun Context.getTextTraining(projectId: Int) : String {
    return when (projectId) {
        0 -> getString(R.string.small_fire_text)
        1 -> getString(R.string.cute_fox_text)
        2 -> getString(R.string.weird_bird_text)
        3 -> getString(R.string.inflated_cat_text)
        4 -> getString(R.string.explosion_text)
        5 -> getString(R.string.falling_text)
        6 -> getString(R.string.waving_cat_text)
        7 -> getString(R.string.running_dog_text)
        8 -> getString(R.string.dance_text)
        else -> getString(R.string.stickman_text)
    }
}

/**
 * Animations
 */

fun View?.gone() {
    // A null receiver turns the call into a no-op, so optional views need no null check before
    // being hidden or shown.
    this?.visibility = View.GONE
}

fun View.startItemListAnimation() {
    val anim = ScaleAnimation(
        ANIMATION_FROM_X, ANIMATION_TO_X,
        ANIMATION_FROM_Y, ANIMATION_TO_Y,
        Animation.RELATIVE_TO_SELF, ANIMATION_PROVIDE_X_VALUE,
        Animation.RELATIVE_TO_SELF, ANIMATION_PROVIDE_Y_VALUE
    ).apply {
        duration = ANIMATION_DURATION
        // The random delay makes list items pop in at slightly different times instead of all
        // together.
        startOffset = Random.nextLong(ANIMATION_OFFSET_FROM, ANIMATION_OFFSET_UNTIL)
        interpolator = DecelerateInterpolator()
    }
    this.startAnimation(anim)
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

inline fun Animation?.onAnimationEnd(
    crossinline endAnimation: () -> Unit
) {

    // An Animation holds a single listener, so this replaces any listener already set, and a null
    // animation does nothing.
    this?.setAnimationListener(
        object: Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                endAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
        }
    )
}

/**
 * General
 */

inline fun View.onClick(
    crossinline block: () -> Unit
) {

    setOnClickListener {
        block()
    }
}

inline fun View.onLongClick(
    consume: Boolean = true,
    crossinline block: () -> Unit
) {

    setOnLongClickListener {
        block()
        // The lambda returns consume; with the default true, the long press is reported as
        // handled.
        consume
    }
}

/**
 * Only shape, gradient and colour drawables are recoloured, each through its own setter, and any
 * other drawable type is left unchanged.
 */
fun Drawable.setTintColor(@ColorInt color: Int) {
    when (this) {
        is ShapeDrawable -> paint.color = color
        is GradientDrawable -> setColor(color)
        is ColorDrawable -> setColor(color)
    }
}
