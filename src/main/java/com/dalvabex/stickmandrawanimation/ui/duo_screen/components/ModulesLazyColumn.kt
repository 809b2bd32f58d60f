/*
 * Flattens the modules into a single run of levels, renders each with LevelContent, and appends
 * one coming-soon card; lesson clicks are passed straight through to the caller.
 */
package com.dalvabex.stickmandrawanimation.ui.duo_screen.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.dalvabex.stickmandrawanimation.domain.common.models.ModuleData
import com.dalvabex.stickmandrawanimation.domain.common.models.Project

/**
 * The lessons map: every level of every module in order, then the coming-soon card.
 */
@Composable
fun ModulesLazyColumn(
    modifier: Modifier = Modifier,
    boxWidth: Float,
    state: LazyListState,
    modules: List<ModuleData>,
    onClickNewProjectComingSoon: () -> Unit,
    onClickNewLesson: (Float, Float, Project.Lesson) -> Unit,
) {
    // Read once here and passed down, along with the list width, to every level.
    val isRTL = LocalLayoutDirection.current == LayoutDirection.Rtl
    LazyColumn(modifier = modifier, state = state) {
        // Module boundaries are not kept and items are keyed by position; an empty modules list
        // leaves only the coming-soon card.
        items(modules.flatMap { it.levels }) { levelData ->
            LevelContent(
                listWidth = boxWidth,
                isRTL = isRTL,
                levelData = levelData,
                onButtonClicked = onClickNewLesson,
            )
        }
        item { ComingSoonView(onClickDrawNewProject = onClickNewProjectComingSoon) }
    }
}
