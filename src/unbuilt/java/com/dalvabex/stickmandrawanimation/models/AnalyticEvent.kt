/*
 * Pairs an event name with a parameter map and an optional version, which defaults to null.
 */
package com.dalvabex.stickmandrawanimation.models

data class AnalyticEvent(val name: String, val param: Map<String, Any>, val version: String? = null)
