/*
 * Empty open base class bounding the Effect parameter of SEED view models.
 */
package com.dalvabex.stickmandrawanimation.shared.base

open class BaseEffect
