package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

object Res {
    /**
     * Each entry wraps an Android drawable id in a moko ImageResource, so shared code can refer to
     * images without using R. Renaming a drawable file breaks the matching R.drawable reference at
     * compile time.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Numbered entries are the animation frames, in index order, and the _preview entry is the
         * still image for that animation. This set of frames starts at index 3 and runs to 9.
         */
        val light_fox3: ImageResource = ImageResource(R.drawable.light_fox3)
        val light_fox4: ImageResource = ImageResource(R.drawable.light_fox4)
        val light_fox5: ImageResource = ImageResource(R.drawable.light_fox5)
        val light_fox6: ImageResource = ImageResource(R.drawable.light_fox6)
        val light_fox7: ImageResource = ImageResource(R.drawable.light_fox7)
        val light_fox8: ImageResource = ImageResource(R.drawable.light_fox8)
        val light_fox9: ImageResource = ImageResource(R.drawable.light_fox9)
        val light_fox_preview: ImageResource = ImageResource(R.drawable.light_fox_preview)

        val light_frog0: ImageResource = ImageResource(R.drawable.light_frog0)
        val light_frog1: ImageResource = ImageResource(R.drawable.light_frog1)
        val light_frog2: ImageResource = ImageResource(R.drawable.light_frog2)
        val light_frog3: ImageResource = ImageResource(R.drawable.light_frog3)
        val light_frog4: ImageResource = ImageResource(R.drawable.light_frog4)
        val light_frog_preview: ImageResource = ImageResource(R.drawable.light_frog_preview)

        val light_garland0: ImageResource = ImageResource(R.drawable.light_garland0)
        val light_garland1: ImageResource = ImageResource(R.drawable.light_garland1)
        val light_garland2: ImageResource = ImageResource(R.drawable.light_garland2)
        /**
         * Frames and backgrounds have matching indices 0 to 2. If one list gains or loses an
         * entry, the other should change with it to keep the counts equal.
         */
        val light_garland_background0: ImageResource = ImageResource(R.drawable.light_garland_background0)
        val light_garland_background1: ImageResource = ImageResource(R.drawable.light_garland_background1)
        val light_garland_background2: ImageResource = ImageResource(R.drawable.light_garland_background2)
        val light_garland_preview: ImageResource = ImageResource(R.drawable.light_garland_preview)

        /**
         * Eight frames, indices 0 to 7, are followed by the preview.
         */
        val light_ghost0: ImageResource = ImageResource(R.drawable.light_ghost0)
        val light_ghost1: ImageResource = ImageResource(R.drawable.light_ghost1)
        val light_ghost2: ImageResource = ImageResource(R.drawable.light_ghost2)
        val light_ghost3: ImageResource = ImageResource(R.drawable.light_ghost3)
        val light_ghost4: ImageResource = ImageResource(R.drawable.light_ghost4)
        val light_ghost5: ImageResource = ImageResource(R.drawable.light_ghost5)
        val light_ghost6: ImageResource = ImageResource(R.drawable.light_ghost6)
        val light_ghost7: ImageResource = ImageResource(R.drawable.light_ghost7)
        val light_ghost_preview: ImageResource = ImageResource(R.drawable.light_ghost_preview)

        val light_stickman_basketball0: ImageResource = ImageResource(R.drawable.light_stickman_basketball0)
        val light_stickman_basketball1: ImageResource = ImageResource(R.drawable.light_stickman_basketball1)
        val light_stickman_basketball2: ImageResource = ImageResource(R.drawable.light_stickman_basketball2)
        val light_stickman_basketball3: ImageResource = ImageResource(R.drawable.light_stickman_basketball3)
        val light_stickman_basketball4: ImageResource = ImageResource(R.drawable.light_stickman_basketball4)
        val light_stickman_basketball5: ImageResource = ImageResource(R.drawable.light_stickman_basketball5)
        val light_stickman_basketball6: ImageResource = ImageResource(R.drawable.light_stickman_basketball6)
        /**
         * Each background has the same index as a frame, 0 to 6, giving seven of each. Adding a
         * frame therefore also needs a background with the same number.
         */
        val light_stickman_basketball_background0: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background0)
        val light_stickman_basketball_background1: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background1)
        val light_stickman_basketball_background2: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background2)
        val light_stickman_basketball_background3: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background3)
        val light_stickman_basketball_background4: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background4)
        val light_stickman_basketball_background5: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background5)
        val light_stickman_basketball_background6: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background6)
        val light_stickman_basketball_preview: ImageResource = ImageResource(R.drawable.light_stickman_basketball_preview)

        val light_stickman_dislike0: ImageResource = ImageResource(R.drawable.light_stickman_dislike0)
        val light_stickman_dislike1: ImageResource = ImageResource(R.drawable.light_stickman_dislike1)
        val light_stickman_dislike2: ImageResource = ImageResource(R.drawable.light_stickman_dislike2)
    }
}
