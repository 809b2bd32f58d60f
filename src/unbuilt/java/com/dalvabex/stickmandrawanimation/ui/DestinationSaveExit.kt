/*
 * The three targets a save-and-exit step can lead to: BACK, CREATE_MOVIE or NONE.
 */
package com.dalvabex.stickmandrawanimation.ui

enum class DestinationSaveExit {
    BACK,
    CREATE_MOVIE,
    NONE
}
