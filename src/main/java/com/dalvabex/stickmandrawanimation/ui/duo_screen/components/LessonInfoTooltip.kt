/*
 * Shows a lesson tooltip that pops out of the top of its area: a rotated arrow, a white card with
 * the lesson name and tooltip text, a main action button and, for completed lessons, a second
 * outlined button. LessonInfoTooltip scales the whole tooltip between 0 and 1 as isDialogShown
 * changes, pivoting on the arrow's horizontal position. It passes the
 * StartEffect.OnShowLessonTooltip down to TooltipButton and rememberMainButtonText, which pick the
 * alpha, the ad icon and the label from tooltipButtonState, the lesson type and the completion
 * flag. Each click hands the lesson and the button state it was composed with back to the caller's
 * callbacks.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.domain.common.models.LessonType
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.resource.LessonNameString
import com.dalvabex.stickmandrawanimation.resource.LessonTooltipString
import com.dalvabex.stickmandrawanimation.shared.model.TooltipButtonState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.StartEffect
import com.dalvabex.stickmandrawanimation.ui.duo_screen.text.TitleText
import com.dalvabex.stickmandrawanimation.ui.duo_screen.util.dropShadow
import org.koin.compose.koinInject

/**
 * alignPercentage is a fraction of the width from 0 to 1 and sets both the scale pivot and where
 * the arrow starts, so the card grows out of the arrow. dialogTranslation is added to a pixel
 * value, so it is taken as pixels.
 */
@Composable
fun LessonInfoTooltip(
    lessonTooltip: StartEffect.OnShowLessonTooltip,
    isDialogShown: Boolean,
    dialogTranslation: Float,
    alignPercentage: Float,
    onClickTooltipButton: (Project.Lesson, TooltipButtonState) -> Unit,
    onClickChangeLessonBtn: (Project.Lesson, TooltipButtonState) -> Unit,
) {
    val tooltipTopPadding = dimensionResource(id = R.dimen.duo_dialog_top_padding)
    // Animates to 1 while the dialog is shown and back to 0 when hidden, so the tooltip shrinks
    // away rather than vanishing at once.
    val tooltipScale by animateFloatAsState(
        targetValue = if (isDialogShown) 1.0f else 0.0f,
        label = "",
    )
    val lessonNameString: LessonNameString = koinInject()
    val lessonTooltipString: LessonTooltipString = koinInject()
    // Keyed on the lesson name, so the lookup through the injected LessonNameString runs again
    // only when a different lesson is shown.
    val lessonName = remember(lessonTooltip.lesson.name) {
        lessonNameString.getLessonName(lessonTooltip.lesson.name)
    }
    // Keyed on tooltipId alone: a new effect with the same id reuses the text it already looked
    // up.
    val tooltipText = remember(lessonTooltip.tooltipId) {
        lessonTooltipString.getTooltipText(lessonTooltip.tooltipId)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // Both terms are in pixels. For example, dialogTranslation 300f and a 16dp padding
                // at density 2 give a shift of 300 + 32 = 332px.
                translationY = dialogTranslation + tooltipTopPadding.toPx()
                // Pivot x is the same fraction that places the arrow and pivot y is the top edge.
                // With 0.25 the tooltip grows from a point a quarter of the way across its top.
                transformOrigin = TransformOrigin(alignPercentage, 0f)
                // Reading the animated value inside the layer block lets each frame of the scale
                // update the layer.
                scaleY = tooltipScale
                scaleX = tooltipScale
            },
        contentAlignment = Alignment.TopCenter,
    ) {
        // zIndex(1f) draws the arrow above the card, whose top padding starts it just below the
        // arrow.
        Row(Modifier.fillMaxWidth().zIndex(1f)) {
            // Takes alignPercentage of the row width, so the arrow's left edge, not its centre,
            // sits at that fraction. For example, 0.5 of a 400px row puts it at 200px.
            Spacer(modifier = Modifier.fillMaxWidth(alignPercentage))
            Image(
                painterResource(R.drawable.arrow_popup_simple),
                contentDescription = "arrow",
                modifier = Modifier
                    .pointerInput(Unit) {}
                    .size(
                        width = dimensionResource(id = R.dimen.duo_arrow_width),
                        height = dimensionResource(id = R.dimen.duo_arrow_height),
                    )
                    .rotate(180f),
            )
        }
        // The shadow is drawn before the white background in the modifier chain, and both use the
        // same corner size so their outlines match.
        Column(
            Modifier
                .pointerInput(Unit) {}
                .padding(horizontal = dimensionResource(id = R.dimen.duo_dialog_horizontal_padding))
                .padding(top = dimensionResource(id = R.dimen.duo_dialog_top_padding_arrow))
                .fillMaxWidth()
                .dropShadow(
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.duo_tooltip_corner_size)),
                    color = colorResource(id = R.color.tooltip_background),
                    blur = dimensionResource(id = R.dimen.duo_shadow_blur),
                    offsetY = dimensionResource(id = R.dimen.duo_shadow_offset_y),
                )
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.duo_tooltip_corner_size)),
                ),
        ) {
            // Only a Magic lesson that is not yet completed gets the crown image. A completed
            // Magic lesson falls through to the plain text layout.
            if (lessonTooltip.lesson.lessonType is LessonType.Magic && !lessonTooltip.lesson.isCompleted) {
                IconTextView(
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.duo_dialog_content_horizontal_padding)),
                    header = lessonName,
                    description = tooltipText,
                )
            } else {
                SimpleTextView(
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.duo_dialog_content_horizontal_padding)),
                    header = lessonName,
                    description = tooltipText,
                )
            }
            // The lambda captures the lesson and button state of this composition, so a click
            // reports the state the user saw.
            TooltipButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.duo_dialog_button_height))
                    .padding(
                        start = dimensionResource(id = R.dimen.duo_dialog_content_horizontal_padding),
                        end = dimensionResource(id = R.dimen.duo_dialog_content_horizontal_padding),
                    ),
                lessonTooltip = lessonTooltip,
                onClickTooltipButton = { onClickTooltipButton(lessonTooltip.lesson, lessonTooltip.tooltipButtonState) },
            )
            // The second button exists only for completed lessons and reports through
            // onClickChangeLessonBtn instead of onClickTooltipButton.
            if (lessonTooltip.lesson.isCompleted) {
                TransparentButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.duo_dialog_content_horizontal_padding),
                            end = dimensionResource(id = R.dimen.duo_dialog_content_horizontal_padding),
                            top = dimensionResource(id = R.dimen.content_padding_half),
                        )
                        .height(dimensionResource(id = R.dimen.duo_dialog_button_height)),
                    onClickTransparentBtn = { onClickChangeLessonBtn(lessonTooltip.lesson, lessonTooltip.tooltipButtonState) },
                )
            }
            // Leaves a small gap under the last button inside the white card.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.duo_dialog_content_small_padding)))
        }
    }
}

