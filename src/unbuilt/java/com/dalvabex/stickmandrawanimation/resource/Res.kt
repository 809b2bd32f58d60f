package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails

/**
 * Entry point to the shared colours, fonts and images. Each nested object builds its resource
 * wrappers once, the first time that object is accessed, and later reads return the same
 * instances.
 */
public object Res {
  /**
   * Compile-time constant that is private to Res, so only code inside this object can read it.
   */
  private const val contentHash: String = "7c017a66a3360ea670cac1b81f5fb2c5"

  /**
   * Each property wraps an Android colour resource id in a ColorResource. Adding a colour means
   * declaring it here and also adding it to values() below.
   */
  public object colors : ResourceContainer<ColorResource> {
    /**
     * Required by ResourceContainer. It is created once per object, like the properties below it.
     */
    public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * R is not imported, so it resolves to the R class of this same package. Moving this file to
     * another package, or changing the Android namespace, stops every R.color, R.font and
     * R.drawable reference here from compiling.
     */
    public val accent: ColorResource = ColorResource(R.color.accent)

    public val accent_20: ColorResource = ColorResource(R.color.accent_20)

    public val active_bottom_panel: ColorResource = ColorResource(R.color.active_bottom_panel)

    public val active_tab_color: ColorResource = ColorResource(R.color.active_tab_color)

    public val alpha_color_picker_thumb: ColorResource =
        ColorResource(R.color.alpha_color_picker_thumb)

    public val background: ColorResource = ColorResource(R.color.background)

    public val background_half: ColorResource = ColorResource(R.color.background_half)

    public val black: ColorResource = ColorResource(R.color.black)

    public val black_transparent_50: ColorResource = ColorResource(R.color.black_transparent_50)

    public val border: ColorResource = ColorResource(R.color.border)

    public val check_box_checked: ColorResource = ColorResource(R.color.check_box_checked)

    public val check_box_unchecked: ColorResource = ColorResource(R.color.check_box_unchecked)

    public val color_ai_magic_end: ColorResource = ColorResource(R.color.color_ai_magic_end)

    public val color_billing_button_end: ColorResource =
        ColorResource(R.color.color_billing_button_end)

    public val color_billing_button_start: ColorResource =
        ColorResource(R.color.color_billing_button_start)

    public val color_button_divider: ColorResource = ColorResource(R.color.color_button_divider)

    public val color_header_sale: ColorResource = ColorResource(R.color.color_header_sale)

    public val color_small_text_sale: ColorResource = ColorResource(R.color.color_small_text_sale)

    public val color_text_new_frame: ColorResource = ColorResource(R.color.color_text_new_frame)

    public val comment_color: ColorResource = ColorResource(R.color.comment_color)

    public val corner: ColorResource = ColorResource(R.color.corner)

    public val default_button_icon: ColorResource = ColorResource(R.color.default_button_icon)

    public val default_button_top: ColorResource = ColorResource(R.color.default_button_top)

    public val duo_gold_border: ColorResource = ColorResource(R.color.duo_gold_border)

    public val gold_achievement: ColorResource = ColorResource(R.color.gold_achievement)

    public val gold_star: ColorResource = ColorResource(R.color.gold_star)

    public val guideline: ColorResource = ColorResource(R.color.guideline)

    public val hard_training_project: ColorResource = ColorResource(R.color.hard_training_project)

    public val icon: ColorResource = ColorResource(R.color.icon)

    public val icon_draw: ColorResource = ColorResource(R.color.icon_draw)

    public val lite_training_project: ColorResource = ColorResource(R.color.lite_training_project)

    public val magic_gradient_end: ColorResource = ColorResource(R.color.magic_gradient_end)

    public val magic_gradient_start: ColorResource = ColorResource(R.color.magic_gradient_start)

    public val magic_lesson_gradient_end: ColorResource =
        ColorResource(R.color.magic_lesson_gradient_end)

    public val navigation_bar: ColorResource = ColorResource(R.color.navigation_bar)

    public val non_active_button: ColorResource = ColorResource(R.color.non_active_button)

    public val normal_training_project: ColorResource =
        ColorResource(R.color.normal_training_project)

    public val percent_color: ColorResource = ColorResource(R.color.percent_color)

    public val red: ColorResource = ColorResource(R.color.red)

    public val red_transparent_25: ColorResource = ColorResource(R.color.red_transparent_25)

    public val rewind_button: ColorResource = ColorResource(R.color.rewind_button)

    public val rewind_button_border: ColorResource = ColorResource(R.color.rewind_button_border)

    public val ripple: ColorResource = ColorResource(R.color.ripple)

    public val sale_red: ColorResource = ColorResource(R.color.sale_red)

    public val sale_reward_no_button: ColorResource = ColorResource(R.color.sale_reward_no_button)

