/*
 * Holds one lesson module's levels for the start screen's modules list.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

data class ModuleData(
    val levels: List<LevelData>,
)