/**
 * Main action button: its look and label depend on tooltipButtonState, and the click handler is
 * passed through unchanged.
 */
@Composable
private fun TooltipButton(
    modifier: Modifier,
    lessonTooltip: StartEffect.OnShowLessonTooltip,
    onClickTooltipButton: () -> Unit,
) {
    // Blocked dims the button to a quarter opacity and every other state draws it fully opaque.
    // Only the look changes here, because onClick is passed to the Button as is.
    val alpha by remember(lessonTooltip.tooltipButtonState) {
        mutableFloatStateOf(
            if (lessonTooltip.tooltipButtonState == TooltipButtonState.Blocked) 0.25f else 1.0f,
        )
    }
    // Shows the ad icon for AdClosed, or for an Opened lesson that is not Magic and has
    // isRepeatLocked set. Keyed on the whole effect, so any change to it recomputes the flag.
    val isAdShown by remember(lessonTooltip) {
        mutableStateOf(
            lessonTooltip.tooltipButtonState == TooltipButtonState.AdClosed
                || (lessonTooltip.tooltipButtonState == TooltipButtonState.Opened && lessonTooltip.lesson.lessonType !is LessonType.Magic && lessonTooltip.lesson.isRepeatLocked),
        )
    }
    Button(
        onClick = onClickTooltipButton,
        modifier = modifier.alpha(alpha),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_button)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.accent),
        ),
    ) {
        // The outer spacers on both sides are equal, and the text takes the remaining width
        // through weight(1f).
        Row(modifier = Modifier.fillMaxSize()) {
            Spacer(
                Modifier.width(
                    dimensionResource(id = R.dimen.duo_dialog_button_ad_horizontal_padding),
                ),
            )
            // When the ad icon is shown on the right, this spacer of the same width goes on the
            // left, so the label stays centred in the button.
            if (isAdShown) {
                Spacer(
                    Modifier.width(
                        dimensionResource(id = R.dimen.duo_dialog_button_ad_width),
                    ),
                )
            }
            TitleText(
                Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                text = rememberMainButtonText(lessonTooltip),
                color = colorResource(id = R.color.white),
                fontSize = dimensionResource(id = R.dimen.duo_dialog_button_text_size).value.sp,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.roboto_bold)),
            )
            if (isAdShown) {
                Image(
                    painterResource(R.drawable.icon_ad),
                    contentDescription = "ad",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(
                            width = dimensionResource(id = R.dimen.duo_dialog_button_ad_width),
                            height = dimensionResource(id = R.dimen.duo_dialog_button_ad_height),
                        ),
                    alignment = Alignment.Center,
                )
            }
            Spacer(
                Modifier.width(
                    dimensionResource(id = R.dimen.duo_dialog_button_ad_horizontal_padding),
                ),
            )
        }
    }
}

