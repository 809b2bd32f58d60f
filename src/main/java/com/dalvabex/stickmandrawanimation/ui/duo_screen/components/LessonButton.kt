/*
 * Renders one lesson of the map as a fixed-size circle whose fill colour comes from the lesson's
 * completion and availability and from its level's state. Each layout pass stores the button's y
 * position in the root, and a click hands that value with the lesson to the caller. The icon is
 * either the completed mark or a mark picked by lesson type through markResource.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.LevelState
import com.dalvabex.stickmandrawanimation.domain.common.models.Project

/**
 * One lesson on the map: a round button with the lesson type's mark, dimmed while the lesson is
 * not yet open. A click reports the button's vertical position in the root with the lesson.
 */
@Composable
fun LessonButton(
    state: LevelState,
    lesson: Project.Lesson,
    onButtonClicked: (Float, Project.Lesson) -> Unit,
) {
    // Held across recompositions and read only inside the click lambda, so updating it on every
    // layout pass does not recompose the button; it stays 0 until the first layout.
    var buttonY by remember { mutableFloatStateOf(0f) }
    // Order decides overlaps: a completed lesson, or any lesson of a FullAchievement level, gets
    // normal_training_project even if it is also unavailable; only then does unavailability give
    // the divider colour, and everything else is accent.
    val color = when {
        lesson.isCompleted || state is LevelState.FullAchievement -> R.color.normal_training_project
        state is LevelState.NotAvailable || !lesson.isAvailable -> R.color.color_button_divider
        else -> R.color.accent
    }
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.duo_lesson_button_size))
            .onGloballyPositioned { buttonY = it.positionInRoot().y }
            .background(colorResource(color), CircleShape)
            .clickable { onButtonClicked(buttonY, lesson) }
            .semantics { contentDescription = lesson.name },
        contentAlignment = Alignment.Center,
    ) {
        // Locking only dims the icon while the colour follows isAvailable, so the two flags act
        // separately; a completed lesson is never dimmed and always shows ic_completed whatever
        // its type.
        Image(
            modifier = Modifier.alpha(if (lesson.isLocked && !lesson.isCompleted) 0.5f else 1f),
            painter = painterResource(
                if (lesson.isCompleted) R.drawable.ic_completed else lesson.lessonType.markResource()
            ),
            contentDescription = null,
        )
    }
}

/**
 * Any lesson type not listed here falls back to ic_star.
 */
private fun LessonType.markResource(): Int = when (this) {
    LessonType.TracingPaper -> R.drawable.ic_lesson_draw
    LessonType.Sticker -> R.drawable.ic_lesson_sticker
    LessonType.FloodFill -> R.drawable.ic_lesson_flood
    LessonType.DrawAndFloodFill -> R.drawable.ic_lesson_draw_flood
    LessonType.Magic -> R.drawable.ic_lesson_magic
    else -> R.drawable.ic_star
}
