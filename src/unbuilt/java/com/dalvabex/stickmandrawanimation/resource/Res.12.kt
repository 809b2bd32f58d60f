package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Android side of the expect/actual pair. Every member here must match an expect declaration in
 * common code by name and type, or the build fails on both sides. Adding a key means adding it to
 * the expect object too.
 */
actual object Res {
    /**
     * The Kotlin property names are the Android resource keys unchanged. Each one must exist as a
     * key under R.string, so renaming a string means renaming the resource entry, this property
     * and the expect declaration together.
     */
    actual object strings : ResourceContainer<StringResource> {
        /**
         * ResourceContainer requires this member. Here it is built with no arguments, so the
         * container carries no extra platform state beyond the ids below.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * R is not imported, so it resolves to the R class in this same package. Moving this file
         * to another package, or changing the resource namespace, breaks every line below at
         * compile time. Each StringResource holds only an Android resource id, not text. The text
         * is looked up when the resource is used, so locale and configuration changes show up
         * without rebuilding this object. These ids are assigned by the Android build and can
         * change between builds, so store the property, never the raw id, across app updates.
         */
        actual val add_frame_left: StringResource = StringResource(R.string.add_frame_left)
        actual val add_frame_right: StringResource = StringResource(R.string.add_frame_right)
        actual val animate_text: StringResource = StringResource(R.string.animate_text)
        /**
         * Built the same way as every other entry, with no special handling, even though its key
         * is also the conventional Android name for the app label.
         */
        actual val app_name: StringResource = StringResource(R.string.app_name)
        actual val back: StringResource = StringResource(R.string.back)
        actual val background: StringResource = StringResource(R.string.background)
        actual val bear_rainbow_text: StringResource = StringResource(R.string.bear_rainbow_text)
        actual val boat_text: StringResource = StringResource(R.string.boat_text)
        actual val bongocat_text: StringResource = StringResource(R.string.bongocat_text)
        actual val bush_stickman_text: StringResource = StringResource(R.string.bush_stickman_text)
        actual val capoeira_text: StringResource = StringResource(R.string.capoeira_text)
        actual val cat_huh_text: StringResource = StringResource(R.string.cat_huh_text)
        actual val character_text: StringResource = StringResource(R.string.character_text)
        actual val cheering_text: StringResource = StringResource(R.string.cheering_text)
        actual val chicken_dance_text: StringResource = StringResource(R.string.chicken_dance_text)
        actual val choose: StringResource = StringResource(R.string.choose)
        actual val choose_animation: StringResource = StringResource(R.string.choose_animation)
        actual val choose_background: StringResource = StringResource(R.string.choose_background)
        actual val choose_canvas_size: StringResource = StringResource(R.string.choose_canvas_size)
        actual val choose_format_text: StringResource = StringResource(R.string.choose_format_text)
        actual val choose_fps: StringResource = StringResource(R.string.choose_fps)
        actual val close: StringResource = StringResource(R.string.close)
        actual val coming_soon_btn: StringResource = StringResource(R.string.coming_soon_btn)
        actual val coming_soon_descr_text: StringResource = StringResource(R.string.coming_soon_descr_text)
        actual val coming_soon_head_text: StringResource = StringResource(R.string.coming_soon_head_text)
        actual val comment_text: StringResource = StringResource(R.string.comment_text)
        actual val compare_perfect_text: StringResource = StringResource(R.string.compare_perfect_text)
        actual val compare_your_text: StringResource = StringResource(R.string.compare_your_text)
        actual val complete: StringResource = StringResource(R.string.complete)
        actual val congrats_gold_text: StringResource = StringResource(R.string.congrats_gold_text)
        /**
         * Headings form a numbered series of five keys, from congrats_head_1_text to
         * congrats_head_5_text. Code that builds or picks one by number has only 1 to 5 available
         * here; any other number has no property.
         */
        actual val congrats_head_1_text: StringResource = StringResource(R.string.congrats_head_1_text)
        actual val congrats_head_2_text: StringResource = StringResource(R.string.congrats_head_2_text)
        actual val congrats_head_3_text: StringResource = StringResource(R.string.congrats_head_3_text)
        actual val congrats_head_4_text: StringResource = StringResource(R.string.congrats_head_4_text)
        actual val congrats_head_5_text: StringResource = StringResource(R.string.congrats_head_5_text)
        actual val continue_tutorial: StringResource = StringResource(R.string.continue_tutorial)
        actual val copy_text: StringResource = StringResource(R.string.copy_text)
        actual val create_copy: StringResource = StringResource(R.string.create_copy)
        actual val create_movie: StringResource = StringResource(R.string.create_movie)
        actual val create_project: StringResource = StringResource(R.string.create_project)
        actual val creation_header_popup: StringResource = StringResource(R.string.creation_header_popup)
        actual val creation_popup: StringResource = StringResource(R.string.creation_popup)
        actual val creative_task: StringResource = StringResource(R.string.creative_task)
        actual val creative_task_stickman_skate: StringResource = StringResource(R.string.creative_task_stickman_skate)
        /**
         * This series starts at 1 and stops at 3. Picking by index needs an offset of one, so
         * index 0 gives creative_task_stickman_skate_1_text and index 2 gives
         * creative_task_stickman_skate_3_text.
         */
        actual val creative_task_stickman_skate_1_text: StringResource = StringResource(R.string.creative_task_stickman_skate_1_text)
        actual val creative_task_stickman_skate_2_text: StringResource = StringResource(R.string.creative_task_stickman_skate_2_text)
        actual val creative_task_stickman_skate_3_text: StringResource = StringResource(R.string.creative_task_stickman_skate_3_text)
        actual val crop_text: StringResource = StringResource(R.string.crop_text)
        actual val cute_fox_text: StringResource = StringResource(R.string.cute_fox_text)
        actual val dance_text: StringResource = StringResource(R.string.dance_text)
        actual val dancing_twerk_text: StringResource = StringResource(R.string.dancing_twerk_text)
        actual val delete_btn_no: StringResource = StringResource(R.string.delete_btn_no)
        actual val delete_btn_yes: StringResource = StringResource(R.string.delete_btn_yes)
        actual val delete_frame: StringResource = StringResource(R.string.delete_frame)
        actual val delete_project: StringResource = StringResource(R.string.delete_project)
        actual val delete_text: StringResource = StringResource(R.string.delete_text)
        actual val discodog_text: StringResource = StringResource(R.string.discodog_text)
        actual val dog_cool_text: StringResource = StringResource(R.string.dog_cool_text)
        actual val done_text: StringResource = StringResource(R.string.done_text)
        actual val draw_more_btn: StringResource = StringResource(R.string.draw_more_btn)
        actual val draw_whole_lesson_text: StringResource = StringResource(R.string.draw_whole_lesson_text)
        actual val duck_text: StringResource = StringResource(R.string.duck_text)
        actual val dumplings_text: StringResource = StringResource(R.string.dumplings_text)
        actual val egg_text: StringResource = StringResource(R.string.egg_text)
        actual val emoji_text: StringResource = StringResource(R.string.emoji_text)
        actual val explosion_text: StringResource = StringResource(R.string.explosion_text)
        actual val falling_text: StringResource = StringResource(R.string.falling_text)
        actual val first_draw_character_text: StringResource = StringResource(R.string.first_draw_character_text)
        actual val floating_text: StringResource = StringResource(R.string.floating_text)
        actual val frames: StringResource = StringResource(R.string.frames)
        actual val frog_text: StringResource = StringResource(R.string.frog_text)
        actual val garland_text: StringResource = StringResource(R.string.garland_text)
        actual val gdpr_recall: StringResource = StringResource(R.string.gdpr_recall)
        actual val ghost_text: StringResource = StringResource(R.string.ghost_text)
        actual val go_home: StringResource = StringResource(R.string.go_home)
        actual val grid: StringResource = StringResource(R.string.grid)
        actual val hard_text: StringResource = StringResource(R.string.hard_text)
        /**
         * Entries are kept in ascending character-code order of the key. Digits sort before the
         * letter after an underscore, so hip_hop_dancing_2_text and hip_hop_dancing_3_text come
         * before hip_hop_dancing_text. Keep new keys in this order so matching lists stay easy to
         * compare.
         */
        actual val hip_hop_dancing_2_text: StringResource = StringResource(R.string.hip_hop_dancing_2_text)
        actual val hip_hop_dancing_3_text: StringResource = StringResource(R.string.hip_hop_dancing_3_text)
        actual val hip_hop_dancing_text: StringResource = StringResource(R.string.hip_hop_dancing_text)
        actual val hooray_btn: StringResource = StringResource(R.string.hooray_btn)
        actual val hour: StringResource = StringResource(R.string.hour)
        actual val inflated_cat_text: StringResource = StringResource(R.string.inflated_cat_text)
        actual val info_gif_text: StringResource = StringResource(R.string.info_gif_text)
        actual val lesson_lost_progress_leave_btn: StringResource = StringResource(R.string.lesson_lost_progress_leave_btn)
        actual val lesson_lost_progress_popup: StringResource = StringResource(R.string.lesson_lost_progress_popup)
        actual val lesson_lost_progress_stay_btn: StringResource = StringResource(R.string.lesson_lost_progress_stay_btn)
        actual val level_animals_text: StringResource = StringResource(R.string.level_animals_text)
        actual val level_cute_characters_text: StringResource = StringResource(R.string.level_cute_characters_text)
        actual val level_dance_text: StringResource = StringResource(R.string.level_dance_text)
        actual val level_difficult_text: StringResource = StringResource(R.string.level_difficult_text)
        actual val level_emotions_text: StringResource = StringResource(R.string.level_emotions_text)
        actual val level_funny_characters_text: StringResource = StringResource(R.string.level_funny_characters_text)
        actual val level_reaction_text: StringResource = StringResource(R.string.level_reaction_text)
        actual val level_stickman_fight_text: StringResource = StringResource(R.string.level_stickman_fight_text)
        actual val level_stickman_hobbies_text: StringResource = StringResource(R.string.level_stickman_hobbies_text)
        actual val level_stickman_motion_text: StringResource = StringResource(R.string.level_stickman_motion_text)
        actual val level_stickman_rest_text: StringResource = StringResource(R.string.level_stickman_rest_text)
        actual val level_stickman_text: StringResource = StringResource(R.string.level_stickman_text)
        actual val levelup_popup_text: StringResource = StringResource(R.string.levelup_popup_text)
        actual val lite: StringResource = StringResource(R.string.lite)
        actual val locked_color_magic: StringResource = StringResource(R.string.locked_color_magic)
        actual val locked_grey_magic: StringResource = StringResource(R.string.locked_grey_magic)
        actual val locked_lesson_btn: StringResource = StringResource(R.string.locked_lesson_btn)
        /**
         * The unsuffixed key and its _2 variant are separate resources, and neither falls back to
         * the other. The same holds for player_level_text and player_level_text_2, and for
         * share_descr_text and share_descr_2_text.
         */
        actual val locked_lesson_tip: StringResource = StringResource(R.string.locked_lesson_tip)
        actual val locked_lesson_tip_2: StringResource = StringResource(R.string.locked_lesson_tip_2)
        actual val locking_hip_hop_dance_text: StringResource = StringResource(R.string.locking_hip_hop_dance_text)
        actual val magic_settings: StringResource = StringResource(R.string.magic_settings)
        actual val magic_watch: StringResource = StringResource(R.string.magic_watch)
        actual val make: StringResource = StringResource(R.string.make)
        actual val maximize: StringResource = StringResource(R.string.maximize)
        actual val minimize: StringResource = StringResource(R.string.minimize)
        actual val module_number_text: StringResource = StringResource(R.string.module_number_text)
        actual val more_text: StringResource = StringResource(R.string.more_text)
        actual val movie_name: StringResource = StringResource(R.string.movie_name)
        /**
         * Paired with movie_name as its own resource. Translations of the two are independent, so
         * both keys must exist in every locale file that overrides one of them.
         */
        actual val movie_name_not_empty: StringResource = StringResource(R.string.movie_name_not_empty)
        actual val msg_adv_no_loaded: StringResource = StringResource(R.string.msg_adv_no_loaded)
        actual val my_project: StringResource = StringResource(R.string.my_project)
        actual val need_more_frames_ads: StringResource = StringResource(R.string.need_more_frames_ads)
        actual val need_more_frames_info: StringResource = StringResource(R.string.need_more_frames_info)
        actual val new_animation_popup: StringResource = StringResource(R.string.new_animation_popup)
        actual val new_animation_popup_btn_yes: StringResource = StringResource(R.string.new_animation_popup_btn_yes)
        actual val new_sticker_btn: StringResource = StringResource(R.string.new_sticker_btn)
        actual val new_sticker_desc: StringResource = StringResource(R.string.new_sticker_desc)
        actual val new_sticker_new: StringResource = StringResource(R.string.new_sticker_new)
        actual val new_sticker_no: StringResource = StringResource(R.string.new_sticker_no)
        actual val new_sticker_text: StringResource = StringResource(R.string.new_sticker_text)
        actual val new_sticker_timer: StringResource = StringResource(R.string.new_sticker_timer)
        actual val new_sticker_timer_text: StringResource = StringResource(R.string.new_sticker_timer_text)
        actual val new_sticker_title: StringResource = StringResource(R.string.new_sticker_title)
        actual val new_sticker_yes: StringResource = StringResource(R.string.new_sticker_yes)
        actual val next: StringResource = StringResource(R.string.next)
        actual val next_wit_ads: StringResource = StringResource(R.string.next_wit_ads)
        actual val no_hints: StringResource = StringResource(R.string.no_hints)
        actual val no_internet_popup: StringResource = StringResource(R.string.no_internet_popup)
        actual val no_internet_popup_reconnect_btn: StringResource = StringResource(R.string.no_internet_popup_reconnect_btn)
        actual val normal: StringResource = StringResource(R.string.normal)
        actual val not_available_gif_text: StringResource = StringResource(R.string.not_available_gif_text)
        actual val not_installed_app_text: StringResource = StringResource(R.string.not_installed_app_text)
        actual val onion: StringResource = StringResource(R.string.onion)
        actual val out_of_memory_text: StringResource = StringResource(R.string.out_of_memory_text)
        actual val paint: StringResource = StringResource(R.string.paint)
        actual val paste: StringResource = StringResource(R.string.paste)
        actual val player_level_head_text: StringResource = StringResource(R.string.player_level_head_text)
        actual val player_level_text: StringResource = StringResource(R.string.player_level_text)
        actual val player_level_text_2: StringResource = StringResource(R.string.player_level_text_2)
        actual val premium_btn_new: StringResource = StringResource(R.string.premium_btn_new)
        actual val premium_version: StringResource = StringResource(R.string.premium_version)
        actual val privacy_policy_apply: StringResource = StringResource(R.string.privacy_policy_apply)
        actual val privacy_policy_non_personal_ads: StringResource = StringResource(R.string.privacy_policy_non_personal_ads)
        actual val privacy_policy_policy: StringResource = StringResource(R.string.privacy_policy_policy)
        actual val privacy_policy_policy_button: StringResource = StringResource(R.string.privacy_policy_policy_button)
        actual val privacy_policy_policy_text: StringResource = StringResource(R.string.privacy_policy_policy_text)
        actual val project_name: StringResource = StringResource(R.string.project_name)
        /**
         * Paired with project_name in the same way as movie_name and movie_name_not_empty. Each is
         * its own resource id.
         */
        actual val project_name_not_empty: StringResource = StringResource(R.string.project_name_not_empty)
        actual val project_name_tip: StringResource = StringResource(R.string.project_name_tip)
        actual val project_settings: StringResource = StringResource(R.string.project_settings)
        actual val projects: StringResource = StringResource(R.string.projects)
        actual val punching_bag_text: StringResource = StringResource(R.string.punching_bag_text)
        actual val push_channel_name: StringResource = StringResource(R.string.push_channel_name)
        actual val push_descr_lessons: StringResource = StringResource(R.string.push_descr_lessons)
        actual val push_descr_retention_new: StringResource = StringResource(R.string.push_descr_retention_new)
        actual val push_descr_stickers_new: StringResource = StringResource(R.string.push_descr_stickers_new)
        actual val push_title_lessons: StringResource = StringResource(R.string.push_title_lessons)
        actual val push_title_retention_new: StringResource = StringResource(R.string.push_title_retention_new)
        actual val push_title_stickers_new: StringResource = StringResource(R.string.push_title_stickers_new)
        actual val questionnaire_describe: StringResource = StringResource(R.string.questionnaire_describe)
        actual val questionnaire_send_btn: StringResource = StringResource(R.string.questionnaire_send_btn)
        actual val rate: StringResource = StringResource(R.string.rate)
        actual val rate_app: StringResource = StringResource(R.string.rate_app)
        actual val rate_text_new: StringResource = StringResource(R.string.rate_text_new)
        actual val redraw_cartoon_btn: StringResource = StringResource(R.string.redraw_cartoon_btn)
        actual val redraw_cartoon_next_btn: StringResource = StringResource(R.string.redraw_cartoon_next_btn)
        actual val redraw_cartoon_text: StringResource = StringResource(R.string.redraw_cartoon_text)
        actual val redraw_character_text: StringResource = StringResource(R.string.redraw_character_text)
        actual val redraw_popup: StringResource = StringResource(R.string.redraw_popup)
        actual val redraw_popup_change_btn: StringResource = StringResource(R.string.redraw_popup_change_btn)
        actual val redraw_popup_restart_btn: StringResource = StringResource(R.string.redraw_popup_restart_btn)
        actual val redraw_tooltip: StringResource = StringResource(R.string.redraw_tooltip)
        actual val remove_watermark: StringResource = StringResource(R.string.remove_watermark)
        actual val reset_generation_popup: StringResource = StringResource(R.string.reset_generation_popup)
        actual val reset_generation_yes_btn: StringResource = StringResource(R.string.reset_generation_yes_btn)
        actual val reset_text: StringResource = StringResource(R.string.reset_text)
        actual val restore_purchases: StringResource = StringResource(R.string.restore_purchases)
        actual val robot_hip_hop_dance_text: StringResource = StringResource(R.string.robot_hip_hop_dance_text)
        actual val running_dog_text: StringResource = StringResource(R.string.running_dog_text)
        actual val sale_content_title: StringResource = StringResource(R.string.sale_content_title)
        actual val sale_frames_title: StringResource = StringResource(R.string.sale_frames_title)
        actual val sale_premium: StringResource = StringResource(R.string.sale_premium)
        actual val sale_premium_title: StringResource = StringResource(R.string.sale_premium_title)
        /**
         * Unlike the series above, sale_reward_thanks starts at 0, so sale_reward_thanks_0 and
         * sale_reward_thanks_1 make a zero-based pair. The desc series here has only a _1 entry;
         * the others use named suffixes, not numbers.
         */
        actual val sale_reward_desc_1: StringResource = StringResource(R.string.sale_reward_desc_1)
        actual val sale_reward_desc_new_ads: StringResource = StringResource(R.string.sale_reward_desc_new_ads)
        /**
         * A _2 suffix marks a separate key next to its unsuffixed base. It is not a plural or
         * format variant, since both are plain StringResource with no quantity handling.
         */
        actual val sale_reward_desc_new_ads_2: StringResource = StringResource(R.string.sale_reward_desc_new_ads_2)
        actual val sale_reward_desc_new_premium: StringResource = StringResource(R.string.sale_reward_desc_new_premium)
        actual val sale_reward_thanks_0: StringResource = StringResource(R.string.sale_reward_thanks_0)
        actual val sale_reward_thanks_1: StringResource = StringResource(R.string.sale_reward_thanks_1)
        actual val sale_reward_thanks_new: StringResource = StringResource(R.string.sale_reward_thanks_new)
        actual val sale_reward_thanks_new_2: StringResource = StringResource(R.string.sale_reward_thanks_new_2)
        actual val sale_text_2: StringResource = StringResource(R.string.sale_text_2)
        actual val sale_watermark_title: StringResource = StringResource(R.string.sale_watermark_title)
        /**
         * Same ordering rule as the hip hop entries: the numbered keys come before the unsuffixed
         * samba_dancing_text.
         */
        actual val samba_dancing_2_text: StringResource = StringResource(R.string.samba_dancing_2_text)
        actual val samba_dancing_3_text: StringResource = StringResource(R.string.samba_dancing_3_text)
        actual val samba_dancing_text: StringResource = StringResource(R.string.samba_dancing_text)
        actual val save_changes: StringResource = StringResource(R.string.save_changes)
        actual val server_down_popup: StringResource = StringResource(R.string.server_down_popup)
        actual val settings: StringResource = StringResource(R.string.settings)
        actual val share: StringResource = StringResource(R.string.share)
        actual val share_descr_2_text: StringResource = StringResource(R.string.share_descr_2_text)
        actual val share_descr_text: StringResource = StringResource(R.string.share_descr_text)
        actual val share_head_text: StringResource = StringResource(R.string.share_head_text)
        actual val share_text: StringResource = StringResource(R.string.share_text)
        actual val silly_dancing_text: StringResource = StringResource(R.string.silly_dancing_text)
        actual val small_fire_text: StringResource = StringResource(R.string.small_fire_text)
        actual val smth_wrong_popup: StringResource = StringResource(R.string.smth_wrong_popup)
        actual val snake_hip_hop_dance_text: StringResource = StringResource(R.string.snake_hip_hop_dance_text)
        actual val standing_greeting_text: StringResource = StringResource(R.string.standing_greeting_text)
        actual val stickman_american_football_text: StringResource = StringResource(R.string.stickman_american_football_text)
        actual val stickman_basketball_text: StringResource = StringResource(R.string.stickman_basketball_text)
        actual val stickman_box_text: StringResource = StringResource(R.string.stickman_box_text)
        actual val stickman_dance_text: StringResource = StringResource(R.string.stickman_dance_text)
        actual val stickman_disappearance_text: StringResource = StringResource(R.string.stickman_disappearance_text)
        actual val stickman_dislike_text: StringResource = StringResource(R.string.stickman_dislike_text)
        actual val stickman_drums_text: StringResource = StringResource(R.string.stickman_drums_text)
        actual val stickman_fight_text: StringResource = StringResource(R.string.stickman_fight_text)
        actual val stickman_fireball_text: StringResource = StringResource(R.string.stickman_fireball_text)
        actual val stickman_football_text: StringResource = StringResource(R.string.stickman_football_text)
        actual val stickman_funny_gait_text: StringResource = StringResource(R.string.stickman_funny_gait_text)
        actual val stickman_hearts_text: StringResource = StringResource(R.string.stickman_hearts_text)
        actual val stickman_jump_text: StringResource = StringResource(R.string.stickman_jump_text)
        actual val stickman_kenny_text: StringResource = StringResource(R.string.stickman_kenny_text)
        actual val stickman_like_text: StringResource = StringResource(R.string.stickman_like_text)
        actual val stickman_machete_text: StringResource = StringResource(R.string.stickman_machete_text)
        actual val stickman_santa_text: StringResource = StringResource(R.string.stickman_santa_text)
        actual val stickman_stick_hit_text: StringResource = StringResource(R.string.stickman_stick_hit_text)
        actual val stickman_stick_text: StringResource = StringResource(R.string.stickman_stick_text)
        actual val stickman_sword_text: StringResource = StringResource(R.string.stickman_sword_text)
        actual val stickman_tease_text: StringResource = StringResource(R.string.stickman_tease_text)
        actual val stickman_text: StringResource = StringResource(R.string.stickman_text)
        actual val stickman_wizard_text: StringResource = StringResource(R.string.stickman_wizard_text)
        actual val swing_dancing_text: StringResource = StringResource(R.string.swing_dancing_text)
        actual val tall_stickman_dance_text: StringResource = StringResource(R.string.tall_stickman_dance_text)
        actual val thanks_feedback_text: StringResource = StringResource(R.string.thanks_feedback_text)
        actual val thriller_part_text: StringResource = StringResource(R.string.thriller_part_text)
        actual val total_frames: StringResource = StringResource(R.string.total_frames)
        actual val training: StringResource = StringResource(R.string.training)
        actual val turn_off_ads: StringResource = StringResource(R.string.turn_off_ads)
        actual val tutor_begin: StringResource = StringResource(R.string.tutor_begin)
        actual val tutor_free: StringResource = StringResource(R.string.tutor_free)
        actual val tutor_next: StringResource = StringResource(R.string.tutor_next)
        /**
         * All properties are plain vals set when strings is first accessed. Each is only an id
         * wrapper, so that first access does no resource loading and cannot fail at run time for a
         * key that compiled.
         */
        actual val tutorial: StringResource = StringResource(R.string.tutorial)
    }
}
