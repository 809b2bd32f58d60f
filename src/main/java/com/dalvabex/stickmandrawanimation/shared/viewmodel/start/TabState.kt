/*
 * Closed set of start-screen tabs, so a when over it needs no else branch.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.start

sealed class TabState {
    data object Lessons : TabState()

    data object Projects : TabState()
}
