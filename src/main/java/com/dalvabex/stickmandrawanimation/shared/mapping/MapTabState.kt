package com.dalvabex.stickmandrawanimation.shared.mapping

import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.TabState

/**
 * Maps the stored tab position to the start screen's tab: 0 is Projects, any other is Lessons.
 */
class MapTabState {
    operator fun invoke(tabPosition: Int): TabState =
        if (tabPosition == 0) TabState.Projects else TabState.Lessons
}
