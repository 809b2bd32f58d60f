/*
 * An analytics event's name, parameters and optional version, null by default.
 */
package com.dalvabex.stickmandrawanimation.model

data class AnalyticEvent(
    val name: String,
    val param: Map<String, Any>,
    val version: String? = null
)
