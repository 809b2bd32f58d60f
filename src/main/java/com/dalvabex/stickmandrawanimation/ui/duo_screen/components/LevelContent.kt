/*
 * Renders one level of a lesson path: a header with two colored bars around the level title, then
 * one row per lesson, each with a LessonButton pushed sideways by a Spacer so the buttons swing
 * across the width by index. The level icon is drawn over the rows on the side opposite that
 * swing. Pixel sizes from dimension resources and listWidth go to two pure helpers.
 * orderToPercentage gives each spacer's width fraction, and orderToArrowPercentage gives the arrow
 * fraction that is sent up through onButtonClicked with the button's Y and its lesson. LevelState
 * picks the header color.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.domain.common.models.LevelData
import com.dalvabex.stickmandrawanimation.domain.common.models.LevelState
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.resource.LevelNameString
import com.dalvabex.stickmandrawanimation.ui.duo_screen.text.TitleText
import org.koin.compose.koinInject

@Composable
fun LevelContent(
    listWidth: Float,
    isRTL: Boolean,
    levelData: LevelData,
    onButtonClicked: (Float, Float, Project.Lesson) -> Unit,
) {
    val context = LocalContext.current
    val localDensity = LocalDensity.current
    // Both widths are turned into pixels so they share a unit with listWidth, which the helpers
    // divide by to get fractions of the list width.
    val buttonWidth = with(localDensity) { dimensionResource(R.dimen.duo_lesson_button_size).toPx() }
    val arrowWidth = with(localDensity) { dimensionResource(R.dimen.duo_arrow_width).toPx() }

    Column {
        LevelHeaderView(
            levelTitleId = levelData.lessonId,
            levelState = levelData.levelState,
        )

        Box {
            Column {
                levelData.lessons
                    .forEachIndexed { index, lesson ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                        ) {
                            // The fraction is remembered and recomputed only when the direction,
                            // the button width or the list width changes. The row's index fixes
                            // which branch of the helper applies.
                            val spacerWidth = remember(isRTL, buttonWidth, listWidth) {
                                orderToPercentage(
                                    order = index,
                                    isRTL = isRTL,
                                    buttonWidth = buttonWidth,
                                    screenSize = listWidth
                                )
                            }
                            // fillMaxWidth takes the fraction of the row's width, so the button
                            // starts that far along the row, e.g. 0.375 of a 400 px row is 150 px.
                            Spacer(modifier = Modifier.fillMaxWidth(spacerWidth))
                            // The callback is wrapped so that the parent gets this row's arrow
                            // fraction in place of any horizontal value from the button. remember
                            // keeps the same lambda until one of its keys changes.
                            LessonButton(
                                state = levelData.levelState,
                                lesson = lesson,
                                onButtonClicked = remember(index, isRTL, buttonWidth, arrowWidth, listWidth, onButtonClicked) {
                                    { buttonY, lesson ->
                                        onButtonClicked(
                                            buttonY,
                                            orderToArrowPercentage(
                                                order = index,
                                                isRTL = isRTL,
                                                buttonWidth = buttonWidth,
                                                arrowWidth = arrowWidth,
                                                screenSize = listWidth
                                            ),
                                            lesson
                                        )
                                    }
                                },
                            )
                        }
                    }
            }

            // The Box draws the Image after the Column, so the Image overlays the rows, centered
            // vertically and aligned to the start side, or to the end side when isRTL is set.
            // getIdentifier looks up the drawable by its name at runtime and returns 0 when no
            // drawable has that name.
            Image(
                modifier = Modifier
                    .size(
                        width = dimensionResource(R.dimen.duo_lesson_image_width),
                        height = dimensionResource(R.dimen.duo_lesson_image_height)
                    )
                    .align(if (isRTL) Alignment.CenterEnd else Alignment.CenterStart)
                    .alpha(levelData.iconAlpha),
                painter = rememberAsyncImagePainter(
                    model = context.resources.getIdentifier(
                        levelData.iconId,
                        "drawable",
                        context.packageName
                    )
                ),
                contentDescription = "image",
            )
        }
    }
}

@Composable
private fun LevelHeaderView(
    levelTitleId: String,
    levelState: LevelState,
) {
    // The name provider comes from Koin, and each title is looked up only once per levelTitleId.
    val levelResourceProvider = koinInject<LevelNameString>()
    val levelTitle = remember(levelTitleId) {
        levelResourceProvider.getLevelName(levelTitleId)
    }
    // One color is shared by both bars and the title, so the whole header reflects the level's
    // state.
    val color = getLevelHeaderColor(levelState)

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                vertical = dimensionResource(R.dimen.duo_unit_padding_vertical),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Only the end corners are rounded, so the start bar's round end faces the title. The bar
        // after the title mirrors this with its start corners.
        Box(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.duo_unit_line_width),
                    height = dimensionResource(R.dimen.duo_unit_line_height)
                )
                .background(
                    color,
                    RoundedCornerShape(
                        topEnd = dimensionResource(R.dimen.duo_unit_line_corner),
                        bottomEnd = dimensionResource(R.dimen.duo_unit_line_corner),
                    ),
                )
        )

        TitleText(
            text = levelTitle,
            color = color,
            fontSize = dimensionResource(R.dimen.duo_unit_text_size).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.roboto_bold)),
        )

        Box(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.duo_unit_line_width),
                    height = dimensionResource(R.dimen.duo_unit_line_height)
                )
                .background(
                    color,
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.duo_unit_line_corner),
                        bottomStart = dimensionResource(R.dimen.duo_unit_line_corner),
                    ),
                )
        )
    }
}

/**
 * Maps each of the three shown states to a color resource: accent when the level is available, the
 * divider color when it is not, and the training color on full achievement.
 */
