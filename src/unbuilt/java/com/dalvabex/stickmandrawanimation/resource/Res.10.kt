package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Shared code reaches these images as Res.images.<name>, so renaming the nested object or a
 * property breaks every caller.
 */
class Res {
    /**
     * Each property wraps an Android drawable id. R is not imported, so it must resolve from this
     * same package.
     */
    object images : ResourceContainer<ImageResource> {

        /**
         * An ImageResource holds only the drawable id. Loading the bitmap is left to whoever uses
         * it.
         */
        val module_gold: ImageResource = ImageResource(R.drawable.module_gold)

        val new_frame_icon: ImageResource = ImageResource(R.drawable.new_frame_icon)

        val new_icon: ImageResource = ImageResource(R.drawable.new_icon)

        /**
         * Images are grouped by a pack_N prefix. Packs 1 and 2 use the same item names, so code
         * choosing an item by name must also pick the pack number.
         */
        val pack_1_bird: ImageResource = ImageResource(R.drawable.pack_1_bird)

        val pack_1_boat: ImageResource = ImageResource(R.drawable.pack_1_boat)

        val pack_1_campfire: ImageResource = ImageResource(R.drawable.pack_1_campfire)

        val pack_1_chest: ImageResource = ImageResource(R.drawable.pack_1_chest)

        val pack_1_explosion: ImageResource = ImageResource(R.drawable.pack_1_explosion)

        /**
         * Android derives the R.drawable name from the file name, so this property has to follow
         * the file's spelling exactly. Renaming one without the other stops the build.
         */
        val pack_1_flover: ImageResource = ImageResource(R.drawable.pack_1_flover)

        val pack_1_house: ImageResource = ImageResource(R.drawable.pack_1_house)

        val pack_1_mountain: ImageResource = ImageResource(R.drawable.pack_1_mountain)

        val pack_1_pistol: ImageResource = ImageResource(R.drawable.pack_1_pistol)

        val pack_1_stickman: ImageResource = ImageResource(R.drawable.pack_1_stickman)

        val pack_1_sun: ImageResource = ImageResource(R.drawable.pack_1_sun)

        val pack_1_tree: ImageResource = ImageResource(R.drawable.pack_1_tree)

        val pack_2_bird: ImageResource = ImageResource(R.drawable.pack_2_bird)

        val pack_2_boat: ImageResource = ImageResource(R.drawable.pack_2_boat)

        val pack_2_campfire: ImageResource = ImageResource(R.drawable.pack_2_campfire)

        val pack_2_chest: ImageResource = ImageResource(R.drawable.pack_2_chest)

        val pack_2_explosion: ImageResource = ImageResource(R.drawable.pack_2_explosion)

        val pack_2_flover: ImageResource = ImageResource(R.drawable.pack_2_flover)

        val pack_2_house: ImageResource = ImageResource(R.drawable.pack_2_house)

        val pack_2_mountain: ImageResource = ImageResource(R.drawable.pack_2_mountain)

        val pack_2_pistol: ImageResource = ImageResource(R.drawable.pack_2_pistol)

        val pack_2_stickman: ImageResource = ImageResource(R.drawable.pack_2_stickman)

        val pack_2_sun: ImageResource = ImageResource(R.drawable.pack_2_sun)

        val pack_2_tree: ImageResource = ImageResource(R.drawable.pack_2_tree)

        val pack_3_bench: ImageResource = ImageResource(R.drawable.pack_3_bench)

        val pack_3_bush: ImageResource = ImageResource(R.drawable.pack_3_bush)

        val pack_3_bush2: ImageResource = ImageResource(R.drawable.pack_3_bush2)

        val pack_3_cat: ImageResource = ImageResource(R.drawable.pack_3_cat)

        val pack_3_cloud: ImageResource = ImageResource(R.drawable.pack_3_cloud)

        val pack_3_fence: ImageResource = ImageResource(R.drawable.pack_3_fence)

        val pack_3_house: ImageResource = ImageResource(R.drawable.pack_3_house)

        val pack_3_man: ImageResource = ImageResource(R.drawable.pack_3_man)

        val pack_3_sun: ImageResource = ImageResource(R.drawable.pack_3_sun)

        val pack_3_tree1: ImageResource = ImageResource(R.drawable.pack_3_tree1)

        val pack_3_tree2: ImageResource = ImageResource(R.drawable.pack_3_tree2)

        val pack_3_woman: ImageResource = ImageResource(R.drawable.pack_3_woman)

        val pack_4_alien: ImageResource = ImageResource(R.drawable.pack_4_alien)

        val pack_4_astronaut: ImageResource = ImageResource(R.drawable.pack_4_astronaut)

        val pack_4_cat: ImageResource = ImageResource(R.drawable.pack_4_cat)

        val pack_4_dog: ImageResource = ImageResource(R.drawable.pack_4_dog)

        val pack_4_earth: ImageResource = ImageResource(R.drawable.pack_4_earth)

        val pack_4_rocket: ImageResource = ImageResource(R.drawable.pack_4_rocket)

        val pack_4_saturn: ImageResource = ImageResource(R.drawable.pack_4_saturn)

        val pack_4_sputnik: ImageResource = ImageResource(R.drawable.pack_4_sputnik)

        val pack_4_star: ImageResource = ImageResource(R.drawable.pack_4_star)

        val pack_4_sun: ImageResource = ImageResource(R.drawable.pack_4_sun)

        val pack_4_ufo: ImageResource = ImageResource(R.drawable.pack_4_ufo)
    }
}