    public val sale_yellow: ColorResource = ColorResource(R.color.sale_yellow)

    public val scroll_bar_track_color: ColorResource =
        ColorResource(R.color.scroll_bar_track_color)

    public val selected_button: ColorResource = ColorResource(R.color.selected_button)

    public val setting_background: ColorResource = ColorResource(R.color.setting_background)

    public val shadow_color: ColorResource = ColorResource(R.color.shadow_color)

    public val status_bar: ColorResource = ColorResource(R.color.status_bar)

    public val surrounding_area: ColorResource = ColorResource(R.color.surrounding_area)

    public val text: ColorResource = ColorResource(R.color.text)

    public val text_comment_color: ColorResource = ColorResource(R.color.text_comment_color)

    public val text_title: ColorResource = ColorResource(R.color.text_title)

    public val thickness_size_color: ColorResource =
        ColorResource(R.color.thickness_size_color)

    public val tooltip_background: ColorResource = ColorResource(R.color.tooltip_background)

    public val transparent: ColorResource = ColorResource(R.color.transparent)

    public val white: ColorResource = ColorResource(R.color.white)

    public val white_transparent_50: ColorResource = ColorResource(R.color.white_transparent_50)

    /**
     * Returns a new list on every call, so cache it if it is read in a loop. Entries follow the
     * declaration order above, which sorts names as strings rather than by meaning: index 0 is
     * accent and index 59 is white_transparent_50, 60 entries in all. A colour declared above but
     * not listed here is still usable by name, yet never appears in this list.
     */
    public override fun values(): List<ColorResource> = listOf(
      accent,
      accent_20,
      active_bottom_panel,
      active_tab_color,
      alpha_color_picker_thumb,
      background,
      background_half,
      black,
      black_transparent_50,
      border,
      check_box_checked,
      check_box_unchecked,
      color_ai_magic_end,
      color_billing_button_end,
      color_billing_button_start,
      color_button_divider,
      color_header_sale,
      color_small_text_sale,
      color_text_new_frame,
      comment_color,
      corner,
      default_button_icon,
      default_button_top,
      duo_gold_border,
      gold_achievement,
      gold_star,
      guideline,
      hard_training_project,
      icon,
      icon_draw,
      lite_training_project,
      magic_gradient_end,
      magic_gradient_start,
      magic_lesson_gradient_end,
      navigation_bar,
      non_active_button,
      normal_training_project,
      percent_color,
      red,
      red_transparent_25,
      rewind_button,
      rewind_button_border,
      ripple,
      sale_red,
      sale_reward_no_button,
      sale_yellow,
      scroll_bar_track_color,
      selected_button,
      setting_background,
      shadow_color,
      status_bar,
      surrounding_area,
      text,
      text_comment_color,
      text_title,
      thickness_size_color,
      tooltip_background,
      transparent,
      white,
      white_transparent_50
    )
  }

  /**
   * Holds the four bundled font files, each wrapped from an R.font id.
   */
  public object fonts : ResourceContainer<FontResource> {
    public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    public val montserrat_bold: FontResource = FontResource(R.font.montserrat_bold)

    public val roboto_bold: FontResource = FontResource(R.font.roboto_bold)

    public val roboto_medium: FontResource = FontResource(R.font.roboto_medium)

    public val roboto_regular: FontResource = FontResource(R.font.roboto_regular)

    /**
     * Lists all four fonts in declaration order, and a new list is built on each call. A font
     * declared above must also be added here for it to appear in this list.
     */
    public override fun values(): List<FontResource> = listOf(
      montserrat_bold,
      roboto_bold,
      roboto_medium,
      roboto_regular
    )
  }

  /**
   * Each property wraps an Android drawable id in an ImageResource. The numbered families (bg,
   * fps_preview, congrats_img and the gif_ series) differ in whether they start at 0 or 1 and in
   * whether an underscore precedes the number.
   */
  public object images : ResourceContainer<ImageResource> {
    public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * The arrow_popup variants are separate drawables, so picking one is a choice between images
     * rather than a runtime transform.
     */
    public val arrow_bottom: ImageResource = ImageResource(R.drawable.arrow_bottom)

    public val arrow_popup: ImageResource = ImageResource(R.drawable.arrow_popup)

    public val arrow_popup_low: ImageResource = ImageResource(R.drawable.arrow_popup_low)

    public val arrow_popup_simple: ImageResource = ImageResource(R.drawable.arrow_popup_simple)

    /**
     * The bg series runs from bg1 to bg13 with no bg0. The declarations sort as strings, so bg10
     * to bg13 come before bg2, and the declaration position is not the number in the name.
     */
    public val bg1: ImageResource = ImageResource(R.drawable.bg1)

    public val bg10: ImageResource = ImageResource(R.drawable.bg10)

    public val bg11: ImageResource = ImageResource(R.drawable.bg11)