@Composable
private fun getLevelHeaderColor(state: LevelState) = when (state) {
    is LevelState.Available -> colorResource(R.color.accent)
    is LevelState.NotAvailable -> colorResource(R.color.color_button_divider)
    is LevelState.FullAchievement -> colorResource(R.color.normal_training_project)
}

/**
 * Calculates arrow position percentages based on lessons orders
 *
 * @see LessonButton
 *
 * @param order The order of current element
 * @param isRTL Is current locale using RTL
 * @param buttonWidth - Width of lesson button positioned in the layout
 * @param arrowWidth - Width of arrow positioned in the layout
 * @param screenSize - total width of the lessons list
 *
 * @return Percentage value used to position the arrow under the lesson button
 */
private fun orderToArrowPercentage(order: Int, isRTL: Boolean, buttonWidth: Float, arrowWidth: Float, screenSize: Float): Float {
    // Example with buttonWidth 100, arrowWidth 20 and screenSize 400: spaceToTheEdge = (50 - 10) /
    // 400 = 0.1, which puts the arrow's start 10 px before the center of a button at the start
    // edge. spaceToTheRightEdge = (400 - 50 - 10) / 400 = 0.85, which does the same for a button
    // flush at the far edge.
    val spaceToTheEdge = (buttonWidth / 2f - arrowWidth / 2f) / screenSize
    val spaceToTheRightEdge = (screenSize - buttonWidth / 2f - arrowWidth / 2f) / screenSize
    // With the same numbers, center = 0.5 - 10 / 400 = 0.475, so the arrow starts at 190 px and
    // its middle sits under a centered button at 200 px.
    val center = 0.5f - arrowWidth / 2f / screenSize
    // Orders 0 to 3 follow the buttons: center, then halfway, then the edge, then halfway again.
    // For LTR, order 1 gives (0.475 + 0.85) / 2 = 0.6625, which is 265 px, and the button from
    // orderToPercentage spans 225 to 325 px. Any other order, including 4 and above, falls back to
    // center.
    return when (order) {
        0 -> center
        1 -> (center + if (isRTL) spaceToTheEdge else spaceToTheRightEdge) / 2f
        2 -> if (isRTL) spaceToTheEdge else spaceToTheRightEdge
        3 -> (center + if (isRTL) spaceToTheEdge else spaceToTheRightEdge) / 2f
        else -> center
    }
}

/**
 * Calculates percentages based on lessons orders
 *
 * @see LessonButton
 *
 * @param order The order of current element
 * @param isRTL Is current locale using RTL
 * @param buttonWidth - Width of lesson button positioned in the layout
 * @param screenSize - total width of the lessons list
 *
 * @return Percentage value used in spacer to align lesson button
 */
private fun orderToPercentage(order: Int, isRTL: Boolean, buttonWidth: Float, screenSize: Float): Float {
    // fullSpace is the fraction of the width left free beside the button, e.g. (400 - 100) / 400 =
    // 0.75. Halving it gives leftSpace = 0.375, which centers the button.
    val fullSpace = (screenSize - buttonWidth) / screenSize
    val leftSpace = fullSpace / 2
    // The branches mirror orderToArrowPercentage. For order 1 without RTL, (0.375 + 0.75) / 2 =
    // 0.5625, and for order 2 the spacer is 0.75 without RTL or 0 with RTL. Orders outside 0 to 3
    // give the centered spacing.
    return when (order) {
        0 -> leftSpace
        1 -> (leftSpace + if (!isRTL) fullSpace else 0f) / 2
        2 -> if (!isRTL) fullSpace else 0f
        3 -> (leftSpace + if (!isRTL) fullSpace else 0f) / 2
        else -> leftSpace
    }
}
