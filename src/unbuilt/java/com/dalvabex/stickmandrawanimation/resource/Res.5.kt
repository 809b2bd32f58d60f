package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

// Resource container that wraps the drawable ids in ImageResource values.
@Suppress(
    "RemoveRedundantBackticks",
    "ObjectPropertyName",
    "UnusedImport",
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "UnnecessaryVariable",
    "NOTHING_TO_INLINE",
    "PrivatePropertyName"
)
/**
 * Holds no state of its own. The nested object is set up by the JVM on first access, and at that
 * moment every property below is built at once, in declaration order.
 */
object Res {
    /**
     * Each property name matches its drawable name exactly, because the Android build derives the
     * R.drawable fields from the file names under res/drawable. Renaming or deleting an image file
     * without editing its line here stops compilation. Declarations are sorted as plain text, not
     * by number, so suffixes run 0, 1, 10, 11 ... 19, 2, 20. Declaration order is never frame
     * order.
     */
    object images : ResourceContainer<ImageResource> {
        private val middle_explosion9 = ImageResource(R.drawable.middle_explosion9)
        private val middle_explosion_preview = ImageResource(R.drawable.middle_explosion_preview)
        /**
         * middle_walk frames run from 0 to 26, 27 ids in all. Text sorting places 10 through 19
         * between 1 and 2, and 20 through 26 between 2 and 3.
         */
        private val middle_walk0 = ImageResource(R.drawable.middle_walk0)
        private val middle_walk1 = ImageResource(R.drawable.middle_walk1)
        private val middle_walk10 = ImageResource(R.drawable.middle_walk10)
        private val middle_walk11 = ImageResource(R.drawable.middle_walk11)
        private val middle_walk12 = ImageResource(R.drawable.middle_walk12)
        private val middle_walk13 = ImageResource(R.drawable.middle_walk13)
        private val middle_walk14 = ImageResource(R.drawable.middle_walk14)
        private val middle_walk15 = ImageResource(R.drawable.middle_walk15)
        private val middle_walk16 = ImageResource(R.drawable.middle_walk16)
        private val middle_walk17 = ImageResource(R.drawable.middle_walk17)
        private val middle_walk18 = ImageResource(R.drawable.middle_walk18)
        private val middle_walk19 = ImageResource(R.drawable.middle_walk19)
        private val middle_walk2 = ImageResource(R.drawable.middle_walk2)
        private val middle_walk20 = ImageResource(R.drawable.middle_walk20)
        private val middle_walk21 = ImageResource(R.drawable.middle_walk21)
        private val middle_walk22 = ImageResource(R.drawable.middle_walk22)
        private val middle_walk23 = ImageResource(R.drawable.middle_walk23)
        private val middle_walk24 = ImageResource(R.drawable.middle_walk24)
        private val middle_walk25 = ImageResource(R.drawable.middle_walk25)
        private val middle_walk26 = ImageResource(R.drawable.middle_walk26)
        private val middle_walk3 = ImageResource(R.drawable.middle_walk3)
        private val middle_walk4 = ImageResource(R.drawable.middle_walk4)
        private val middle_walk5 = ImageResource(R.drawable.middle_walk5)
        private val middle_walk6 = ImageResource(R.drawable.middle_walk6)
        private val middle_walk7 = ImageResource(R.drawable.middle_walk7)
        private val middle_walk8 = ImageResource(R.drawable.middle_walk8)
        private val middle_walk9 = ImageResource(R.drawable.middle_walk9)
        /**
         * The underscore sorts after every digit, so each _preview name lands right after the
         * numbered frames that share its prefix.
         */
        private val middle_walk_preview = ImageResource(R.drawable.middle_walk_preview)
        private val module_gold = ImageResource(R.drawable.module_gold)
        private val new_frame_icon = ImageResource(R.drawable.new_frame_icon)
        private val new_icon = ImageResource(R.drawable.new_icon)
        /**
         * Packs 1 and 2 list the same twelve item suffixes, from bird to tree, spelling included.
         * A suffix valid for one pack is therefore valid for the other, and a change to one list
         * needs the same change in the other.
         */
        private val pack_1_bird = ImageResource(R.drawable.pack_1_bird)
        private val pack_1_boat = ImageResource(R.drawable.pack_1_boat)
        private val pack_1_campfire = ImageResource(R.drawable.pack_1_campfire)
        private val pack_1_chest = ImageResource(R.drawable.pack_1_chest)
        private val pack_1_explosion = ImageResource(R.drawable.pack_1_explosion)
        private val pack_1_flover = ImageResource(R.drawable.pack_1_flover)
        private val pack_1_house = ImageResource(R.drawable.pack_1_house)
        private val pack_1_mountain = ImageResource(R.drawable.pack_1_mountain)
        private val pack_1_pistol = ImageResource(R.drawable.pack_1_pistol)
        private val pack_1_stickman = ImageResource(R.drawable.pack_1_stickman)
        private val pack_1_sun = ImageResource(R.drawable.pack_1_sun)
        private val pack_1_tree = ImageResource(R.drawable.pack_1_tree)
        private val pack_2_bird = ImageResource(R.drawable.pack_2_bird)
        private val pack_2_boat = ImageResource(R.drawable.pack_2_boat)
        private val pack_2_campfire = ImageResource(R.drawable.pack_2_campfire)
        private val pack_2_chest = ImageResource(R.drawable.pack_2_chest)
        private val pack_2_explosion = ImageResource(R.drawable.pack_2_explosion)
        private val pack_2_flover = ImageResource(R.drawable.pack_2_flover)
        private val pack_2_house = ImageResource(R.drawable.pack_2_house)
        private val pack_2_mountain = ImageResource(R.drawable.pack_2_mountain)
        private val pack_2_pistol = ImageResource(R.drawable.pack_2_pistol)
        private val pack_2_stickman = ImageResource(R.drawable.pack_2_stickman)
        private val pack_2_sun = ImageResource(R.drawable.pack_2_sun)
        private val pack_2_tree = ImageResource(R.drawable.pack_2_tree)
        /**
         * Pack 3 also has twelve ids, but its suffixes differ from packs 1 and 2. Numbered
         * variants such as bush2, tree1 and tree2 are separate drawables, not animation frames.
         */
        private val pack_3_bench = ImageResource(R.drawable.pack_3_bench)
        private val pack_3_bush = ImageResource(R.drawable.pack_3_bush)
        private val pack_3_bush2 = ImageResource(R.drawable.pack_3_bush2)
        private val pack_3_cat = ImageResource(R.drawable.pack_3_cat)
        private val pack_3_cloud = ImageResource(R.drawable.pack_3_cloud)
        private val pack_3_fence = ImageResource(R.drawable.pack_3_fence)
        private val pack_3_house = ImageResource(R.drawable.pack_3_house)
        private val pack_3_man = ImageResource(R.drawable.pack_3_man)
        private val pack_3_sun = ImageResource(R.drawable.pack_3_sun)
        private val pack_3_tree1 = ImageResource(R.drawable.pack_3_tree1)
        private val pack_3_tree2 = ImageResource(R.drawable.pack_3_tree2)
        private val pack_3_woman = ImageResource(R.drawable.pack_3_woman)
        /**
         * Pack 4 has twelve ids. Some suffixes, such as cat and sun, also appear in other packs,
         * but each one points at its own pack-prefixed drawable.
         */
        private val pack_4_alien = ImageResource(R.drawable.pack_4_alien)
        private val pack_4_astronaut = ImageResource(R.drawable.pack_4_astronaut)
        private val pack_4_cat = ImageResource(R.drawable.pack_4_cat)
        private val pack_4_dog = ImageResource(R.drawable.pack_4_dog)
        private val pack_4_earth = ImageResource(R.drawable.pack_4_earth)
        private val pack_4_rocket = ImageResource(R.drawable.pack_4_rocket)
        private val pack_4_saturn = ImageResource(R.drawable.pack_4_saturn)
        private val pack_4_sputnik = ImageResource(R.drawable.pack_4_sputnik)
        private val pack_4_star = ImageResource(R.drawable.pack_4_star)
        private val pack_4_sun = ImageResource(R.drawable.pack_4_sun)
        private val pack_4_ufo = ImageResource(R.drawable.pack_4_ufo)
        private val pack_4_ufo2 = ImageResource(R.drawable.pack_4_ufo2)
        /**
         * Pack 5 has twelve ids. fireball and fireball2 are two distinct drawables.
         */
        private val pack_5_batman = ImageResource(R.drawable.pack_5_batman)
        private val pack_5_boom = ImageResource(R.drawable.pack_5_boom)
        private val pack_5_capitan = ImageResource(R.drawable.pack_5_capitan)
        private val pack_5_fireball = ImageResource(R.drawable.pack_5_fireball)
        private val pack_5_fireball2 = ImageResource(R.drawable.pack_5_fireball2)
        private val pack_5_gendalf = ImageResource(R.drawable.pack_5_gendalf)
        private val pack_5_hulk = ImageResource(R.drawable.pack_5_hulk)
        private val pack_5_knife = ImageResource(R.drawable.pack_5_knife)
        private val pack_5_superman = ImageResource(R.drawable.pack_5_superman)
        private val pack_5_turtle = ImageResource(R.drawable.pack_5_turtle)
        private val pack_5_wolverine = ImageResource(R.drawable.pack_5_wolverine)
        private val pack_5_wonderwoman = ImageResource(R.drawable.pack_5_wonderwoman)
        /**
         * Pack 6 frames are numbered from 1, not 0 as the other sequences are. They run from 1 to
         * 24, 24 ids in all, so a counter starting at 0 names a frame that has no field here. Text
         * sorting puts 10 through 19 between 1 and 2.
         */
        private val pack_6_frame_1 = ImageResource(R.drawable.pack_6_frame_1)
        private val pack_6_frame_10 = ImageResource(R.drawable.pack_6_frame_10)
        private val pack_6_frame_11 = ImageResource(R.drawable.pack_6_frame_11)
        private val pack_6_frame_12 = ImageResource(R.drawable.pack_6_frame_12)
        private val pack_6_frame_13 = ImageResource(R.drawable.pack_6_frame_13)
        private val pack_6_frame_14 = ImageResource(R.drawable.pack_6_frame_14)
        private val pack_6_frame_15 = ImageResource(R.drawable.pack_6_frame_15)
        private val pack_6_frame_16 = ImageResource(R.drawable.pack_6_frame_16)
        private val pack_6_frame_17 = ImageResource(R.drawable.pack_6_frame_17)
        private val pack_6_frame_18 = ImageResource(R.drawable.pack_6_frame_18)
        private val pack_6_frame_19 = ImageResource(R.drawable.pack_6_frame_19)
        private val pack_6_frame_2 = ImageResource(R.drawable.pack_6_frame_2)
        private val pack_6_frame_20 = ImageResource(R.drawable.pack_6_frame_20)
        private val pack_6_frame_21 = ImageResource(R.drawable.pack_6_frame_21)
        private val pack_6_frame_22 = ImageResource(R.drawable.pack_6_frame_22)
        private val pack_6_frame_23 = ImageResource(R.drawable.pack_6_frame_23)
        private val pack_6_frame_24 = ImageResource(R.drawable.pack_6_frame_24)
        private val pack_6_frame_3 = ImageResource(R.drawable.pack_6_frame_3)
        private val pack_6_frame_4 = ImageResource(R.drawable.pack_6_frame_4)
        private val pack_6_frame_5 = ImageResource(R.drawable.pack_6_frame_5)
        private val pack_6_frame_6 = ImageResource(R.drawable.pack_6_frame_6)
        private val pack_6_frame_7 = ImageResource(R.drawable.pack_6_frame_7)
        private val pack_6_frame_8 = ImageResource(R.drawable.pack_6_frame_8)
        private val pack_6_frame_9 = ImageResource(R.drawable.pack_6_frame_9)
        /**
         * Pack 7 mixes single images with short numbered runs. bongocat runs 0 to 3, cow runs 0 to
         * 2 and american_football runs 0 to 1. basketball0 and football0 carry a 0 suffix but have
         * no later frames.
         */
        private val pack_7_american_football0 = ImageResource(R.drawable.pack_7_american_football0)
        private val pack_7_american_football1 = ImageResource(R.drawable.pack_7_american_football1)
        private val pack_7_basketball0 = ImageResource(R.drawable.pack_7_basketball0)
        private val pack_7_boat = ImageResource(R.drawable.pack_7_boat)
        private val pack_7_bongocat0 = ImageResource(R.drawable.pack_7_bongocat0)
        private val pack_7_bongocat1 = ImageResource(R.drawable.pack_7_bongocat1)
        private val pack_7_bongocat2 = ImageResource(R.drawable.pack_7_bongocat2)
        private val pack_7_bongocat3 = ImageResource(R.drawable.pack_7_bongocat3)
        private val pack_7_cloud = ImageResource(R.drawable.pack_7_cloud)
        private val pack_7_cow0 = ImageResource(R.drawable.pack_7_cow0)
        private val pack_7_cow1 = ImageResource(R.drawable.pack_7_cow1)
        private val pack_7_cow2 = ImageResource(R.drawable.pack_7_cow2)
        private val pack_7_dislike = ImageResource(R.drawable.pack_7_dislike)
        private val pack_7_emoji = ImageResource(R.drawable.pack_7_emoji)
        private val pack_7_football0 = ImageResource(R.drawable.pack_7_football0)
        private val pack_7_like = ImageResource(R.drawable.pack_7_like)
        private val pack_7_ufo = ImageResource(R.drawable.pack_7_ufo)
        /**
         * pattern ids run from 0 to 4, five in all.
         */
        private val pattern0 = ImageResource(R.drawable.pattern0)
        private val pattern1 = ImageResource(R.drawable.pattern1)
        private val pattern2 = ImageResource(R.drawable.pattern2)
        private val pattern3 = ImageResource(R.drawable.pattern3)
        private val pattern4 = ImageResource(R.drawable.pattern4)
        private val punching_bag_preview = ImageResource(R.drawable.punching_bag_preview)
        private val robot_hip_hop_dance_preview = ImageResource(R.drawable.robot_hip_hop_dance_preview)
        private val sale_reward_ads_new = ImageResource(R.drawable.sale_reward_ads_new)
        private val samba_dancing_2_preview = ImageResource(R.drawable.samba_dancing_2_preview)
        private val samba_dancing_3_preview = ImageResource(R.drawable.samba_dancing_3_preview)
        private val samba_dancing_preview = ImageResource(R.drawable.samba_dancing_preview)
        private val silly_dancing_preview = ImageResource(R.drawable.silly_dancing_preview)
        private val skeleton_template = ImageResource(R.drawable.skeleton_template)
        private val snake_hip_hop_dance_preview = ImageResource(R.drawable.snake_hip_hop_dance_preview)
        private val standing_greeting_preview = ImageResource(R.drawable.standing_greeting_preview)
        private val sticker_ads_icon = ImageResource(R.drawable.sticker_ads_icon)
        private val stickerpack_boom = ImageResource(R.drawable.stickerpack_boom)
        private val stickerpack_earth = ImageResource(R.drawable.stickerpack_earth)
        private val stickerpack_lessons = ImageResource(R.drawable.stickerpack_lessons)
        private val stickerpack_smile_bw = ImageResource(R.drawable.stickerpack_smile_bw)
        private val stickerpack_smile_color = ImageResource(R.drawable.stickerpack_smile_color)
        private val stickerpack_space = ImageResource(R.drawable.stickerpack_space)
        private val stickerpack_wow = ImageResource(R.drawable.stickerpack_wow)
        /**
         * stickman_american_football frames and their backgrounds both use suffixes 0 to 7, eight
         * ids each. Only the shared suffix links a frame to its background. Adding or removing one
         * side without the other leaves a suffix unmatched.
         */
        private val stickman_american_football0 = ImageResource(R.drawable.stickman_american_football0)
        private val stickman_american_football1 = ImageResource(R.drawable.stickman_american_football1)
        private val stickman_american_football2 = ImageResource(R.drawable.stickman_american_football2)
        private val stickman_american_football3 = ImageResource(R.drawable.stickman_american_football3)
        private val stickman_american_football4 = ImageResource(R.drawable.stickman_american_football4)
        private val stickman_american_football5 = ImageResource(R.drawable.stickman_american_football5)
        private val stickman_american_football6 = ImageResource(R.drawable.stickman_american_football6)
        private val stickman_american_football7 = ImageResource(R.drawable.stickman_american_football7)
        /**
         * These background suffixes, 0 to 7, mirror the frame list above one for one.
         */
        private val stickman_american_football_background0 = ImageResource(R.drawable.stickman_american_football_background0)
        private val stickman_american_football_background1 = ImageResource(R.drawable.stickman_american_football_background1)
        private val stickman_american_football_background2 = ImageResource(R.drawable.stickman_american_football_background2)
        private val stickman_american_football_background3 = ImageResource(R.drawable.stickman_american_football_background3)
        private val stickman_american_football_background4 = ImageResource(R.drawable.stickman_american_football_background4)
        private val stickman_american_football_background5 = ImageResource(R.drawable.stickman_american_football_background5)
        private val stickman_american_football_background6 = ImageResource(R.drawable.stickman_american_football_background6)
        private val stickman_american_football_background7 = ImageResource(R.drawable.stickman_american_football_background7)
        /**
         * The disappearance frames run from 0 to 7, eight ids, and have no matching background
         * list.
         */
        private val stickman_disappearance0 = ImageResource(R.drawable.stickman_disappearance0)
        private val stickman_disappearance1 = ImageResource(R.drawable.stickman_disappearance1)
        private val stickman_disappearance2 = ImageResource(R.drawable.stickman_disappearance2)
        private val stickman_disappearance3 = ImageResource(R.drawable.stickman_disappearance3)
        private val stickman_disappearance4 = ImageResource(R.drawable.stickman_disappearance4)
        private val stickman_disappearance5 = ImageResource(R.drawable.stickman_disappearance5)
        private val stickman_disappearance6 = ImageResource(R.drawable.stickman_disappearance6)
        private val stickman_disappearance7 = ImageResource(R.drawable.stickman_disappearance7)
        /**
         * stickman_santa frames run from 0 to 15, 16 ids. Text sorting gives the order 0, 1, 10 to
         * 15, then 2 to 9.
         */
        private val stickman_santa0 = ImageResource(R.drawable.stickman_santa0)
        private val stickman_santa1 = ImageResource(R.drawable.stickman_santa1)
        private val stickman_santa10 = ImageResource(R.drawable.stickman_santa10)
        private val stickman_santa11 = ImageResource(R.drawable.stickman_santa11)
        private val stickman_santa12 = ImageResource(R.drawable.stickman_santa12)
        private val stickman_santa13 = ImageResource(R.drawable.stickman_santa13)
        private val stickman_santa14 = ImageResource(R.drawable.stickman_santa14)
        private val stickman_santa15 = ImageResource(R.drawable.stickman_santa15)
        private val stickman_santa2 = ImageResource(R.drawable.stickman_santa2)
        private val stickman_santa3 = ImageResource(R.drawable.stickman_santa3)
        private val stickman_santa4 = ImageResource(R.drawable.stickman_santa4)
        private val stickman_santa5 = ImageResource(R.drawable.stickman_santa5)
        private val stickman_santa6 = ImageResource(R.drawable.stickman_santa6)
        private val stickman_santa7 = ImageResource(R.drawable.stickman_santa7)
        private val stickman_santa8 = ImageResource(R.drawable.stickman_santa8)
        private val stickman_santa9 = ImageResource(R.drawable.stickman_santa9)
        /**
         * The santa backgrounds use the same 16 suffixes, 0 to 15, as the frames above. Their
         * sorted order matches the frames, so the two lists line up line for line.
         */
        private val stickman_santa_background0 = ImageResource(R.drawable.stickman_santa_background0)
        private val stickman_santa_background1 = ImageResource(R.drawable.stickman_santa_background1)
        private val stickman_santa_background10 = ImageResource(R.drawable.stickman_santa_background10)
        private val stickman_santa_background11 = ImageResource(R.drawable.stickman_santa_background11)
        private val stickman_santa_background12 = ImageResource(R.drawable.stickman_santa_background12)
        private val stickman_santa_background13 = ImageResource(R.drawable.stickman_santa_background13)
        private val stickman_santa_background14 = ImageResource(R.drawable.stickman_santa_background14)
        private val stickman_santa_background15 = ImageResource(R.drawable.stickman_santa_background15)
        private val stickman_santa_background2 = ImageResource(R.drawable.stickman_santa_background2)
        private val stickman_santa_background3 = ImageResource(R.drawable.stickman_santa_background3)
        private val stickman_santa_background4 = ImageResource(R.drawable.stickman_santa_background4)
        private val stickman_santa_background5 = ImageResource(R.drawable.stickman_santa_background5)
        private val stickman_santa_background6 = ImageResource(R.drawable.stickman_santa_background6)
        private val stickman_santa_background7 = ImageResource(R.drawable.stickman_santa_background7)
        private val stickman_santa_background8 = ImageResource(R.drawable.stickman_santa_background8)
        private val stickman_santa_background9 = ImageResource(R.drawable.stickman_santa_background9)
        /**
         * The santa preview follows both numbered lists, because text sorting puts "_p" after
         * "_background" and after the digits.
         */
        private val stickman_santa_preview = ImageResource(R.drawable.stickman_santa_preview)
        /**
         * stick_hit has just two frames, 0 and 1.
         */
        private val stickman_stick_hit0 = ImageResource(R.drawable.stickman_stick_hit0)
        private val stickman_stick_hit1 = ImageResource(R.drawable.stickman_stick_hit1)
    }
}
