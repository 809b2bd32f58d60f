/*
 * Empty open base class bounding the State parameter of SEED view models.
 */
package com.dalvabex.stickmandrawanimation.shared.base

open class BaseState
