/*
 * Analytics event holding a name, a parameter map, and an optional version and database id.
 */
package com.dalvabex.stickmandrawanimation.domain.common.models

data class AnalyticEvent(
    val name: String,
    val param: Map<String, Any>,
    val version: String? = null,
    val dbId: Long? = null,
)
