/*
 * Empty open base class bounding the Data parameter of SEED view models.
 */
package com.dalvabex.stickmandrawanimation.shared.base

open class BaseData
