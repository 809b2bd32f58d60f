package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Single entry point for string lookups, reached as Res.strings.<key>. The property names match
 * the Android string resource keys one for one.
 */
object Res {

    /**
     * As a Kotlin object, its properties are built once, on first access to Res.strings, and are
     * shared after that. The ResourceContainer contract means callers can enumerate every entry
     * through values() as well as name one directly.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Each property wraps the integer id from R.string in a StringResource, so the text is
         * resolved per locale when it is read, not when this object is built. Renaming a property
         * without renaming the matching R.string key stops the build, because the id reference no
         * longer resolves.
         */
        val sale_reward_desc_new_ads: StringResource = StringResource(R.string.sale_reward_desc_new_ads)
        val sale_reward_desc_new_ads_2: StringResource = StringResource(R.string.sale_reward_desc_new_ads_2)
        val sale_reward_desc_new_premium: StringResource = StringResource(R.string.sale_reward_desc_new_premium)
        val sale_reward_thanks_0: StringResource = StringResource(R.string.sale_reward_thanks_0)
        val sale_reward_thanks_1: StringResource = StringResource(R.string.sale_reward_thanks_1)
        val sale_reward_thanks_new: StringResource = StringResource(R.string.sale_reward_thanks_new)
        val sale_reward_thanks_new_2: StringResource = StringResource(R.string.sale_reward_thanks_new_2)
        val sale_text_2: StringResource = StringResource(R.string.sale_text_2)
        val sale_watermark_title: StringResource = StringResource(R.string.sale_watermark_title)
        val samba_dancing_2_text: StringResource = StringResource(R.string.samba_dancing_2_text)
        val samba_dancing_3_text: StringResource = StringResource(R.string.samba_dancing_3_text)
        val samba_dancing_text: StringResource = StringResource(R.string.samba_dancing_text)
        val save_changes: StringResource = StringResource(R.string.save_changes)
        val server_down_popup: StringResource = StringResource(R.string.server_down_popup)
        val settings: StringResource = StringResource(R.string.settings)
        val share: StringResource = StringResource(R.string.share)
        val share_descr_2_text: StringResource = StringResource(R.string.share_descr_2_text)
        val share_descr_text: StringResource = StringResource(R.string.share_descr_text)
        val share_head_text: StringResource = StringResource(R.string.share_head_text)
        val share_text: StringResource = StringResource(R.string.share_text)
        val silly_dancing_text: StringResource = StringResource(R.string.silly_dancing_text)
        val small_fire_text: StringResource = StringResource(R.string.small_fire_text)
        val smth_wrong_popup: StringResource = StringResource(R.string.smth_wrong_popup)
        val snake_hip_hop_dance_text: StringResource = StringResource(R.string.snake_hip_hop_dance_text)
        val standing_greeting_text: StringResource = StringResource(R.string.standing_greeting_text)
        val stickman_american_football_text: StringResource = StringResource(R.string.stickman_american_football_text)
        val stickman_basketball_text: StringResource = StringResource(R.string.stickman_basketball_text)
        val stickman_box_text: StringResource = StringResource(R.string.stickman_box_text)
        val stickman_dance_text: StringResource = StringResource(R.string.stickman_dance_text)
        val stickman_disappearance_text: StringResource = StringResource(R.string.stickman_disappearance_text)
        val stickman_dislike_text: StringResource = StringResource(R.string.stickman_dislike_text)
        val stickman_drums_text: StringResource = StringResource(R.string.stickman_drums_text)
        val stickman_fight_text: StringResource = StringResource(R.string.stickman_fight_text)
        val stickman_fireball_text: StringResource = StringResource(R.string.stickman_fireball_text)
        val stickman_football_text: StringResource = StringResource(R.string.stickman_football_text)
        val stickman_funny_gait_text: StringResource = StringResource(R.string.stickman_funny_gait_text)
        val stickman_hearts_text: StringResource = StringResource(R.string.stickman_hearts_text)
        val stickman_jump_text: StringResource = StringResource(R.string.stickman_jump_text)
        val stickman_kenny_text: StringResource = StringResource(R.string.stickman_kenny_text)
        val stickman_like_text: StringResource = StringResource(R.string.stickman_like_text)
        val stickman_machete_text: StringResource = StringResource(R.string.stickman_machete_text)
        val stickman_santa_text: StringResource = StringResource(R.string.stickman_santa_text)
        val stickman_stick_hit_text: StringResource = StringResource(R.string.stickman_stick_hit_text)
        val stickman_stick_text: StringResource = StringResource(R.string.stickman_stick_text)
        val stickman_sword_text: StringResource = StringResource(R.string.stickman_sword_text)
        val stickman_tease_text: StringResource = StringResource(R.string.stickman_tease_text)
        val stickman_text: StringResource = StringResource(R.string.stickman_text)
        val stickman_wizard_text: StringResource = StringResource(R.string.stickman_wizard_text)
        val swing_dancing_text: StringResource = StringResource(R.string.swing_dancing_text)
        val tall_stickman_dance_text: StringResource = StringResource(R.string.tall_stickman_dance_text)
        val thanks_feedback_text: StringResource = StringResource(R.string.thanks_feedback_text)
        val thriller_part_text: StringResource = StringResource(R.string.thriller_part_text)
        /**
         * Properties are kept in alphabetical order by key. That order matches the values() list,
         * which makes a missing entry easy to spot when the two are compared side by side.
         */
        val training: StringResource = StringResource(R.string.training)

