package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Kotlin initializes this object on first access. From then on every StringResource below exists
 * at once, so reading one entry builds them all.
 */
object Res {
  /**
   * Each property name must match a key in the Android string resources. R is not imported, so it
   * resolves to the R class in this same package, and the app's resource namespace must stay equal
   * to this package for these lines to compile. To add a string, add both the resource key and a
   * property here. If only the property is added, the build fails on the missing R.string field.
   */
  object strings : ResourceContainer<StringResource> {
    /**
     * ResourceContainer requires this platform hook. Here it is built with no arguments, and no
     * other member of the container sets it.
     */
    override val __platformDetails = ResourcePlatformDetails()

    /**
     * Each entry only wraps an Int id from R.string. These ids are reassigned at build time, so
     * keep references by property, not by the raw number.
     */
    val add_frame_left: StringResource = StringResource(R.string.add_frame_left)

    val add_frame_right: StringResource = StringResource(R.string.add_frame_right)

    val animate_text: StringResource = StringResource(R.string.animate_text)

    val app_name: StringResource = StringResource(R.string.app_name)

    val back: StringResource = StringResource(R.string.back)

    val background: StringResource = StringResource(R.string.background)

    val bear_rainbow_text: StringResource = StringResource(R.string.bear_rainbow_text)

    val boat_text: StringResource = StringResource(R.string.boat_text)

    val bongocat_text: StringResource = StringResource(R.string.bongocat_text)

    val bush_stickman_text: StringResource = StringResource(R.string.bush_stickman_text)

    val capoeira_text: StringResource = StringResource(R.string.capoeira_text)

    val cat_huh_text: StringResource = StringResource(R.string.cat_huh_text)

    val character_text: StringResource = StringResource(R.string.character_text)

    val cheering_text: StringResource = StringResource(R.string.cheering_text)

    val chicken_dance_text: StringResource = StringResource(R.string.chicken_dance_text)

    val choose: StringResource = StringResource(R.string.choose)

    val choose_animation: StringResource = StringResource(R.string.choose_animation)

    val choose_background: StringResource = StringResource(R.string.choose_background)

    val choose_canvas_size: StringResource = StringResource(R.string.choose_canvas_size)

    val choose_format_text: StringResource = StringResource(R.string.choose_format_text)

    val choose_fps: StringResource = StringResource(R.string.choose_fps)

    val close: StringResource = StringResource(R.string.close)

    val coming_soon_btn: StringResource = StringResource(R.string.coming_soon_btn)

    val coming_soon_descr_text: StringResource = StringResource(R.string.coming_soon_descr_text)

    val coming_soon_head_text: StringResource = StringResource(R.string.coming_soon_head_text)

    val comment_text: StringResource = StringResource(R.string.comment_text)

    val compare_perfect_text: StringResource = StringResource(R.string.compare_perfect_text)

    val compare_your_text: StringResource = StringResource(R.string.compare_your_text)

    val complete: StringResource = StringResource(R.string.complete)

    val congrats_gold_text: StringResource = StringResource(R.string.congrats_gold_text)

    /**
     * The congrats heads exist only for 1 through 5. Any selection by number has to stay inside
     * that range, because there is no sixth entry.
     */
    val congrats_head_1_text: StringResource = StringResource(R.string.congrats_head_1_text)

    val congrats_head_2_text: StringResource = StringResource(R.string.congrats_head_2_text)

    val congrats_head_3_text: StringResource = StringResource(R.string.congrats_head_3_text)

    val congrats_head_4_text: StringResource = StringResource(R.string.congrats_head_4_text)

    val congrats_head_5_text: StringResource = StringResource(R.string.congrats_head_5_text)

    val continue_tutorial: StringResource = StringResource(R.string.continue_tutorial)

    val copy_text: StringResource = StringResource(R.string.copy_text)

    val create_copy: StringResource = StringResource(R.string.create_copy)

    val create_movie: StringResource = StringResource(R.string.create_movie)

    val create_project: StringResource = StringResource(R.string.create_project)

    val creation_header_popup: StringResource = StringResource(R.string.creation_header_popup)

    val creation_popup: StringResource = StringResource(R.string.creation_popup)

    val creative_task: StringResource = StringResource(R.string.creative_task)

    /**
     * This wraps only because of line length. It is the same one-key mapping as the entries above.
     */
    val creative_task_stickman_skate: StringResource =
        StringResource(R.string.creative_task_stickman_skate)

    val creative_task_stickman_skate_1_text: StringResource =
        StringResource(R.string.creative_task_stickman_skate_1_text)

    val creative_task_stickman_skate_2_text: StringResource =
        StringResource(R.string.creative_task_stickman_skate_2_text)

    val creative_task_stickman_skate_3_text: StringResource =
        StringResource(R.string.creative_task_stickman_skate_3_text)

    val crop_text: StringResource = StringResource(R.string.crop_text)

    val cute_fox_text: StringResource = StringResource(R.string.cute_fox_text)

    val dance_text: StringResource = StringResource(R.string.dance_text)

    val dancing_twerk_text: StringResource = StringResource(R.string.dancing_twerk_text)

    val delete_btn_no: StringResource = StringResource(R.string.delete_btn_no)

    val delete_btn_yes: StringResource = StringResource(R.string.delete_btn_yes)

    val delete_frame: StringResource = StringResource(R.string.delete_frame)

    val delete_project: StringResource = StringResource(R.string.delete_project)

    val delete_text: StringResource = StringResource(R.string.delete_text)

    val discodog_text: StringResource = StringResource(R.string.discodog_text)

    val dog_cool_text: StringResource = StringResource(R.string.dog_cool_text)

    val tutorial_hint: StringResource = StringResource(R.string.tutorial_hint)

    val tutorial_hint_btn: StringResource = StringResource(R.string.tutorial_hint_btn)

    val tutorial_later_popup: StringResource = StringResource(R.string.tutorial_later_popup)

    val tutorial_later_popup_btn: StringResource = StringResource(R.string.tutorial_later_popup_btn)

    val twist_dance_text: StringResource = StringResource(R.string.twist_dance_text)

    val ufo_text: StringResource = StringResource(R.string.ufo_text)

    val watch: StringResource = StringResource(R.string.watch)

    val watermark_popup: StringResource = StringResource(R.string.watermark_popup)

    val watermark_popup_keep_btn: StringResource = StringResource(R.string.watermark_popup_keep_btn)

    val watermark_popup_rew_btn: StringResource = StringResource(R.string.watermark_popup_rew_btn)

    val wave_dancing_text: StringResource = StringResource(R.string.wave_dancing_text)

    val wave_hip_hop_dance_text: StringResource = StringResource(R.string.wave_hip_hop_dance_text)

    val waving_cat_text: StringResource = StringResource(R.string.waving_cat_text)

    val weird_bird_text: StringResource = StringResource(R.string.weird_bird_text)

    val you_are_welcome_text: StringResource = StringResource(R.string.you_are_welcome_text)

    val zombie_walk_new_text: StringResource = StringResource(R.string.zombie_walk_new_text)
  }

}
