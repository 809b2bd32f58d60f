package com.dalvabex.stickmandrawanimation.domain.common.models

import kotlinx.collections.immutable.ImmutableList

/**
 * One emission of the start screen: the lesson modules, the user's projects and the tab shown.
 */
data class StartScreenProjects(
    val modules: ImmutableList<ModuleData>,
    val projects: List<Project>,
    val tabPosition: Int,
    val isAdsFreeByMoney: Boolean,
    val isAdsFree: Boolean,
    val currentLevel: Int,
    val nextLevel: Int,
    val progressLevel: Float,
)
