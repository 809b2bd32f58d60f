/*
 * String constants for test labels and their win counterparts.
 */
package com.dalvabex.stickmandrawanimation.model

object Test {
    const val TEST_WIN = "test_win"
    const val TEST_2_WIN = "test2_win"

    const val TEST = "test"
    const val TEST_2 = "test2"

    /**
     * Labels that are not tests.
     */
    const val CONTROL = "control"
    const val DEFAULT = "default"
}