/**
 * Picks the main button label. The when branches are tried in order and the first match wins, so
 * the more specific Opened and AdClosed cases must stay above the general ones.
 */
@Composable
private fun rememberMainButtonText(lessonTooltip: StartEffect.OnShowLessonTooltip): String {
    // Only these three values affect the label, so they are the remember keys. isRepeatLocked
    // changes the icon but not the text.
    val buttonState = lessonTooltip.tooltipButtonState
    val isMagic = lessonTooltip.lesson.lessonType is LessonType.Magic
    val isCompleted = lessonTooltip.lesson.isCompleted
    // Holds the Resources from the current context, despite the name, and is used only to read
    // strings.
    val configuration = LocalContext.current.resources
    return remember(buttonState, isMagic, isCompleted) {
        when {
            buttonState == TooltipButtonState.Blocked -> {
                configuration.getString(R.string.locked_lesson_btn)
            }

            // A completed Magic lesson gets the restart label, the same text as a non-Magic Opened
            // lesson, instead of the watch label.
            buttonState == TooltipButtonState.Opened && isMagic && isCompleted -> {
                configuration.getString(R.string.redraw_popup_restart_btn)
            }

            buttonState == TooltipButtonState.Opened && isMagic -> {
                configuration.getString(R.string.magic_watch)
            }

            // Reached only by Opened lessons that are not Magic, since both Magic cases are
            // matched above.
            buttonState == TooltipButtonState.Opened -> {
                configuration.getString(R.string.redraw_popup_restart_btn)
            }

            buttonState == TooltipButtonState.AdClosed && isMagic -> {
                configuration.getString(R.string.magic_watch)
            }

            // Any other state yields an empty label.
            buttonState == TooltipButtonState.AdClosed -> {
                configuration.getString(R.string.watch)
            }

            else -> ""
        }
    }
}

/**
 * Secondary outlined button with a white fill and an accent border. Its content lambda is empty,
 * so it shows no label of its own.
 */
@Composable
private fun TransparentButton(
    modifier: Modifier,
    onClickTransparentBtn: () -> Unit,
) {
    OutlinedButton(
        onClick = onClickTransparentBtn,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_button)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.white),
        ),
        border = BorderStroke(
            width = dimensionResource(R.dimen.border_button_width),
            color = colorResource(R.color.accent),
        ),
    ) {}
}

/**
 * Stacks a bold header over a regular description at the same size. Big padding goes above the
 * header and below the description, and small spacing sits between them.
 */
@Composable
private fun SimpleTextView(
    modifier: Modifier = Modifier,
    header: String,
    description: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.duo_dialog_content_small_padding),
        ),
    ) {
        TitleText(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.duo_dialog_content_big_padding)),
            text = header,
            color = colorResource(id = R.color.text),
            fontSize = dimensionResource(id = R.dimen.duo_dialog_text_size).value.sp,
            textAlign = TextAlign.Start,
            fontFamily = FontFamily(Font(R.font.roboto_bold)),
        )
        TitleText(
            Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = R.dimen.duo_dialog_content_big_padding)),
            text = description,
            color = colorResource(id = R.color.text),
            fontSize = dimensionResource(id = R.dimen.duo_dialog_text_size).value.sp,
            textAlign = TextAlign.Start,
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
        )
    }
}

/**
 * Puts the crown image to the left of the text, aligned to the top, with big spacing between them.
 * Its padding is applied to the Row and not passed to the inner SimpleTextView.
 */
@Composable
private fun IconTextView(
    modifier: Modifier = Modifier,
    header: String,
    description: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.duo_dialog_content_big_padding),
        ),
    ) {
        // The vertical padding matches the header's top padding in SimpleTextView, so the image
        // top lines up with the header.
        Image(
            painterResource(R.drawable.img_magic_tooltip),
            contentDescription = "gold crown",
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.duo_dialog_content_big_padding))
                .size(dimensionResource(id = R.dimen.duo_magic_gold_img_size)),
            alignment = Alignment.Center,
        )
        SimpleTextView(header = header, description = description)
    }
}
