/*
 * Shows the module and lesson list with a tooltip for the tapped lesson, connecting StartViewModel
 * state and effects to Compose. Modules from the view model's state go into ModulesLazyColumn. A
 * lesson tap scrolls the list, records where the tooltip and its arrow should sit, then reports
 * the tap to the view model. An OnShowLessonTooltip effect from the view model is stored and makes
 * LessonInfoTooltip visible. The tooltip is hidden again by a press on the list, or by a button
 * click while the current tooltip is in certain states.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen

import android.content.res.Configuration

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.shared.model.TooltipButtonState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.StartEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.StartViewModel
import com.dalvabex.stickmandrawanimation.ui.duo_screen.components.LessonInfoTooltip
import com.dalvabex.stickmandrawanimation.ui.duo_screen.components.ModulesLazyColumn
import com.dalvabex.stickmandrawanimation.util.widthProject

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

@Composable
fun DuoScreen() {
    val model = koinViewModel<StartViewModel>()
    val startState by model.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    // Tooltip
    var isDialogShown by remember { mutableStateOf(false) }
    // This default-constructed effect is only a placeholder, and it stays hidden because
    // isDialogShown starts false.
    var lessonTooltip by remember { mutableStateOf(StartEffect.OnShowLessonTooltip()) }

    // Keyed on the view model instance, so the collector restarts only if that instance changes.
    // Effects of other types are dropped by the filter.
    LaunchedEffect(model) {
        model.effect
            .filterIsInstance<StartEffect.OnShowLessonTooltip>()
            .collect {
                lessonTooltip = it
                isDialogShown = true
            }
    }

    val lazyListState = rememberLazyListState()
    // Vertical offset in pixels handed to the tooltip. It is set only after the scroll that
    // follows a lesson tap has finished.
    var dialogTranslation by remember { mutableFloatStateOf(0f) }
    // Height of the list's parent, used to choose how far the tapped lesson is scrolled.
    var rootHeight by remember { mutableFloatStateOf(0f) }
    // Horizontal arrow position reported by the tapped lesson; 0.5 until the first tap.
    var clickedAlignPercentage by remember { mutableFloatStateOf(0.5f) }
    val projectName = stringResource(id = R.string.my_project)
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    var boxWidth by remember { mutableFloatStateOf(0f) }
    // Portrait and landscape use different side padding resources.
    val horizontalPadding = if (isPortrait) dimensionResource(id = R.dimen.duo_padding_horizontal)
    else dimensionResource(id = R.dimen.duo_padding_horizontal_wide)

    val modules = startState.modules

    Box(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .onGloballyPositioned { boxWidth = it.size.width.toFloat() },
        contentAlignment = Alignment.TopStart
    ) {
        // Reading the parent's size here gives the padded Box's height rather than the list's own
        // height.
        ModulesLazyColumn(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    coordinates.parentCoordinates?.let { rootHeight = it.size.height.toFloat() }
                }
                .pointerInput(Unit) {
                    // onPress fires when the finger goes down, so any touch on the list hides the
                    // tooltip, even a touch that starts a scroll.
                    detectTapGestures(onPress = { isDialogShown = false })
                },
            boxWidth = boxWidth,
            state = lazyListState,
            modules = modules,
            onClickNewProjectComingSoon = {
                model.event.onClickNewProjectComingSoon(
                    name = projectName,
                    width = widthProject
                )
            },
            onClickNewLesson = { starCoordinate, arrowPercentage, lesson ->
                coroutineScope.launch {
                    // Scroll the clicked lesson towards the top, then anchor the tooltip to its new position
                    val offsetCenter = rootHeight / (if (isPortrait) 2 else 8)
                    // Example in portrait with rootHeight 1600: offsetCenter is 800. A star at
                    // 1000 gives diff 200, and the tooltip lands at 800. A star at 500 gives a
                    // negative value, clamped to 0, so there is no scroll and the tooltip stays at
                    // 500. In landscape the target is one eighth of the height.
                    val diff = (starCoordinate - offsetCenter).coerceAtLeast(0f)
                    // animateScrollBy suspends until the animation ends, so the translation and
                    // the view model event below come after the scroll.
                    lazyListState.animateScrollBy(diff)
                    dialogTranslation = starCoordinate - diff
                    clickedAlignPercentage = arrowPercentage
                    // The tooltip appears only once the view model emits OnShowLessonTooltip,
                    // which is picked up by the collector above.
                    model.event.onClickNewLesson(lessonId = lesson.id, width = widthProject)
                }
            }
        )

        // Captured so the change-lesson handler can be passed as a method reference.
        val event = model.event
        LessonInfoTooltip(
            lessonTooltip = lessonTooltip,
            isDialogShown = isDialogShown,
            dialogTranslation = dialogTranslation,
            alignPercentage = clickedAlignPercentage,
            onClickTooltipButton = { lesson, state ->
                model.event.onClickTooltipLessonButton(lesson, state)
                if (lessonTooltip.tooltipButtonState == TooltipButtonState.AdClosed
                    || lessonTooltip.tooltipButtonState == TooltipButtonState.Opened) {
                    // The check uses the state of the tooltip currently shown, not the state
                    // argument. For any other state, the tooltip stays open after the click.
                    isDialogShown = false
                }
            },
            onClickChangeLessonBtn = event::onClickChangeLessonButton
        )
    }
}
