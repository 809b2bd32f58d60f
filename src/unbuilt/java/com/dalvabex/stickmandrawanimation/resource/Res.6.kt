package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails

/**
 * Each property wraps an Android drawable id from R, so a name compiles only while a drawable of
 * that exact name exists in the module's R class. Renaming or deleting an image file breaks the
 * matching property here.
 */
object Res {
    /**
     * Contains all image resources
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * ResourceContainer requires this member. It is built with no arguments, so nothing
         * platform-specific is attached to the image container.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()



        /**
         * Properties follow plain string order of their names, not numeric order. Insert new
         * entries the same way to keep the list predictable.
         */
        val arrow_bottom: ImageResource = ImageResource(R.drawable.arrow_bottom)

        val arrow_popup: ImageResource = ImageResource(R.drawable.arrow_popup)

        val arrow_popup_low: ImageResource = ImageResource(R.drawable.arrow_popup_low)

        val arrow_popup_simple: ImageResource = ImageResource(R.drawable.arrow_popup_simple)

        /**
         * String ordering puts bg10 through bg13 between bg1 and bg2. Code that needs backgrounds
         * in numeric order must list them itself rather than follow declaration order.
         */
        val bg1: ImageResource = ImageResource(R.drawable.bg1)

        val bg10: ImageResource = ImageResource(R.drawable.bg10)

        val bg11: ImageResource = ImageResource(R.drawable.bg11)

        val bg12: ImageResource = ImageResource(R.drawable.bg12)

        val bg13: ImageResource = ImageResource(R.drawable.bg13)

        val bg2: ImageResource = ImageResource(R.drawable.bg2)

        val bg3: ImageResource = ImageResource(R.drawable.bg3)

        val bg4: ImageResource = ImageResource(R.drawable.bg4)

        val bg5: ImageResource = ImageResource(R.drawable.bg5)

        val bg6: ImageResource = ImageResource(R.drawable.bg6)

        val bg7: ImageResource = ImageResource(R.drawable.bg7)

        val bg8: ImageResource = ImageResource(R.drawable.bg8)

        val bg9: ImageResource = ImageResource(R.drawable.bg9)

        val bg_seek_bar: ImageResource = ImageResource(R.drawable.bg_seek_bar)

        val bg_seek_bar_land: ImageResource = ImageResource(R.drawable.bg_seek_bar_land)

        val capoeira_preview: ImageResource = ImageResource(R.drawable.capoeira_preview)

        val cheering_preview: ImageResource = ImageResource(R.drawable.cheering_preview)

        val chicken_dance_preview: ImageResource = ImageResource(R.drawable.chicken_dance_preview)

        val congrats_img_1: ImageResource = ImageResource(R.drawable.congrats_img_1)

        val congrats_img_2: ImageResource = ImageResource(R.drawable.congrats_img_2)

        val congrats_img_3: ImageResource = ImageResource(R.drawable.congrats_img_3)

        val congrats_img_4: ImageResource = ImageResource(R.drawable.congrats_img_4)

        val congrats_img_5: ImageResource = ImageResource(R.drawable.congrats_img_5)

        val congrats_img_6: ImageResource = ImageResource(R.drawable.congrats_img_6)

        val dancing_twerk_preview: ImageResource = ImageResource(R.drawable.dancing_twerk_preview)

        val duo_button_done: ImageResource = ImageResource(R.drawable.duo_button_done)

        val duo_button_gold: ImageResource = ImageResource(R.drawable.duo_button_gold)

        val floating_preview: ImageResource = ImageResource(R.drawable.floating_preview)

        /**
         * The same string ordering applies here: fps_preview10 through fps_preview19 follow
         * fps_preview1, and fps_preview2 comes after them. There is no lookup by number, so
         * callers that pick a preview by index have to map each number to its property explicitly.
         */
        val fps_preview0: ImageResource = ImageResource(R.drawable.fps_preview0)

        val fps_preview1: ImageResource = ImageResource(R.drawable.fps_preview1)

        val fps_preview10: ImageResource = ImageResource(R.drawable.fps_preview10)

        val fps_preview11: ImageResource = ImageResource(R.drawable.fps_preview11)

        val fps_preview12: ImageResource = ImageResource(R.drawable.fps_preview12)

        val fps_preview13: ImageResource = ImageResource(R.drawable.fps_preview13)

        val fps_preview14: ImageResource = ImageResource(R.drawable.fps_preview14)

        val fps_preview15: ImageResource = ImageResource(R.drawable.fps_preview15)

        val fps_preview16: ImageResource = ImageResource(R.drawable.fps_preview16)

        val fps_preview17: ImageResource = ImageResource(R.drawable.fps_preview17)

        val fps_preview18: ImageResource = ImageResource(R.drawable.fps_preview18)

        val fps_preview19: ImageResource = ImageResource(R.drawable.fps_preview19)

        val fps_preview2: ImageResource = ImageResource(R.drawable.fps_preview2)

        val fps_preview20: ImageResource = ImageResource(R.drawable.fps_preview20)

        val fps_preview21: ImageResource = ImageResource(R.drawable.fps_preview21)

        val fps_preview22: ImageResource = ImageResource(R.drawable.fps_preview22)

        val fps_preview23: ImageResource = ImageResource(R.drawable.fps_preview23)

        val fps_preview3: ImageResource = ImageResource(R.drawable.fps_preview3)

        val fps_preview4: ImageResource = ImageResource(R.drawable.fps_preview4)

        val fps_preview5: ImageResource = ImageResource(R.drawable.fps_preview5)

        /**
         * The digit ends the name and is not an offset, so these entries cannot be reached by
         * adding to an index.
         */
        val stickman_stick_hit2: ImageResource = ImageResource(R.drawable.stickman_stick_hit2)

        val stickman_stick_hit3: ImageResource = ImageResource(R.drawable.stickman_stick_hit3)

        val stickman_stick_hit4: ImageResource = ImageResource(R.drawable.stickman_stick_hit4)

        val stickman_stick_hit5: ImageResource = ImageResource(R.drawable.stickman_stick_hit5)

        val swing_dancing_preview: ImageResource = ImageResource(R.drawable.swing_dancing_preview)

        val thriller_part_preview: ImageResource = ImageResource(R.drawable.thriller_part_preview)

        val twist_dance_preview: ImageResource = ImageResource(R.drawable.twist_dance_preview)

        val wave_dancing_preview: ImageResource = ImageResource(R.drawable.wave_dancing_preview)

        val wave_hip_hop_dance_preview: ImageResource = ImageResource(R.drawable.wave_hip_hop_dance_preview)

        val zombie_walk_new_preview: ImageResource = ImageResource(R.drawable.zombie_walk_new_preview)
    }
}