        /**
         * A new list is built on every call, so callers that iterate often should hold on to the
         * result. The list holds exactly the names passed to listOf, in that order. A property
         * that is declared but left out here never appears in values(). A name written twice here
         * appears twice, because listOf does no de-duplication. When a string key is added or
         * removed, update both its property and this argument list together, keeping the
         * alphabetical placement.
         */
        override fun values(): List<StringResource> = listOf(add_frame_left, add_frame_right, animate_text, app_name,back,background,bear_rainbow_text,boat_text,bongocat_text,bush_stickman_text,capoeira_text,cat_huh_text,character_text,cheering_text,chicken_dance_text,choose,choose_animation,choose_background,choose_canvas_size,choose_format_text,choose_fps,close,coming_soon_btn,coming_soon_descr_text,coming_soon_head_text,comment_text,compare_perfect_text,compare_your_text,complete,congrats_gold_text,congrats_head_1_text,congrats_head_2_text,congrats_head_3_text,congrats_head_4_text,congrats_head_5_text,continue_tutorial,copy_text,create_copy,create_movie,create_project,creation_header_popup,creation_popup,creative_task,creative_task_stickman_skate,creative_task_stickman_skate_1_text,creative_task_stickman_skate_2_text,creative_task_stickman_skate_3_text,crop_text,cute_fox_text,dance_text,dancing_twerk_text,delete_btn_no,delete_btn_yes,delete_frame,delete_project,delete_text,discodog_text,dog_cool_text,done_text,draw_more_btn,draw_whole_lesson_text,duck_text,dumplings_text,egg_text,emoji_text,explosion_text,falling_text,first_draw_character_text,floating_text,frames,frog_text,garland_text,gdpr_recall,ghost_text,go_home,grid,hard_text,hip_hop_dancing_2_text,hip_hop_dancing_3_text,hip_hop_dancing_text,hooray_btn,hour,inflated_cat_text,info_gif_text,lesson_lost_progress_leave_btn,lesson_lost_progress_popup,lesson_lost_progress_stay_btn,level_animals_text,level_cute_characters_text,level_dance_text,level_difficult_text,level_emotions_text,level_funny_characters_text,level_reaction_text,level_stickman_fight_text,level_stickman_hobbies_text,level_stickman_motion_text,level_stickman_rest_text,level_stickman_text,levelup_popup_text,lite,locked_color_magic,locked_grey_magic,locked_lesson_btn,locked_lesson_tip,locked_lesson_tip_2,locking_hip_hop_dance_text,magic_settings,magic_watch,make,maximize,minimize,module_number_text,more_text,movie_name,movie_name_not_empty,msg_adv_no_loaded,my_project,need_more_frames_ads,need_more_frames_info,new_animation_popup,new_animation_popup_btn_yes,new_sticker_btn,new_sticker_desc,new_sticker_new,new_sticker_no,new_sticker_text,new_sticker_timer,new_sticker_timer_text,new_sticker_title,new_sticker_yes,next,next_wit_ads,no_hints,no_internet_popup,no_internet_popup_reconnect_btn,normal,not_available_gif_text,not_installed_app_text,onion,out_of_memory_text,paint,paste,player_level_head_text,player_level_text,player_level_text_2,premium_btn_new,premium_version,privacy_policy_apply,privacy_policy_non_personal_ads,privacy_policy_policy,privacy_policy_policy_button,privacy_policy_policy_text,project_name,project_name_not_empty,project_name_tip,project_settings,projects,punching_bag_text,push_channel_name,push_descr_lessons,push_descr_retention_new,push_descr_stickers_new,push_title_lessons,push_title_retention_new,push_title_stickers_new,questionnaire_describe,questionnaire_send_btn,rate,rate_app,rate_text_new,redraw_cartoon_btn,redraw_cartoon_next_btn,redraw_cartoon_text,redraw_character_text,redraw_popup,redraw_popup_change_btn,redraw_popup_restart_btn,redraw_tooltip,remove_watermark,reset_generation_popup,reset_generation_yes_btn,reset_text,restore_purchases,robot_hip_hop_dance_text,running_dog_text,sale_content_title,sale_frames_title,sale_premium,sale_premium_title,sale_reward_desc_1,sale_reward_desc_new_ads,sale_reward_desc_new_ads_2,sale_reward_desc_new_premium,sale_reward_thanks_0,sale_reward_thanks_1,sale_reward_thanks_new,sale_reward_thanks_new_2,sale_text_2,sale_watermark_title,samba_dancing_2_text,samba_dancing_3_text,samba_dancing_text,save_changes,server_down_popup,settings,share,share_descr_2_text,share_descr_text,share_head_text,share_text,silly_dancing_text,small_fire_text,smth_wrong_popup,snake_hip_hop_dance_text,standing_greeting_text,stickman_american_football_text,stickman_basketball_text,stickman_box_text,stickman_dance_text,stickman_disappearance_text,stickman_dislike_text,stickman_drums_text,stickman_fight_text,stickman_fireball_text,stickman_football_text,stickman_funny_gait_text,stickman_hearts_text,stickman_jump_text,stickman_kenny_text,stickman_like_text,stickman_machete_text,stickman_santa_text,stickman_stick_hit_text,stickman_stick_text,stickman_sword_text,stickman_tease_text,stickman_text,stickman_wizard_text,swing_dancing_text,tall_stickman_dance_text,thanks_feedback_text,thriller_part_text,total_frames,training,turn_off_ads,tutor_begin,tutor_free,tutor_next,tutorial,tutorial_hint,tutorial_hint_btn,tutorial_later_popup,tutorial_later_popup_btn,twist_dance_text,ufo_text,watch,watermark_popup,watermark_popup_keep_btn,watermark_popup_rew_btn,wave_dancing_text,wave_hip_hop_dance_text,waving_cat_text,weird_bird_text,you_are_welcome_text,zombie_walk_new_text)
    }

}
