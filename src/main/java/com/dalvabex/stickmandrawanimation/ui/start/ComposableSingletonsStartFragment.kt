package com.dalvabex.stickmandrawanimation.ui.start

import androidx.compose.runtime.Composable
import com.dalvabex.stickmandrawanimation.ui.duo_screen.DuoScreen

/**
 * Held in an object so one lambda instance is reused everywhere.
 */
internal object ComposableSingletonsStartFragment {

    /** Content shown by the start screen's compose view */
    val duoScreenLambda: @Composable () -> Unit = { DuoScreen() }
}
