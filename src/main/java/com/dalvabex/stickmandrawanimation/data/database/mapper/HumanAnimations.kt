package com.dalvabex.stickmandrawanimation.data.database.mapper

import com.dalvabex.stickmandrawanimation.data.database.sql.Human_animations
import com.dalvabex.stickmandrawanimation.domain.common.models.HumanAnimation

private const val IS_LOCKED_TRUE = 1L
private const val PREVIEW_SUFFIX = "_preview"

/**
 * The preview drawable is the animation name plus "_preview". Only a stored 1 counts as locked.
 */
internal fun Human_animations.toModel(currentHumanAnimation: String) = HumanAnimation(
        name = name,
        previewName = name + PREVIEW_SUFFIX,
        isChosen = name == currentHumanAnimation,
        isLocked = is_locked == IS_LOCKED_TRUE
)

internal fun List<Human_animations>.toModeList(currentHumanAnimation: String) =
        map { it.toModel(currentHumanAnimation) }
