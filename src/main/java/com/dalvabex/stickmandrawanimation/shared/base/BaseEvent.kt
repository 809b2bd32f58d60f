/*
 * Marker interface bounding the Event parameter of SEED view models.
 */
package com.dalvabex.stickmandrawanimation.shared.base

interface BaseEvent
