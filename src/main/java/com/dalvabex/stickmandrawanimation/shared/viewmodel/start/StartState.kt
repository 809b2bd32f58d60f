/*
 * Immutable snapshot of the start screen: lesson modules, saved projects, the selected tab, ad and
 * billing flags, loading and server-error flags, and level progress.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.start

import com.dalvabex.stickmandrawanimation.domain.common.models.ModuleData
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.shared.base.BaseState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults describe the screen before data arrives: Lessons tab selected, level 0 heading to level
 * 1, progress 50; isAdsFree alone is a var.
 */
data class StartState(
    val modules: ImmutableList<ModuleData> = persistentListOf(),
    val projects: List<Project> = emptyList(),
    val tabState: TabState = TabState.Lessons,
    var isAdsFree: Boolean = false,
    val isAdsFreeByMoney: Boolean = false,
    val isExistBilling: Boolean = true,
    val isLoading: Boolean = false,
    val isShowingServerError: Boolean = false,
    val currentLevel: Int = 0,
    val nextLevel: Int = 1,
    val progressLevel: Float = 50f,
) : BaseState()
