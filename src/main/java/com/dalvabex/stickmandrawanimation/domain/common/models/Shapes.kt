/*
 * Shape tool choices, serializable with kotlinx.serialization; None means no shape.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each case is encoded by its SerialName, so renaming one breaks decoding older data.
 */
@Serializable
@SerialName("shapes")
sealed class Shapes {
    @Serializable
    @SerialName("none")
    data object None : Shapes()

    @Serializable
    @SerialName("line")
    data object Line : Shapes()

    @Serializable
    @SerialName("rect")
    data object Rect : Shapes()

    @Serializable
    @SerialName("oval")
    data object Oval : Shapes()
}