    public val bg12: ImageResource = ImageResource(R.drawable.bg12)

    public val bg13: ImageResource = ImageResource(R.drawable.bg13)

    public val bg2: ImageResource = ImageResource(R.drawable.bg2)

    public val bg3: ImageResource = ImageResource(R.drawable.bg3)

    public val bg4: ImageResource = ImageResource(R.drawable.bg4)

    public val bg5: ImageResource = ImageResource(R.drawable.bg5)

    public val bg6: ImageResource = ImageResource(R.drawable.bg6)

    public val bg7: ImageResource = ImageResource(R.drawable.bg7)

    public val bg8: ImageResource = ImageResource(R.drawable.bg8)

    public val bg9: ImageResource = ImageResource(R.drawable.bg9)

    public val bg_seek_bar: ImageResource = ImageResource(R.drawable.bg_seek_bar)

    public val bg_seek_bar_land: ImageResource = ImageResource(R.drawable.bg_seek_bar_land)

    /**
     * The *_preview images are named after individual animations, one drawable for each animation.
     */
    public val capoeira_preview: ImageResource = ImageResource(R.drawable.capoeira_preview)

    public val cheering_preview: ImageResource = ImageResource(R.drawable.cheering_preview)

    public val chicken_dance_preview: ImageResource =
        ImageResource(R.drawable.chicken_dance_preview)

    /**
     * The congrats images are numbered 1 to 6, with no image 0.
     */
    public val congrats_img_1: ImageResource = ImageResource(R.drawable.congrats_img_1)

    public val congrats_img_2: ImageResource = ImageResource(R.drawable.congrats_img_2)

    public val congrats_img_3: ImageResource = ImageResource(R.drawable.congrats_img_3)

    public val congrats_img_4: ImageResource = ImageResource(R.drawable.congrats_img_4)

    public val congrats_img_5: ImageResource = ImageResource(R.drawable.congrats_img_5)

    public val congrats_img_6: ImageResource = ImageResource(R.drawable.congrats_img_6)

    public val dancing_twerk_preview: ImageResource =
        ImageResource(R.drawable.dancing_twerk_preview)

    /**
     * The duo_button pair is two separate drawables, done and gold, rather than one image with two
     * states.
     */
    public val duo_button_done: ImageResource = ImageResource(R.drawable.duo_button_done)

    public val duo_button_gold: ImageResource = ImageResource(R.drawable.duo_button_gold)

    public val floating_preview: ImageResource = ImageResource(R.drawable.floating_preview)

    /**
     * The fps_preview series runs from 0 to 23 (24 images) with no underscore before the number.
     * As with bg, fps_preview10 is declared before fps_preview2, so the numeric suffix is what
     * identifies a frame.
     */
    public val fps_preview0: ImageResource = ImageResource(R.drawable.fps_preview0)

    public val fps_preview1: ImageResource = ImageResource(R.drawable.fps_preview1)

    public val fps_preview10: ImageResource = ImageResource(R.drawable.fps_preview10)

    public val fps_preview11: ImageResource = ImageResource(R.drawable.fps_preview11)

    public val fps_preview12: ImageResource = ImageResource(R.drawable.fps_preview12)

    public val fps_preview13: ImageResource = ImageResource(R.drawable.fps_preview13)

    public val fps_preview14: ImageResource = ImageResource(R.drawable.fps_preview14)

    public val fps_preview15: ImageResource = ImageResource(R.drawable.fps_preview15)

    public val fps_preview16: ImageResource = ImageResource(R.drawable.fps_preview16)

    public val fps_preview17: ImageResource = ImageResource(R.drawable.fps_preview17)

    public val fps_preview18: ImageResource = ImageResource(R.drawable.fps_preview18)

    public val fps_preview19: ImageResource = ImageResource(R.drawable.fps_preview19)

    public val fps_preview2: ImageResource = ImageResource(R.drawable.fps_preview2)

    public val fps_preview20: ImageResource = ImageResource(R.drawable.fps_preview20)

    public val fps_preview21: ImageResource = ImageResource(R.drawable.fps_preview21)

    public val fps_preview22: ImageResource = ImageResource(R.drawable.fps_preview22)

    public val fps_preview23: ImageResource = ImageResource(R.drawable.fps_preview23)

    public val fps_preview3: ImageResource = ImageResource(R.drawable.fps_preview3)

    public val fps_preview4: ImageResource = ImageResource(R.drawable.fps_preview4)

    public val fps_preview5: ImageResource = ImageResource(R.drawable.fps_preview5)

    public val fps_preview6: ImageResource = ImageResource(R.drawable.fps_preview6)

    public val fps_preview7: ImageResource = ImageResource(R.drawable.fps_preview7)

    public val fps_preview8: ImageResource = ImageResource(R.drawable.fps_preview8)

