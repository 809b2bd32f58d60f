package com.dalvabex.stickmandrawanimation.resource

import com.dalvabex.stickmandrawanimation.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Image resource declarations that wrap each drawable in the images container.
 */
class Res {
    /**
     * Every entry wraps the drawable id of the same name, so each val name must match its
     * R.drawable entry; renaming or removing a drawable breaks compilation here. The object is
     * nested, not a companion, so callers use Res.images.x without a Res instance.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Only 5, 6 and 7 exist for this series, so an index outside that range has no drawable
         * here.
         */
        val gif_snowman_5 = ImageResource(R.drawable.gif_snowman_5)
        val gif_snowman_6 = ImageResource(R.drawable.gif_snowman_6)
        val gif_snowman_7 = ImageResource(R.drawable.gif_snowman_7)
        /**
         * The _revert entry is a separate drawable, not a transformed copy of gold_crown.
         */
        val gold_crown = ImageResource(R.drawable.gold_crown)
        val gold_crown_revert = ImageResource(R.drawable.gold_crown_revert)
        /**
         * The frames are declared in string order (0, 1, 10, 11, 2 … 9), not numeric order, so
         * code that rebuilds a frame sequence from these names has to order by the trailing number
         * rather than by declaration or name order. The same applies to every numbered series
         * below.
         */
        val hard_bear_rainbow0 = ImageResource(R.drawable.hard_bear_rainbow0)
        val hard_bear_rainbow1 = ImageResource(R.drawable.hard_bear_rainbow1)
        val hard_bear_rainbow10 = ImageResource(R.drawable.hard_bear_rainbow10)
        val hard_bear_rainbow11 = ImageResource(R.drawable.hard_bear_rainbow11)
        val hard_bear_rainbow2 = ImageResource(R.drawable.hard_bear_rainbow2)
        val hard_bear_rainbow3 = ImageResource(R.drawable.hard_bear_rainbow3)
        val hard_bear_rainbow4 = ImageResource(R.drawable.hard_bear_rainbow4)
        val hard_bear_rainbow5 = ImageResource(R.drawable.hard_bear_rainbow5)
        val hard_bear_rainbow6 = ImageResource(R.drawable.hard_bear_rainbow6)
        val hard_bear_rainbow7 = ImageResource(R.drawable.hard_bear_rainbow7)
        val hard_bear_rainbow8 = ImageResource(R.drawable.hard_bear_rainbow8)
        val hard_bear_rainbow9 = ImageResource(R.drawable.hard_bear_rainbow9)
        /**
         * The backgrounds run 0–11, twelve in all, matching the twelve hard_bear_rainbow frames
         * one to one. Adding a frame to one series without the other leaves the two counts
         * unequal.
         */
        val hard_bear_rainbow_background0 = ImageResource(R.drawable.hard_bear_rainbow_background0)
        val hard_bear_rainbow_background1 = ImageResource(R.drawable.hard_bear_rainbow_background1)
        val hard_bear_rainbow_background10 = ImageResource(R.drawable.hard_bear_rainbow_background10)
        val hard_bear_rainbow_background11 = ImageResource(R.drawable.hard_bear_rainbow_background11)
        val hard_bear_rainbow_background2 = ImageResource(R.drawable.hard_bear_rainbow_background2)
        val hard_bear_rainbow_background3 = ImageResource(R.drawable.hard_bear_rainbow_background3)
        val hard_bear_rainbow_background4 = ImageResource(R.drawable.hard_bear_rainbow_background4)
        val hard_bear_rainbow_background5 = ImageResource(R.drawable.hard_bear_rainbow_background5)
        val hard_bear_rainbow_background6 = ImageResource(R.drawable.hard_bear_rainbow_background6)
        val hard_bear_rainbow_background7 = ImageResource(R.drawable.hard_bear_rainbow_background7)
        val hard_bear_rainbow_background8 = ImageResource(R.drawable.hard_bear_rainbow_background8)
        val hard_bear_rainbow_background9 = ImageResource(R.drawable.hard_bear_rainbow_background9)
        val hard_bear_rainbow_preview = ImageResource(R.drawable.hard_bear_rainbow_preview)
        /**
         * The hard_cat frames run 0–11, twelve frames, plus a separate _preview entry that is not
         * part of the numbered run.
         */
        val hard_cat0 = ImageResource(R.drawable.hard_cat0)
        val hard_cat1 = ImageResource(R.drawable.hard_cat1)
        val hard_cat10 = ImageResource(R.drawable.hard_cat10)
        val hard_cat11 = ImageResource(R.drawable.hard_cat11)
        val hard_cat2 = ImageResource(R.drawable.hard_cat2)
        val hard_cat3 = ImageResource(R.drawable.hard_cat3)
        val hard_cat4 = ImageResource(R.drawable.hard_cat4)
        val hard_cat5 = ImageResource(R.drawable.hard_cat5)
        val hard_cat6 = ImageResource(R.drawable.hard_cat6)
        val hard_cat7 = ImageResource(R.drawable.hard_cat7)
        val hard_cat8 = ImageResource(R.drawable.hard_cat8)
        val hard_cat9 = ImageResource(R.drawable.hard_cat9)
        val hard_cat_preview = ImageResource(R.drawable.hard_cat_preview)
        /**
         * The hard_dance frames run 0–17, eighteen frames, so 10–17 sort before 2 in this listing.
         */
        val hard_dance0 = ImageResource(R.drawable.hard_dance0)
        val hard_dance1 = ImageResource(R.drawable.hard_dance1)
        val hard_dance10 = ImageResource(R.drawable.hard_dance10)
        val hard_dance11 = ImageResource(R.drawable.hard_dance11)
        val hard_dance12 = ImageResource(R.drawable.hard_dance12)
        val hard_dance13 = ImageResource(R.drawable.hard_dance13)
        val hard_dance14 = ImageResource(R.drawable.hard_dance14)
        val hard_dance15 = ImageResource(R.drawable.hard_dance15)
        val hard_dance16 = ImageResource(R.drawable.hard_dance16)
        val hard_dance17 = ImageResource(R.drawable.hard_dance17)
        val hard_dance2 = ImageResource(R.drawable.hard_dance2)
        val hard_dance3 = ImageResource(R.drawable.hard_dance3)
        val hard_dance4 = ImageResource(R.drawable.hard_dance4)
        val hard_dance5 = ImageResource(R.drawable.hard_dance5)
        val hard_dance6 = ImageResource(R.drawable.hard_dance6)
        val hard_dance7 = ImageResource(R.drawable.hard_dance7)
        val hard_dance8 = ImageResource(R.drawable.hard_dance8)
        val hard_dance9 = ImageResource(R.drawable.hard_dance9)
        val hard_dance_preview = ImageResource(R.drawable.hard_dance_preview)
        /**
         * The hard_wolf frames run 0–12, thirteen frames. This is one more than the bear and cat
         * series, so frame counts differ per series and cannot be assumed equal.
         */
        val hard_wolf0 = ImageResource(R.drawable.hard_wolf0)
        val hard_wolf1 = ImageResource(R.drawable.hard_wolf1)
        val hard_wolf10 = ImageResource(R.drawable.hard_wolf10)
        val hard_wolf11 = ImageResource(R.drawable.hard_wolf11)
        val hard_wolf12 = ImageResource(R.drawable.hard_wolf12)
        val hard_wolf2 = ImageResource(R.drawable.hard_wolf2)
        val hard_wolf3 = ImageResource(R.drawable.hard_wolf3)
        val hard_wolf4 = ImageResource(R.drawable.hard_wolf4)
        val hard_wolf5 = ImageResource(R.drawable.hard_wolf5)
        val hard_wolf6 = ImageResource(R.drawable.hard_wolf6)
        val hard_wolf7 = ImageResource(R.drawable.hard_wolf7)
        val hard_wolf8 = ImageResource(R.drawable.hard_wolf8)
        val hard_wolf9 = ImageResource(R.drawable.hard_wolf9)
        val hard_wolf_preview = ImageResource(R.drawable.hard_wolf_preview)
        /**
         * These previews have no numbered frame entries in this container, unlike the hard_ series
         * above.
         */
        val hip_hop_dancing_2_preview = ImageResource(R.drawable.hip_hop_dancing_2_preview)
        val hip_hop_dancing_3_preview = ImageResource(R.drawable.hip_hop_dancing_3_preview)
        val hip_hop_dancing_preview = ImageResource(R.drawable.hip_hop_dancing_preview)
        val ic_add = ImageResource(R.drawable.ic_add)
        val ic_add_frame_left = ImageResource(R.drawable.ic_add_frame_left)
        val ic_add_frame_right = ImageResource(R.drawable.ic_add_frame_right)
        val ic_arrow = ImageResource(R.drawable.ic_arrow)
        val ic_back = ImageResource(R.drawable.ic_back)
        val ic_background = ImageResource(R.drawable.ic_background)
        val ic_boom = ImageResource(R.drawable.ic_boom)
        val ic_brush_off = ImageResource(R.drawable.ic_brush_off)
        val ic_brush_on = ImageResource(R.drawable.ic_brush_on)
        val ic_btn_magic = ImageResource(R.drawable.ic_btn_magic)
        val ic_btn_projects = ImageResource(R.drawable.ic_btn_projects)
        val ic_btn_training = ImageResource(R.drawable.ic_btn_training)
        val ic_burger = ImageResource(R.drawable.ic_burger)
        val ic_camera = ImageResource(R.drawable.ic_camera)
        val ic_circle_settings = ImageResource(R.drawable.ic_circle_settings)
        val ic_close = ImageResource(R.drawable.ic_close)
        val ic_color = ImageResource(R.drawable.ic_color)
        val ic_completed = ImageResource(R.drawable.ic_completed)
        val ic_copy = ImageResource(R.drawable.ic_copy)
        val ic_delete = ImageResource(R.drawable.ic_delete)
        val ic_deletion_confirmation = ImageResource(R.drawable.ic_deletion_confirmation)
        val ic_draw_whole = ImageResource(R.drawable.ic_draw_whole)
        val ic_eraser_off = ImageResource(R.drawable.ic_eraser_off)
        val ic_eraser_on = ImageResource(R.drawable.ic_eraser_on)
        val ic_facebook = ImageResource(R.drawable.ic_facebook)
        val ic_fill_off = ImageResource(R.drawable.ic_fill_off)
        val ic_fill_on = ImageResource(R.drawable.ic_fill_on)
        val ic_frame_infinity = ImageResource(R.drawable.ic_frame_infinity)
        val ic_frames_cancellation_notice = ImageResource(R.drawable.ic_frames_cancellation_notice)
        val ic_frames_regenerate_notice = ImageResource(R.drawable.ic_frames_regenerate_notice)
        val ic_generation_error = ImageResource(R.drawable.ic_generation_error)
        val ic_gif = ImageResource(R.drawable.ic_gif)
        val ic_grid = ImageResource(R.drawable.ic_grid)
        val ic_info = ImageResource(R.drawable.ic_info)
        val ic_insert = ImageResource(R.drawable.ic_insert)
        val ic_instagram = ImageResource(R.drawable.ic_instagram)
        val ic_internet_connection = ImageResource(R.drawable.ic_internet_connection)
        val ic_lesson_draw = ImageResource(R.drawable.ic_lesson_draw)
        val ic_lesson_draw_flood = ImageResource(R.drawable.ic_lesson_draw_flood)
        val ic_lesson_flood = ImageResource(R.drawable.ic_lesson_flood)
        val ic_lesson_magic = ImageResource(R.drawable.ic_lesson_magic)
        val ic_lesson_sticker = ImageResource(R.drawable.ic_lesson_sticker)
        val ic_magic_frame = ImageResource(R.drawable.ic_magic_frame)
        val ic_my_project = ImageResource(R.drawable.ic_my_project)
        val ic_new_sticker_pack = ImageResource(R.drawable.ic_new_sticker_pack)
        val ic_not_available_gif = ImageResource(R.drawable.ic_not_available_gif)
        val ic_notification = ImageResource(R.drawable.ic_notification)
        val ic_offer_ad = ImageResource(R.drawable.ic_offer_ad)
        val ic_offer_infinity = ImageResource(R.drawable.ic_offer_infinity)
        val ic_offer_key = ImageResource(R.drawable.ic_offer_key)
        val ic_offer_water_mark = ImageResource(R.drawable.ic_offer_water_mark)
        val ic_onion = ImageResource(R.drawable.ic_onion)
        val ic_play = ImageResource(R.drawable.ic_play)
        val ic_policy_empty = ImageResource(R.drawable.ic_policy_empty)
        val ic_policy_fill = ImageResource(R.drawable.ic_policy_fill)
        val ic_project_copy = ImageResource(R.drawable.ic_project_copy)
        val ic_project_delete = ImageResource(R.drawable.ic_project_delete)
        val ic_project_edit_white = ImageResource(R.drawable.ic_project_edit_white)
        val ic_project_settings = ImageResource(R.drawable.ic_project_settings)
        val ic_server_off = ImageResource(R.drawable.ic_server_off)
        val ic_settings_draw = ImageResource(R.drawable.ic_settings_draw)
        val ic_settings_project = ImageResource(R.drawable.ic_settings_project)
        val ic_shape_arrow = ImageResource(R.drawable.ic_shape_arrow)
        val ic_shape_circle = ImageResource(R.drawable.ic_shape_circle)
        val ic_shape_line = ImageResource(R.drawable.ic_shape_line)
        val ic_shape_rect = ImageResource(R.drawable.ic_shape_rect)
        val ic_share = ImageResource(R.drawable.ic_share)
        val ic_share_settings = ImageResource(R.drawable.ic_share_settings)
        val ic_star = ImageResource(R.drawable.ic_star)
        val ic_step_back = ImageResource(R.drawable.ic_step_back)
        val ic_step_forward = ImageResource(R.drawable.ic_step_forward)
        val ic_tik_tok = ImageResource(R.drawable.ic_tik_tok)
        /**
         * The three transparency icons are distinct drawables; the _rotation entry is its own
         * image, not gold_crown-style pairing by name alone.
         */
        val ic_transparent = ImageResource(R.drawable.ic_transparent)
        val ic_transparent_half = ImageResource(R.drawable.ic_transparent_half)
        val ic_transparent_half_rotation =
                ImageResource(R.drawable.ic_transparent_half_rotation)
        val ic_tutorial_repeat = ImageResource(R.drawable.ic_tutorial_repeat)
        val ic_tutorial_settings = ImageResource(R.drawable.ic_tutorial_settings)
        val ic_video_play = ImageResource(R.drawable.ic_video_play)
        val ic_vip = ImageResource(R.drawable.ic_vip)
        val ic_vip_offer = ImageResource(R.drawable.ic_vip_offer)
        val ic_watermark = ImageResource(R.drawable.ic_watermark)
        val ic_watermark_popup = ImageResource(R.drawable.ic_watermark_popup)
        /**
         * The icon_ prefix is separate from ic_. icon_info and ic_info are two different
         * drawables, not duplicates.
         */
        val icon_ad = ImageResource(R.drawable.icon_ad)
        val icon_check = ImageResource(R.drawable.icon_check)
        val icon_info = ImageResource(R.drawable.icon_info)
        val icon_pipette_off = ImageResource(R.drawable.icon_pipette_off)
        val icon_pipette_on = ImageResource(R.drawable.icon_pipette_on)
        val icon_timer = ImageResource(R.drawable.icon_timer)
        val image_thanks_rate = ImageResource(R.drawable.image_thanks_rate)
        val img_coming_soon = ImageResource(R.drawable.img_coming_soon)
        val img_level_up = ImageResource(R.drawable.img_level_up)
        val img_magic_tooltip = ImageResource(R.drawable.img_magic_tooltip)
        val img_need_frames = ImageResource(R.drawable.img_need_frames)
        val img_new_frames = ImageResource(R.drawable.img_new_frames)
        val img_new_sticker = ImageResource(R.drawable.img_new_sticker)
        val img_rate = ImageResource(R.drawable.img_rate)
        val img_start_over = ImageResource(R.drawable.img_start_over)
        /**
         * The lesson_ entries pair with the ic_lesson_ entries by suffix, except lesson_rewind,
         * which has no ic_lesson_ counterpart here.
         */
        val lesson_draw = ImageResource(R.drawable.lesson_draw)
        val lesson_draw_flood = ImageResource(R.drawable.lesson_draw_flood)
        val lesson_flood = ImageResource(R.drawable.lesson_flood)
        val lesson_magic = ImageResource(R.drawable.lesson_magic)
        val lesson_rewind = ImageResource(R.drawable.lesson_rewind)
        val lesson_sticker = ImageResource(R.drawable.lesson_sticker)
        /**
         * Each level has three entries: the plain name, a _blur variant and a _gold variant. A new
         * level needs all three drawables to keep the set complete.
         */
        val level_animals = ImageResource(R.drawable.level_animals)
        val level_animals_blur = ImageResource(R.drawable.level_animals_blur)
        val level_animals_gold = ImageResource(R.drawable.level_animals_gold)
        val level_cute_characters = ImageResource(R.drawable.level_cute_characters)
        val level_cute_characters_blur = ImageResource(R.drawable.level_cute_characters_blur)
        val level_cute_characters_gold = ImageResource(R.drawable.level_cute_characters_gold)
        val level_dance = ImageResource(R.drawable.level_dance)
        val level_dance_blur = ImageResource(R.drawable.level_dance_blur)
        val level_dance_gold = ImageResource(R.drawable.level_dance_gold)
        val level_difficult = ImageResource(R.drawable.level_difficult)
        val level_difficult_blur = ImageResource(R.drawable.level_difficult_blur)
        val level_difficult_gold = ImageResource(R.drawable.level_difficult_gold)
        val level_emotions = ImageResource(R.drawable.level_emotions)
        val level_emotions_blur = ImageResource(R.drawable.level_emotions_blur)
        val level_emotions_gold = ImageResource(R.drawable.level_emotions_gold)
        val level_funny_characters = ImageResource(R.drawable.level_funny_characters)
        val level_funny_characters_blur = ImageResource(R.drawable.level_funny_characters_blur)
        val level_funny_characters_gold = ImageResource(R.drawable.level_funny_characters_gold)
        val level_reaction = ImageResource(R.drawable.level_reaction)
        val level_reaction_blur = ImageResource(R.drawable.level_reaction_blur)
        val level_reaction_gold = ImageResource(R.drawable.level_reaction_gold)
        val level_stickman = ImageResource(R.drawable.level_stickman)
        val level_stickman_blur = ImageResource(R.drawable.level_stickman_blur)
        val level_stickman_fight = ImageResource(R.drawable.level_stickman_fight)
        val level_stickman_fight_blur = ImageResource(R.drawable.level_stickman_fight_blur)
        val level_stickman_fight_gold = ImageResource(R.drawable.level_stickman_fight_gold)
        /**
         * level_stickman_gold follows the stickman_fight entries only because "_fight" sorts
         * before "_gold"; it still belongs to the level_stickman triple.
         */
        val level_stickman_gold = ImageResource(R.drawable.level_stickman_gold)
        val level_stickman_hobbies = ImageResource(R.drawable.level_stickman_hobbies)
        val level_stickman_hobbies_blur = ImageResource(R.drawable.level_stickman_hobbies_blur)
        val level_stickman_hobbies_gold = ImageResource(R.drawable.level_stickman_hobbies_gold)
        val level_stickman_motion = ImageResource(R.drawable.level_stickman_motion)
        val level_stickman_motion_blur = ImageResource(R.drawable.level_stickman_motion_blur)
        val level_stickman_motion_gold = ImageResource(R.drawable.level_stickman_motion_gold)
        val level_stickman_rest = ImageResource(R.drawable.level_stickman_rest)
        val level_stickman_rest_blur = ImageResource(R.drawable.level_stickman_rest_blur)
        val level_stickman_rest_gold = ImageResource(R.drawable.level_stickman_rest_gold)
    }
}
