/*
 * Holds one analytics event: its name, its parameters and an optional version.
 */
package com.dalvabex.stickmandrawanimation.domain.remoteconfig.models

data class AnalyticEvent(
    val name: String,
    val param: Map<String, Any>,
    val version: String? = null,
)