    public val fps_preview9: ImageResource = ImageResource(R.drawable.fps_preview9)

    /**
     * The gif_bird frames are numbered 1 to 10, with no frame 0. Code that builds a name from an
     * index has to add 1 here, unlike the hare and snowman series.
     */
    public val gif_bird_1: ImageResource = ImageResource(R.drawable.gif_bird_1)

    public val gif_bird_10: ImageResource = ImageResource(R.drawable.gif_bird_10)

    public val gif_bird_2: ImageResource = ImageResource(R.drawable.gif_bird_2)

    public val gif_bird_3: ImageResource = ImageResource(R.drawable.gif_bird_3)

    public val gif_bird_4: ImageResource = ImageResource(R.drawable.gif_bird_4)

    public val gif_bird_5: ImageResource = ImageResource(R.drawable.gif_bird_5)

    public val gif_bird_6: ImageResource = ImageResource(R.drawable.gif_bird_6)

    public val gif_bird_7: ImageResource = ImageResource(R.drawable.gif_bird_7)

    public val gif_bird_8: ImageResource = ImageResource(R.drawable.gif_bird_8)

    public val gif_bird_9: ImageResource = ImageResource(R.drawable.gif_bird_9)

    /**
     * The gif_christmastree frames run from 0 to 3 and have no underscore before the number,
     * unlike gif_hare_0 or gif_snowman_0. A name assembled as prefix + "_" + n would not match
     * these.
     */
    public val gif_christmastree0: ImageResource = ImageResource(R.drawable.gif_christmastree0)

    public val gif_christmastree1: ImageResource = ImageResource(R.drawable.gif_christmastree1)

    public val gif_christmastree2: ImageResource = ImageResource(R.drawable.gif_christmastree2)

    public val gif_christmastree3: ImageResource = ImageResource(R.drawable.gif_christmastree3)

    /**
     * The gif_hare frames start at 0 and run to 5, six frames.
     */
    public val gif_hare_0: ImageResource = ImageResource(R.drawable.gif_hare_0)

    public val gif_hare_1: ImageResource = ImageResource(R.drawable.gif_hare_1)

    public val gif_hare_2: ImageResource = ImageResource(R.drawable.gif_hare_2)

    public val gif_hare_3: ImageResource = ImageResource(R.drawable.gif_hare_3)

    public val gif_hare_4: ImageResource = ImageResource(R.drawable.gif_hare_4)

    public val gif_hare_5: ImageResource = ImageResource(R.drawable.gif_hare_5)

    /**
     * The gif_monkey frames are numbered 1 to 16, so a zero-based frame index n maps to
     * gif_monkey_(n + 1).
     */
    public val gif_monkey_1: ImageResource = ImageResource(R.drawable.gif_monkey_1)

    public val gif_monkey_10: ImageResource = ImageResource(R.drawable.gif_monkey_10)

    public val gif_monkey_11: ImageResource = ImageResource(R.drawable.gif_monkey_11)

    public val gif_monkey_12: ImageResource = ImageResource(R.drawable.gif_monkey_12)

    public val gif_monkey_13: ImageResource = ImageResource(R.drawable.gif_monkey_13)

    public val gif_monkey_14: ImageResource = ImageResource(R.drawable.gif_monkey_14)

    public val gif_monkey_15: ImageResource = ImageResource(R.drawable.gif_monkey_15)

    public val gif_monkey_16: ImageResource = ImageResource(R.drawable.gif_monkey_16)

    public val gif_monkey_2: ImageResource = ImageResource(R.drawable.gif_monkey_2)

    public val gif_monkey_3: ImageResource = ImageResource(R.drawable.gif_monkey_3)

    public val gif_monkey_4: ImageResource = ImageResource(R.drawable.gif_monkey_4)

    public val gif_monkey_5: ImageResource = ImageResource(R.drawable.gif_monkey_5)

    public val gif_monkey_6: ImageResource = ImageResource(R.drawable.gif_monkey_6)

    public val gif_monkey_7: ImageResource = ImageResource(R.drawable.gif_monkey_7)

    public val gif_monkey_8: ImageResource = ImageResource(R.drawable.gif_monkey_8)

    public val gif_monkey_9: ImageResource = ImageResource(R.drawable.gif_monkey_9)

    /**
     * The gif_snowman frames start at 0 and run to 4, five frames.
     */
    public val gif_snowman_0: ImageResource = ImageResource(R.drawable.gif_snowman_0)

    public val gif_snowman_1: ImageResource = ImageResource(R.drawable.gif_snowman_1)

    public val gif_snowman_2: ImageResource = ImageResource(R.drawable.gif_snowman_2)

    public val gif_snowman_3: ImageResource = ImageResource(R.drawable.gif_snowman_3)

    public val gif_snowman_4: ImageResource = ImageResource(R.drawable.gif_snowman_4)
  }
}
