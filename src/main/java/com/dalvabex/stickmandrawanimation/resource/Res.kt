/*
 * Collects typed handles to the app's Android colors, fonts, drawables and strings in four nested
 * objects under Res. Each handle wraps one integer id taken from the R class. Every nested object
 * implements ResourceContainer and so offers the same two members: __platformDetails, built with
 * no arguments, and values(), which returns its entries as a list in the order the properties are
 * declared. Callers either name one property, such as Res.images.ic_add, or enumerate values() and
 * index into it. Nothing is reassigned after construction, and each nested object is initialized
 * on its own on first access, so touching Res.colors does not build Res.images.
 */
package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Res works only as a namespace. It has no state besides one private constant, and the four
 * containers inside it are separate Kotlin objects with their own initialization. Referring to
 * Res.strings.next builds Res.strings alone, and the other containers stay unbuilt until code
 * reaches them. Res offers no combined list, so code that walks every resource has to call
 * values() on colors, fonts, images and strings in turn and concatenate the results itself.
 */
public object Res {
  private const val contentHash: String = "7c017a66a3360ea670cac1b81f5fb2c5"

  /**
   * Wraps 60 R.color ids, each in a ColorResource, and lists them again in values(). The two
   * listings must stay in step. A property left out of values() can still be used by name but is
   * invisible to anything that enumerates the container, and a values() entry without a matching
   * property fails to compile. Entries run in plain string order of their names, so accent is
   * index 0 and white_transparent_50 is index 59.
   */
  public object colors : ResourceContainer<ColorResource> {
    /**
     * ResourceContainer requires this member. It is built with no arguments, and no member of
     * colors reads or replaces it, so each ColorResource below carries all that this container
     * knows about its color.
     */
    public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * Holds only the Int id from R.color.accent. The actual color value stays in the Android
     * resources and is resolved by whatever consumes the ColorResource, never here. As the first
     * declared entry it is index 0 of values().
     */
    public val accent: ColorResource = ColorResource(R.color.accent)

    /**
     * A separate R.color entry, not computed from accent at runtime. Editing the accent resource
     * leaves this one unchanged, so both resource values need editing if they are meant to track
     * each other. It sits at index 1, directly after accent, because a name that extends another
     * name sorts right after it.
     */
    public val accent_20: ColorResource = ColorResource(R.color.accent_20)

    /**
     * Index 2. active_bottom_panel and active_tab_color are unrelated ids that only share a
     * prefix, and values() gives no grouping beyond that adjacency.
     */
    public val active_bottom_panel: ColorResource = ColorResource(R.color.active_bottom_panel)

    public val active_tab_color: ColorResource = ColorResource(R.color.active_tab_color)

    public val alpha_color_picker_thumb: ColorResource =
        ColorResource(R.color.alpha_color_picker_thumb)

    /**
     * Index 5. Res.strings also has a property named background, and it is a StringResource with a
     * different R.string id. An unqualified import of both containers' members would clash, so
     * refer to this one as Res.colors.background.
     */
    public val background: ColorResource = ColorResource(R.color.background)

    /**
     * Index 6, immediately after background because it extends that name. It is its own R.color
     * id, so changing background does not change this entry.
     */
    public val background_half: ColorResource = ColorResource(R.color.background_half)

    /**
     * Index 7. black and black_transparent_50 are two independent ids, and nothing here applies
     * alpha to black at runtime.
     */
    public val black: ColorResource = ColorResource(R.color.black)

    /**
     * Index 8. Any transparency in this color comes from the resource value itself, because the
     * Kotlin side holds only the id.
     */
    public val black_transparent_50: ColorResource = ColorResource(R.color.black_transparent_50)

    public val border: ColorResource = ColorResource(R.color.border)

    /**
     * Index 10, with check_box_unchecked at 11. Which of the two is shown is decided by the
     * caller, because neither entry knows the checked state.
     */
    public val check_box_checked: ColorResource = ColorResource(R.color.check_box_checked)

    public val check_box_unchecked: ColorResource = ColorResource(R.color.check_box_unchecked)

    /**
     * Index 12. The container has no color_ai_magic_start property, so code that pairs this color
     * with another has to take the second color from a different entry by name.
     */
    public val color_ai_magic_end: ColorResource = ColorResource(R.color.color_ai_magic_end)

    /**
     * Index 13. Because "end" sorts before "start", the end color comes before
     * color_billing_button_start (index 14) in values(). A caller that reads a start/end pair by
     * position would get them reversed, so name them directly.
     */
    public val color_billing_button_end: ColorResource =
        ColorResource(R.color.color_billing_button_end)

    /**
     * Index 14, one after its end counterpart. Its colors are two separate ids; changing one
     * resource leaves the other as it was.
     */
    public val color_billing_button_start: ColorResource =
        ColorResource(R.color.color_billing_button_start)

    /**
     * Index 15. Names beginning color_ are grouped together only by sort order, from
     * color_ai_magic_end at 12 to color_text_new_frame at 18; values() has no separate section for
     * them.
     */
    public val color_button_divider: ColorResource = ColorResource(R.color.color_button_divider)

    public val color_header_sale: ColorResource = ColorResource(R.color.color_header_sale)

    public val color_small_text_sale: ColorResource = ColorResource(R.color.color_small_text_sale)

    public val color_text_new_frame: ColorResource = ColorResource(R.color.color_text_new_frame)

    /**
     * Index 19. It is a different id from text_comment_color at index 53. The two names differ
     * only by prefix, so picking the wrong one compiles without complaint and shows the other
     * resource's value.
     */
    public val comment_color: ColorResource = ColorResource(R.color.comment_color)

    public val corner: ColorResource = ColorResource(R.color.corner)

    public val default_button_icon: ColorResource = ColorResource(R.color.default_button_icon)

    public val default_button_top: ColorResource = ColorResource(R.color.default_button_top)

    /**
     * Index 23. The images container also has duo_button_done and duo_button_gold; nothing in this
     * object links this border color to those drawables.
     */
    public val duo_gold_border: ColorResource = ColorResource(R.color.duo_gold_border)

    public val gold_achievement: ColorResource = ColorResource(R.color.gold_achievement)

    public val gold_star: ColorResource = ColorResource(R.color.gold_star)

    public val guideline: ColorResource = ColorResource(R.color.guideline)

    /**
     * Index 27. hard_training_project, lite_training_project (30) and normal_training_project (36)
     * form a trio by name, but string order scatters them across values(), so select them by
     * property, not by neighbouring indices.
     */
    public val hard_training_project: ColorResource = ColorResource(R.color.hard_training_project)

    public val icon: ColorResource = ColorResource(R.color.icon)

    public val icon_draw: ColorResource = ColorResource(R.color.icon_draw)

    /**
     * Index 30, between icon_draw and magic_gradient_end. The lite prefix is spelled as it stands;
     * Res.strings has a matching key named lite.
     */
    public val lite_training_project: ColorResource = ColorResource(R.color.lite_training_project)

    /**
     * Index 31. As with the billing button, end sorts before start, so magic_gradient_start
     * follows at 32, and a two-stop gradient read from values() in order would run end to start.
     */
    public val magic_gradient_end: ColorResource = ColorResource(R.color.magic_gradient_end)

    public val magic_gradient_start: ColorResource = ColorResource(R.color.magic_gradient_start)

    /**
     * Index 33. The container has no magic_lesson_gradient_start, so a pair built with this entry
     * must take its other end from a different property.
     */
    public val magic_lesson_gradient_end: ColorResource =
        ColorResource(R.color.magic_lesson_gradient_end)

    public val navigation_bar: ColorResource = ColorResource(R.color.navigation_bar)

    public val non_active_button: ColorResource = ColorResource(R.color.non_active_button)

    /**
     * Index 36, split across two lines only for width. With the hard and lite entries it completes
     * the training_project trio, whose members are not adjacent in values().
     */
    public val normal_training_project: ColorResource =
        ColorResource(R.color.normal_training_project)

    public val percent_color: ColorResource = ColorResource(R.color.percent_color)

    /**
     * Index 38, followed by red_transparent_25 at 39. Both are plain ids; the suffix does not make
     * this container compute anything from red.
     */
    public val red: ColorResource = ColorResource(R.color.red)

    public val red_transparent_25: ColorResource = ColorResource(R.color.red_transparent_25)

    /**
     * Index 40, with rewind_button_border at 41. The fill and border are separate resources, so a
     * restyle needs both changed.
     */
    public val rewind_button: ColorResource = ColorResource(R.color.rewind_button)

    public val rewind_button_border: ColorResource = ColorResource(R.color.rewind_button_border)

    public val ripple: ColorResource = ColorResource(R.color.ripple)

    /**
     * Index 43. sale_red and sale_yellow (45) are not adjacent, because sale_reward_no_button at
     * 44 sorts between them.
     */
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

    /**
     * Index 52. Res.strings has no property named text, but it has many whose names end in _text;
     * this color is unrelated to them and is only a color id.
     */
    public val text: ColorResource = ColorResource(R.color.text)

    public val text_comment_color: ColorResource = ColorResource(R.color.text_comment_color)

    public val text_title: ColorResource = ColorResource(R.color.text_title)

    public val thickness_size_color: ColorResource =
        ColorResource(R.color.thickness_size_color)

    public val tooltip_background: ColorResource = ColorResource(R.color.tooltip_background)

    /**
     * Index 57. Like every other entry, it is a plain R.color id; this code does not create or
     * special-case transparency.
     */
    public val transparent: ColorResource = ColorResource(R.color.transparent)

    /**
     * Index 58, with white_transparent_50 as the last entry at 59.
     */
    public val white: ColorResource = ColorResource(R.color.white)

    public val white_transparent_50: ColorResource = ColorResource(R.color.white_transparent_50)

    /**
     * Uses an expression body, so every call runs listOf again and returns a fresh 60-element
     * read-only list. Nothing is cached, and callers that enumerate often can keep the result. The
     * list must not be requested from a property initializer inside colors, because on the JVM any
     * property declared after that initializer would still be null in the returned list. Index n
     * always means the nth declared property.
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
   * Wraps four R.font ids as FontResource. In values(), montserrat_bold is index 0, followed by
   * roboto_bold, roboto_medium and roboto_regular at 1 to 3. That order comes from the letters b,
   * m and r, not from weight, so select a face by property rather than by position.
   */
  public object fonts : ResourceContainer<FontResource> {
    /**
     * The required ResourceContainer member, built with no arguments like the other containers'
     * instances. Nothing in fonts reads or sets it.
     */
    public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * The only Montserrat entry. Text set in that family can use only this one file, and any other
     * weight would need a new resource and property.
     */
    public val montserrat_bold: FontResource = FontResource(R.font.montserrat_bold)

    public val roboto_bold: FontResource = FontResource(R.font.roboto_bold)

    public val roboto_medium: FontResource = FontResource(R.font.roboto_medium)

    /**
     * Index 3, the last font. values() ends here, so a new font added by name must be inserted in
     * string order in both the property list and values() to keep indices predictable.
     */
    public val roboto_regular: FontResource = FontResource(R.font.roboto_regular)

    /**
     * Builds a new four-element list on each call. Indices 0 to 3 match the declaration order
     * shown above.
     */
    public override fun values(): List<FontResource> = listOf(
      montserrat_bold,
      roboto_bold,
      roboto_medium,
      roboto_regular
    )
  }

  /**
   * Wraps R.drawable ids as ImageResource. There are 951 entries, indices 0 to 950 in values(),
   * from arrow_bottom to zombie_walk_new_preview. Properties appear in three forms: explicitly
   * public with a type, unannotated with an inferred type, and private. All three go into values()
   * the same way. Private entries cannot be named from outside images, so outside code reaches
   * them only by enumerating values(). The index of any entry is its position counted down the
   * declarations.
   */
  public object images : ResourceContainer<ImageResource> {
    /**
     * Required by ResourceContainer and built with no arguments. No member of images reads or
     * replaces it.
     */
    public override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * The arrow_popup variants are separate drawables, so picking one is a choice between images
     * rather than a runtime transform.
     *
     * Properties follow plain string order of their names, not numeric order. Insert new
     * entries the same way to keep the list predictable.
     *
     * Each property name matches its R.drawable name exactly. Renaming or removing a drawable
     * means changing the property here and its entry in values() together, or the build fails
     * on the unresolved R.drawable reference.
     */
    public val arrow_bottom: ImageResource = ImageResource(R.drawable.arrow_bottom)

    /**
     * Index 1. The bare name sorts before its suffixed variants, so arrow_popup_low is 2 and
     * arrow_popup_simple is 3.
     */
    public val arrow_popup: ImageResource = ImageResource(R.drawable.arrow_popup)

    public val arrow_popup_low: ImageResource = ImageResource(R.drawable.arrow_popup_low)

    public val arrow_popup_simple: ImageResource = ImageResource(R.drawable.arrow_popup_simple)

    /**
     * The bg series runs from bg1 to bg13 with no bg0. The declarations sort as strings, so bg10
     * to bg13 come before bg2, and the declaration position is not the number in the name.
     *
     * String ordering puts bg10 through bg13 between bg1 and bg2. Code that needs backgrounds
     * in numeric order must list them itself rather than follow declaration order.
     *
     * Properties are ordered by plain string comparison, not by the number in the name. bg10
     * through bg13 therefore sit between bg1 and bg2. In values(), bg1 is at index 4, bg10 at
     * 5, bg13 at 8 and bg2 at 9. Code that picks a background by position must map its number
     * explicitly rather than assume that index 4 + n − 1 is bgN.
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

    /**
     * Index 17. It shares the bg prefix with the numbered backgrounds bg1 to bg13 (indices 4 to
     * 16). Any selection that matches names by prefix must exclude this entry and
     * bg_seek_bar_land.
     */
    public val bg_seek_bar: ImageResource = ImageResource(R.drawable.bg_seek_bar)

    /**
     * Index 18. It is a separate drawable from bg_seek_bar, so switching between the two is up to
     * the caller; nothing here reacts to orientation or layout.
     */
    public val bg_seek_bar_land: ImageResource = ImageResource(R.drawable.bg_seek_bar_land)

    /**
     * Index 19. Strings has capoeira_text, but nothing in either container links a preview image
     * to its text. Code that shows both has to name each property itself.
     */
    public val capoeira_preview: ImageResource = ImageResource(R.drawable.capoeira_preview)

    /**
     * Index 20. Many _preview images stand alone in this container, with no numbered frames
     * sharing their stem; cheering_preview is one of them.
     */
    public val cheering_preview: ImageResource = ImageResource(R.drawable.cheering_preview)

    /**
     * Index 21, the last entry before the congrats images begin at 22.
     */
    public val chicken_dance_preview: ImageResource =
        ImageResource(R.drawable.chicken_dance_preview)

    /**
     * The congrats images are numbered 1 to 6, with no image 0.
     *
     * congrats_img_1 to congrats_img_6 each have a single-digit suffix, so string order and
     * numeric order agree here. They occupy indices 22 to 27 in values(). A seventh image
     * would keep that agreement, but a tenth would not: congrats_img_10 would land between
     * congrats_img_1 and congrats_img_2.
     */
    public val congrats_img_1: ImageResource = ImageResource(R.drawable.congrats_img_1)

    public val congrats_img_2: ImageResource = ImageResource(R.drawable.congrats_img_2)

    public val congrats_img_3: ImageResource = ImageResource(R.drawable.congrats_img_3)

    public val congrats_img_4: ImageResource = ImageResource(R.drawable.congrats_img_4)

    public val congrats_img_5: ImageResource = ImageResource(R.drawable.congrats_img_5)

    public val congrats_img_6: ImageResource = ImageResource(R.drawable.congrats_img_6)

    /**
     * Index 28. Its stem sorts after congrats_img_6 (27) and before duo_button_done (29).
     */
    public val dancing_twerk_preview: ImageResource =
        ImageResource(R.drawable.dancing_twerk_preview)

    /**
     * The duo_button pair is two separate drawables, done and gold, rather than one image with two
     * states.
     *
     * duo_button_done and duo_button_gold are two separate drawables. Which one is shown is
     * decided by the caller, not here.
     */
    public val duo_button_done: ImageResource = ImageResource(R.drawable.duo_button_done)

    public val duo_button_gold: ImageResource = ImageResource(R.drawable.duo_button_gold)

    /**
     * Index 31, the entry just before fps_preview0 at 32.
     */
    public val floating_preview: ImageResource = ImageResource(R.drawable.floating_preview)

    /**
     * The fps_preview series runs from 0 to 23 (24 images) with no underscore before the number.
     * As with bg, fps_preview10 is declared before fps_preview2, so the numeric suffix is what
     * identifies a frame.
     *
     * The same string ordering applies here: fps_preview10 through fps_preview19 follow
     * fps_preview1, and fps_preview2 comes after them. There is no lookup by number, so
     * callers that pick a preview by index have to map each number to its property explicitly.
     *
     * fps_preview0 is at index 32 in values(), and fps_preview1 follows at 33. The numbered
     * previews continue in string order from here, so the suffix is not the offset from this
     * index.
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

    /**
     * A worked case of the string order described above: fps_preview2 is index 44, and
     * fps_preview20 through fps_preview23 follow at 45 to 48. fps_preview3 is 49, and fps_preview9
     * ends the series at 55.
     */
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
     * Index 56. gif_bird starts at 1, not 0, and uses an underscore before the number. Its 10
     * frames sort as 1, 10, 2, …, 9, which puts gif_bird_10 at 57 and gif_bird_9 at 65.
     */
    public val gif_bird_1: ImageResource = ImageResource(R.drawable.gif_bird_1)

    /**
     * Index 57, second in the series because the string "10" sorts before "2". A loop over frames
     * 1 to 10 must map each number to its property rather than step through values().
     */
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
     * Index 66. Unlike gif_bird, this series starts at 0 and has no underscore before the number.
     * Its four frames, 0 to 3, occupy 66 to 69, and string and numeric order agree because every
     * suffix is a single digit.
     */
    public val gif_christmastree0: ImageResource = ImageResource(R.drawable.gif_christmastree0)

    public val gif_christmastree1: ImageResource = ImageResource(R.drawable.gif_christmastree1)

    public val gif_christmastree2: ImageResource = ImageResource(R.drawable.gif_christmastree2)

    public val gif_christmastree3: ImageResource = ImageResource(R.drawable.gif_christmastree3)

    /**
     * Index 70. gif_hare runs 0 to 5 with an underscore before the digit, at indices 70 to 75. The
     * gif_ series therefore mix start numbers and separators, so code building frame lists cannot
     * assume one naming pattern.
     */
    public val gif_hare_0: ImageResource = ImageResource(R.drawable.gif_hare_0)

    public val gif_hare_1: ImageResource = ImageResource(R.drawable.gif_hare_1)

    public val gif_hare_2: ImageResource = ImageResource(R.drawable.gif_hare_2)

    public val gif_hare_3: ImageResource = ImageResource(R.drawable.gif_hare_3)

    public val gif_hare_4: ImageResource = ImageResource(R.drawable.gif_hare_4)

    public val gif_hare_5: ImageResource = ImageResource(R.drawable.gif_hare_5)

    /**
     * Index 76. gif_monkey has 16 frames numbered 1 to 16. String order puts 10 to 16 at indices
     * 77 to 83, directly after frame 1.
     */
    public val gif_monkey_1: ImageResource = ImageResource(R.drawable.gif_monkey_1)

    public val gif_monkey_10: ImageResource = ImageResource(R.drawable.gif_monkey_10)

    public val gif_monkey_11: ImageResource = ImageResource(R.drawable.gif_monkey_11)

    public val gif_monkey_12: ImageResource = ImageResource(R.drawable.gif_monkey_12)

    public val gif_monkey_13: ImageResource = ImageResource(R.drawable.gif_monkey_13)

    public val gif_monkey_14: ImageResource = ImageResource(R.drawable.gif_monkey_14)

    public val gif_monkey_15: ImageResource = ImageResource(R.drawable.gif_monkey_15)

    public val gif_monkey_16: ImageResource = ImageResource(R.drawable.gif_monkey_16)

    /**
     * Index 84. Frame 2 comes after all of frames 10 to 16, and frame 9 closes the series at 91.
     */
    public val gif_monkey_2: ImageResource = ImageResource(R.drawable.gif_monkey_2)

    public val gif_monkey_3: ImageResource = ImageResource(R.drawable.gif_monkey_3)

    public val gif_monkey_4: ImageResource = ImageResource(R.drawable.gif_monkey_4)

    public val gif_monkey_5: ImageResource = ImageResource(R.drawable.gif_monkey_5)

    public val gif_monkey_6: ImageResource = ImageResource(R.drawable.gif_monkey_6)

    public val gif_monkey_7: ImageResource = ImageResource(R.drawable.gif_monkey_7)

    public val gif_monkey_8: ImageResource = ImageResource(R.drawable.gif_monkey_8)

    public val gif_monkey_9: ImageResource = ImageResource(R.drawable.gif_monkey_9)

    /**
     * Index 92. gif_snowman runs 0 to 7 at indices 92 to 99, all single digits, so position minus
     * 92 equals the frame number only within this series.
     */
    public val gif_snowman_0: ImageResource = ImageResource(R.drawable.gif_snowman_0)

    public val gif_snowman_1: ImageResource = ImageResource(R.drawable.gif_snowman_1)

    public val gif_snowman_2: ImageResource = ImageResource(R.drawable.gif_snowman_2)

    public val gif_snowman_3: ImageResource = ImageResource(R.drawable.gif_snowman_3)

    public val gif_snowman_4: ImageResource = ImageResource(R.drawable.gif_snowman_4)

    /**
     * Index 97. The explicit type is omitted from here on, but the constructor fixes the inferred
     * type as ImageResource, and the default visibility is public, so the entry behaves exactly
     * like the annotated ones above and fits List<ImageResource> in values().
     */
    val gif_snowman_5 = ImageResource(R.drawable.gif_snowman_5)
    val gif_snowman_6 = ImageResource(R.drawable.gif_snowman_6)
    val gif_snowman_7 = ImageResource(R.drawable.gif_snowman_7)
    /**
     * Index 100, with gold_crown_revert at 101. The two are distinct drawables; this code does not
     * mirror or rotate anything at runtime.
     */
    val gold_crown = ImageResource(R.drawable.gold_crown)
    val gold_crown_revert = ImageResource(R.drawable.gold_crown_revert)
    /**
     * Index 102. hard_bear_rainbow has 12 frames, 0 to 11, sorted 0, 1, 10, 11, 2, …, 9 at indices
     * 102 to 113.
     */
    val hard_bear_rainbow0 = ImageResource(R.drawable.hard_bear_rainbow0)
    val hard_bear_rainbow1 = ImageResource(R.drawable.hard_bear_rainbow1)
    /**
     * Index 104, third in the series because the string "10" sorts before "2". Frame 2 is at 106.
     */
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
     * Index 114. The background series uses the same suffixes, 0 to 11, in the same string order,
     * so backgroundN is always 12 places after frame N. For example, frame 10 is at 104 and
     * background10 is at 116. The pairing by suffix holds only while both lists keep the same
     * length.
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
    /**
     * Index 126, placed after every frame and background because "_preview" sorts after
     * "_background". Each preview in this container follows its series the same way.
     */
    val hard_bear_rainbow_preview = ImageResource(R.drawable.hard_bear_rainbow_preview)
    /**
     * Index 127. hard_cat has frames 0 to 11 (127 to 138) and no background properties, so code
     * that pairs frames with backgrounds must not assume hard_cat_backgroundN exists.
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
    /**
     * Index 139, closing the hard_cat series before hard_dance0 at 140.
     */
    val hard_cat_preview = ImageResource(R.drawable.hard_cat_preview)
    /**
     * Index 140. hard_dance has 18 frames, 0 to 17, at indices 140 to 157, with no backgrounds.
     */
    val hard_dance0 = ImageResource(R.drawable.hard_dance0)
    val hard_dance1 = ImageResource(R.drawable.hard_dance1)
    /**
     * Index 142. Frames 10 to 17 fill 142 to 149, and frame 2 follows at 150.
     */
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
    /**
     * Index 158, directly after hard_dance9 at 157.
     */
    val hard_dance_preview = ImageResource(R.drawable.hard_dance_preview)
    /**
     * Index 159. hard_wolf has 13 frames, 0 to 12, sorted 0, 1, 10, 11, 12, 2, …, 9, so frame 12
     * is at 163 and frame 9 ends at 171.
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
    /**
     * Index 172, after which the hip_hop previews begin.
     */
    val hard_wolf_preview = ImageResource(R.drawable.hard_wolf_preview)
    /**
     * Index 173. The digit '2' sorts before 'p', so the numbered variants
     * hip_hop_dancing_2_preview (173) and _3_preview (174) come before the unnumbered
     * hip_hop_dancing_preview (175).
     */
    val hip_hop_dancing_2_preview = ImageResource(R.drawable.hip_hop_dancing_2_preview)
    val hip_hop_dancing_3_preview = ImageResource(R.drawable.hip_hop_dancing_3_preview)
    val hip_hop_dancing_preview = ImageResource(R.drawable.hip_hop_dancing_preview)
    /**
     * Index 176, the first ic_ entry. Names starting ic_ run from here to ic_watermark_popup at
     * 257, and the icon_ entries follow at 258 because '_' sorts before 'o'.
     */
    val ic_add = ImageResource(R.drawable.ic_add)
    /**
     * Index 177. Strings holds keys with the same stems, add_frame_left and add_frame_right. The
     * names match by convention only, and no code here connects an icon to its label.
     */
    val ic_add_frame_left = ImageResource(R.drawable.ic_add_frame_left)
    val ic_add_frame_right = ImageResource(R.drawable.ic_add_frame_right)
    val ic_arrow = ImageResource(R.drawable.ic_arrow)
    val ic_back = ImageResource(R.drawable.ic_back)
    val ic_background = ImageResource(R.drawable.ic_background)
    val ic_boom = ImageResource(R.drawable.ic_boom)
    /**
     * Index 183, with ic_brush_on at 184. The "off" image sorts before "on" because 'f' precedes
     * 'n', and the same holds for the eraser and fill pairs. The caller chooses which image to
     * show for its own state.
     */
    val ic_brush_off = ImageResource(R.drawable.ic_brush_off)
    val ic_brush_on = ImageResource(R.drawable.ic_brush_on)
    val ic_btn_magic = ImageResource(R.drawable.ic_btn_magic)
    val ic_btn_projects = ImageResource(R.drawable.ic_btn_projects)
    val ic_btn_training = ImageResource(R.drawable.ic_btn_training)
    val ic_burger = ImageResource(R.drawable.ic_burger)
    /**
     * Index 189, the last of the unannotated ic_ run that begins at gif_snowman_5.
     */
    val ic_camera = ImageResource(R.drawable.ic_camera)

    /**
     * Index 190. Explicit public and type annotations resume here. They change nothing for
     * callers, because an unannotated val in this object is also public and inferred as
     * ImageResource.
     */
    public val ic_circle_settings: ImageResource = ImageResource(R.drawable.ic_circle_settings)

    /**
     * Index 191. Strings has a close key; the two live in different containers, and this one only
     * supplies the drawable id.
     */
    public val ic_close: ImageResource = ImageResource(R.drawable.ic_close)

    public val ic_color: ImageResource = ImageResource(R.drawable.ic_color)

    public val ic_completed: ImageResource = ImageResource(R.drawable.ic_completed)

    public val ic_copy: ImageResource = ImageResource(R.drawable.ic_copy)

    /**
     * Index 195. It is distinct from ic_project_delete at 232 and from ic_deletion_confirmation at
     * 196, so pick by exact name.
     */
    public val ic_delete: ImageResource = ImageResource(R.drawable.ic_delete)

    public val ic_deletion_confirmation: ImageResource =
        ImageResource(R.drawable.ic_deletion_confirmation)

    public val ic_draw_whole: ImageResource = ImageResource(R.drawable.ic_draw_whole)

    /**
     * Index 198, with ic_eraser_on at 199. Like the brush pair, off sorts before on.
     */
    public val ic_eraser_off: ImageResource = ImageResource(R.drawable.ic_eraser_off)

    public val ic_eraser_on: ImageResource = ImageResource(R.drawable.ic_eraser_on)

    public val ic_facebook: ImageResource = ImageResource(R.drawable.ic_facebook)

    /**
     * Index 201, with ic_fill_on at 202. The pair follows the same off-then-on order as brush and
     * eraser.
     */
    public val ic_fill_off: ImageResource = ImageResource(R.drawable.ic_fill_off)

    public val ic_fill_on: ImageResource = ImageResource(R.drawable.ic_fill_on)

    /**
     * Index 203. It is a separate drawable from ic_offer_infinity at 224; the shared word does not
     * make them interchangeable.
     */
    public val ic_frame_infinity: ImageResource = ImageResource(R.drawable.ic_frame_infinity)

    /**
     * Index 204. It is followed by ic_frames_regenerate_notice at 205, because "c" sorts before
     * "r".
     */
    public val ic_frames_cancellation_notice: ImageResource =
        ImageResource(R.drawable.ic_frames_cancellation_notice)

    public val ic_frames_regenerate_notice: ImageResource =
        ImageResource(R.drawable.ic_frames_regenerate_notice)

    public val ic_generation_error: ImageResource = ImageResource(R.drawable.ic_generation_error)

    public val ic_gif: ImageResource = ImageResource(R.drawable.ic_gif)

    public val ic_grid: ImageResource = ImageResource(R.drawable.ic_grid)

    /**
     * Index 209. icon_info at 260 is a different drawable whose name differs only by prefix, so
     * swapping one for the other still compiles but shows a different image.
     */
    public val ic_info: ImageResource = ImageResource(R.drawable.ic_info)

    public val ic_insert: ImageResource = ImageResource(R.drawable.ic_insert)

    public val ic_instagram: ImageResource = ImageResource(R.drawable.ic_instagram)

    public val ic_internet_connection: ImageResource =
        ImageResource(R.drawable.ic_internet_connection)

    /**
     * Index 213. ic_lesson_draw, draw_flood, flood and magic sit at 213 to 216, and the unprefixed
     * lesson_ versions of those four sit exactly 60 places later, at 273 to 276. ic_lesson_sticker
     * (217) breaks that offset: lesson_sticker is at 278, because lesson_rewind, which has no ic_
     * counterpart, sorts in at 277.
     */
    public val ic_lesson_draw: ImageResource = ImageResource(R.drawable.ic_lesson_draw)

    public val ic_lesson_draw_flood: ImageResource = ImageResource(R.drawable.ic_lesson_draw_flood)

    public val ic_lesson_flood: ImageResource = ImageResource(R.drawable.ic_lesson_flood)

    public val ic_lesson_magic: ImageResource = ImageResource(R.drawable.ic_lesson_magic)

    /**
     * Index 217. Its lesson_sticker counterpart is 61 places later, not 60, because lesson_rewind
     * sits between the two lesson_ groups.
     */
    public val ic_lesson_sticker: ImageResource = ImageResource(R.drawable.ic_lesson_sticker)

    public val ic_magic_frame: ImageResource = ImageResource(R.drawable.ic_magic_frame)

    public val ic_my_project: ImageResource = ImageResource(R.drawable.ic_my_project)

    public val ic_new_sticker_pack: ImageResource = ImageResource(R.drawable.ic_new_sticker_pack)

    /**
     * Index 221. Strings has not_available_gif_text; the image and the text are two independent
     * lookups.
     */
    public val ic_not_available_gif: ImageResource = ImageResource(R.drawable.ic_not_available_gif)

    public val ic_notification: ImageResource = ImageResource(R.drawable.ic_notification)

    /**
     * Index 223. The offer images ic_offer_ad, infinity, key and water_mark occupy 223 to 226,
     * sorted by their last word.
     */
    public val ic_offer_ad: ImageResource = ImageResource(R.drawable.ic_offer_ad)

    public val ic_offer_infinity: ImageResource = ImageResource(R.drawable.ic_offer_infinity)

    public val ic_offer_key: ImageResource = ImageResource(R.drawable.ic_offer_key)

    public val ic_offer_water_mark: ImageResource = ImageResource(R.drawable.ic_offer_water_mark)

    public val ic_onion: ImageResource = ImageResource(R.drawable.ic_onion)

    public val ic_play: ImageResource = ImageResource(R.drawable.ic_play)

    /**
     * Index 229, with ic_policy_fill at 230. "empty" sorts before "fill", so this pair lists the
     * unfilled image first.
     */
    public val ic_policy_empty: ImageResource = ImageResource(R.drawable.ic_policy_empty)

    public val ic_policy_fill: ImageResource = ImageResource(R.drawable.ic_policy_fill)

    /**
     * Index 231. The ic_project_ group covers copy, delete, edit_white and settings at 231 to 234,
     * apart from ic_settings_project at 237, whose words are in the reverse order.
     */
    public val ic_project_copy: ImageResource = ImageResource(R.drawable.ic_project_copy)

    public val ic_project_delete: ImageResource = ImageResource(R.drawable.ic_project_delete)

    public val ic_project_edit_white: ImageResource =
        ImageResource(R.drawable.ic_project_edit_white)

    public val ic_project_settings: ImageResource = ImageResource(R.drawable.ic_project_settings)

    public val ic_server_off: ImageResource = ImageResource(R.drawable.ic_server_off)

    public val ic_settings_draw: ImageResource = ImageResource(R.drawable.ic_settings_draw)

    public val ic_settings_project: ImageResource = ImageResource(R.drawable.ic_settings_project)

    /**
     * Index 238. The four shape images are arrow, circle, line and rect, at 238 to 241.
     */
    public val ic_shape_arrow: ImageResource = ImageResource(R.drawable.ic_shape_arrow)

    /**
     * Index 239. Type annotations are dropped again from here, but the inferred type is still
     * ImageResource and the visibility is still public.
     */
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
     * Index 248. It is followed by ic_transparent_half (249) and ic_transparent_half_rotation
     * (250), each a separate drawable rather than a transform applied here.
     */
    val ic_transparent = ImageResource(R.drawable.ic_transparent)
    val ic_transparent_half = ImageResource(R.drawable.ic_transparent_half)
    val ic_transparent_half_rotation =
            ImageResource(R.drawable.ic_transparent_half_rotation)
    val ic_tutorial_repeat = ImageResource(R.drawable.ic_tutorial_repeat)
    val ic_tutorial_settings = ImageResource(R.drawable.ic_tutorial_settings)
    val ic_video_play = ImageResource(R.drawable.ic_video_play)
    /**
     * Index 254, with ic_vip_offer at 255.
     */
    val ic_vip = ImageResource(R.drawable.ic_vip)
    val ic_vip_offer = ImageResource(R.drawable.ic_vip_offer)
    /**
     * Index 256, with ic_watermark_popup at 257, the last ic_ entry.
     */
    val ic_watermark = ImageResource(R.drawable.ic_watermark)
    val ic_watermark_popup = ImageResource(R.drawable.ic_watermark_popup)
    /**
     * Index 258. Every icon_ name sorts after every ic_ name, because after "ic" the '_' character
     * precedes 'o'. icon_ entries therefore run from 258 to icon_timer at 263.
     */
    val icon_ad = ImageResource(R.drawable.icon_ad)
    val icon_check = ImageResource(R.drawable.icon_check)
    val icon_info = ImageResource(R.drawable.icon_info)
    /**
     * Index 261, with icon_pipette_on at 262. It follows the same off-then-on order as the ic_
     * toggles but uses the icon_ prefix, so a name built as ic_pipette_off has no property.
     */
    val icon_pipette_off = ImageResource(R.drawable.icon_pipette_off)
    val icon_pipette_on = ImageResource(R.drawable.icon_pipette_on)
    val icon_timer = ImageResource(R.drawable.icon_timer)
    /**
     * Index 264. "image_" sorts before "img_" because 'a' precedes 'g', which keeps this entry
     * ahead of the img_ group at 265 to 272.
     */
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
     * Index 273. lesson_ entries run to lesson_sticker at 278, and lesson_rewind at 277 has no
     * ic_lesson_ counterpart.
     */
    val lesson_draw = ImageResource(R.drawable.lesson_draw)
    val lesson_draw_flood = ImageResource(R.drawable.lesson_draw_flood)
    val lesson_flood = ImageResource(R.drawable.lesson_flood)
    val lesson_magic = ImageResource(R.drawable.lesson_magic)
    val lesson_rewind = ImageResource(R.drawable.lesson_rewind)
    val lesson_sticker = ImageResource(R.drawable.lesson_sticker)
    /**
     * Index 279. Each level comes as a trio: the base name, then _blur, then _gold, at consecutive
     * indices 279 to 281. That pattern holds for every level up to level_reaction (297 to 299).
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
    /**
     * Index 300. The stickman trio is split: level_stickman_blur is 301, but level_stickman_gold
     * is 305, because the three level_stickman_fight entries (302 to 304) sort between "blur" and
     * "gold". Code that expects base+2 to be gold gets level_stickman_fight instead.
     */
    val level_stickman = ImageResource(R.drawable.level_stickman)
    val level_stickman_blur = ImageResource(R.drawable.level_stickman_blur)
    val level_stickman_fight = ImageResource(R.drawable.level_stickman_fight)
    val level_stickman_fight_blur = ImageResource(R.drawable.level_stickman_fight_blur)
    val level_stickman_fight_gold = ImageResource(R.drawable.level_stickman_fight_gold)
    /**
     * Index 305, four places after level_stickman_blur rather than one, because of the fight trio
     * described at level_stickman.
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
    /**
     * Index 314, the last level_ entry. The light_ series begins at 315.
     */
    val level_stickman_rest_gold = ImageResource(R.drawable.level_stickman_rest_gold)

    /**
     * Index 315. light_bird has 10 frames, 0 to 9, all single digits, so they occupy 315 to 324 in
     * numeric order. There are no backgrounds, and light_bird_preview is at 325.
     */
    val light_bird0 = ImageResource(R.drawable.light_bird0)
    val light_bird1 = ImageResource(R.drawable.light_bird1)
    val light_bird2 = ImageResource(R.drawable.light_bird2)
    val light_bird3 = ImageResource(R.drawable.light_bird3)
    val light_bird4 = ImageResource(R.drawable.light_bird4)
    val light_bird5 = ImageResource(R.drawable.light_bird5)
    val light_bird6 = ImageResource(R.drawable.light_bird6)
    val light_bird7 = ImageResource(R.drawable.light_bird7)
    val light_bird8 = ImageResource(R.drawable.light_bird8)
    val light_bird9 = ImageResource(R.drawable.light_bird9)
    val light_bird_preview = ImageResource(R.drawable.light_bird_preview)
    /**
     * Index 326. light_boat has frames 0 to 7 (326 to 333) and backgrounds 0 to 7 (334 to 341), so
     * backgroundN is frame N plus 8.
     */
    val light_boat0 = ImageResource(R.drawable.light_boat0)
    val light_boat1 = ImageResource(R.drawable.light_boat1)
    val light_boat2 = ImageResource(R.drawable.light_boat2)
    val light_boat3 = ImageResource(R.drawable.light_boat3)
    val light_boat4 = ImageResource(R.drawable.light_boat4)
    val light_boat5 = ImageResource(R.drawable.light_boat5)
    val light_boat6 = ImageResource(R.drawable.light_boat6)
    val light_boat7 = ImageResource(R.drawable.light_boat7)
    /**
     * Index 334, eight places after light_boat0. light_boat_preview follows the backgrounds at
     * 342.
     */
    val light_boat_background0 = ImageResource(R.drawable.light_boat_background0)
    val light_boat_background1 = ImageResource(R.drawable.light_boat_background1)
    val light_boat_background2 = ImageResource(R.drawable.light_boat_background2)
    val light_boat_background3 = ImageResource(R.drawable.light_boat_background3)
    val light_boat_background4 = ImageResource(R.drawable.light_boat_background4)
    val light_boat_background5 = ImageResource(R.drawable.light_boat_background5)
    val light_boat_background6 = ImageResource(R.drawable.light_boat_background6)
    val light_boat_background7 = ImageResource(R.drawable.light_boat_background7)
    val light_boat_preview = ImageResource(R.drawable.light_boat_preview)
    /**
     * Index 343. light_bush_stickman has frames 0 to 7 and a preview at 351, with no backgrounds.
     */
    val light_bush_stickman0 = ImageResource(R.drawable.light_bush_stickman0)
    val light_bush_stickman1 = ImageResource(R.drawable.light_bush_stickman1)
    val light_bush_stickman2 = ImageResource(R.drawable.light_bush_stickman2)
    val light_bush_stickman3 = ImageResource(R.drawable.light_bush_stickman3)
    val light_bush_stickman4 = ImageResource(R.drawable.light_bush_stickman4)
    val light_bush_stickman5 = ImageResource(R.drawable.light_bush_stickman5)
    val light_bush_stickman6 = ImageResource(R.drawable.light_bush_stickman6)
    val light_bush_stickman7 = ImageResource(R.drawable.light_bush_stickman7)
    val light_bush_stickman_preview = ImageResource(R.drawable.light_bush_stickman_preview)
    /**
     * Index 352. light_duck has six frames, 0 to 5, and a preview at 358.
     */
    val light_duck0 = ImageResource(R.drawable.light_duck0)
    val light_duck1 = ImageResource(R.drawable.light_duck1)
    val light_duck2 = ImageResource(R.drawable.light_duck2)
    val light_duck3 = ImageResource(R.drawable.light_duck3)
    val light_duck4 = ImageResource(R.drawable.light_duck4)
    val light_duck5 = ImageResource(R.drawable.light_duck5)
    val light_duck_preview = ImageResource(R.drawable.light_duck_preview)
    /**
     * Index 359. light_dumplings follows the boat layout: frames 0 to 7, then backgrounds 0 to 7
     * at 367 to 374, then the preview at 375.
     */
    val light_dumplings0 = ImageResource(R.drawable.light_dumplings0)
    val light_dumplings1 = ImageResource(R.drawable.light_dumplings1)
    val light_dumplings2 = ImageResource(R.drawable.light_dumplings2)
    val light_dumplings3 = ImageResource(R.drawable.light_dumplings3)
    val light_dumplings4 = ImageResource(R.drawable.light_dumplings4)
    val light_dumplings5 = ImageResource(R.drawable.light_dumplings5)
    val light_dumplings6 = ImageResource(R.drawable.light_dumplings6)
    val light_dumplings7 = ImageResource(R.drawable.light_dumplings7)
    val light_dumplings_background0 = ImageResource(R.drawable.light_dumplings_background0)
    val light_dumplings_background1 = ImageResource(R.drawable.light_dumplings_background1)
    val light_dumplings_background2 = ImageResource(R.drawable.light_dumplings_background2)
    val light_dumplings_background3 = ImageResource(R.drawable.light_dumplings_background3)
    val light_dumplings_background4 = ImageResource(R.drawable.light_dumplings_background4)
    val light_dumplings_background5 = ImageResource(R.drawable.light_dumplings_background5)
    val light_dumplings_background6 = ImageResource(R.drawable.light_dumplings_background6)
    val light_dumplings_background7 = ImageResource(R.drawable.light_dumplings_background7)
    val light_dumplings_preview = ImageResource(R.drawable.light_dumplings_preview)
    /**
     * Index 376. light_emoji has five frames, 0 to 4, and a preview at 381.
     */
    val light_emoji0 = ImageResource(R.drawable.light_emoji0)
    val light_emoji1 = ImageResource(R.drawable.light_emoji1)
    val light_emoji2 = ImageResource(R.drawable.light_emoji2)
    val light_emoji3 = ImageResource(R.drawable.light_emoji3)
    val light_emoji4 = ImageResource(R.drawable.light_emoji4)
    val light_emoji_preview = ImageResource(R.drawable.light_emoji_preview)
    /**
     * Index 382. light_fire has frames 0 to 7 and a preview at 390.
     */
    val light_fire0 = ImageResource(R.drawable.light_fire0)
    val light_fire1 = ImageResource(R.drawable.light_fire1)
    val light_fire2 = ImageResource(R.drawable.light_fire2)
    val light_fire3 = ImageResource(R.drawable.light_fire3)
    val light_fire4 = ImageResource(R.drawable.light_fire4)
    val light_fire5 = ImageResource(R.drawable.light_fire5)
    val light_fire6 = ImageResource(R.drawable.light_fire6)
    val light_fire7 = ImageResource(R.drawable.light_fire7)
    val light_fire_preview = ImageResource(R.drawable.light_fire_preview)
    /**
     * Index 391. light_fox has ten frames, 0 to 9. The declaration style changes partway through,
     * at light_fox3, but every entry is still a public ImageResource at consecutive indices 391 to
     * 400, with the preview at 401.
     */
    val light_fox0 = ImageResource(R.drawable.light_fox0)
    val light_fox1 = ImageResource(R.drawable.light_fox1)
    val light_fox2 = ImageResource(R.drawable.light_fox2)

    /**
     * Index 394. The explicit type returns here while the public modifier stays implicit; both
     * forms declare the same public ImageResource.
     */
    val light_fox3: ImageResource = ImageResource(R.drawable.light_fox3)
    val light_fox4: ImageResource = ImageResource(R.drawable.light_fox4)
    val light_fox5: ImageResource = ImageResource(R.drawable.light_fox5)
    val light_fox6: ImageResource = ImageResource(R.drawable.light_fox6)
    val light_fox7: ImageResource = ImageResource(R.drawable.light_fox7)
    val light_fox8: ImageResource = ImageResource(R.drawable.light_fox8)
    val light_fox9: ImageResource = ImageResource(R.drawable.light_fox9)
    val light_fox_preview: ImageResource = ImageResource(R.drawable.light_fox_preview)

    /**
     * Index 402. light_frog has five frames and a preview at 407.
     */
    val light_frog0: ImageResource = ImageResource(R.drawable.light_frog0)
    val light_frog1: ImageResource = ImageResource(R.drawable.light_frog1)
    val light_frog2: ImageResource = ImageResource(R.drawable.light_frog2)
    val light_frog3: ImageResource = ImageResource(R.drawable.light_frog3)
    val light_frog4: ImageResource = ImageResource(R.drawable.light_frog4)
    val light_frog_preview: ImageResource = ImageResource(R.drawable.light_frog_preview)

    /**
     * Index 408. light_garland has three frames, three backgrounds at 411 to 413 (frame plus 3),
     * and a preview at 414.
     */
    val light_garland0: ImageResource = ImageResource(R.drawable.light_garland0)
    val light_garland1: ImageResource = ImageResource(R.drawable.light_garland1)
    val light_garland2: ImageResource = ImageResource(R.drawable.light_garland2)
    val light_garland_background0: ImageResource = ImageResource(R.drawable.light_garland_background0)
    val light_garland_background1: ImageResource = ImageResource(R.drawable.light_garland_background1)
    val light_garland_background2: ImageResource = ImageResource(R.drawable.light_garland_background2)
    val light_garland_preview: ImageResource = ImageResource(R.drawable.light_garland_preview)

    /**
     * Eight frames, indices 0 to 7, are followed by the preview.
     *
     * Ghost has 8 frames, 0 to 7, and no backgrounds.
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

    /**
     * Index 424. light_stickman_basketball has seven frames, 0 to 6, and seven backgrounds at 431
     * to 437, so backgroundN is frame N plus 7. The preview is at 438.
     */
    val light_stickman_basketball0: ImageResource = ImageResource(R.drawable.light_stickman_basketball0)
    val light_stickman_basketball1: ImageResource = ImageResource(R.drawable.light_stickman_basketball1)
    val light_stickman_basketball2: ImageResource = ImageResource(R.drawable.light_stickman_basketball2)
    val light_stickman_basketball3: ImageResource = ImageResource(R.drawable.light_stickman_basketball3)
    val light_stickman_basketball4: ImageResource = ImageResource(R.drawable.light_stickman_basketball4)
    val light_stickman_basketball5: ImageResource = ImageResource(R.drawable.light_stickman_basketball5)
    val light_stickman_basketball6: ImageResource = ImageResource(R.drawable.light_stickman_basketball6)
    val light_stickman_basketball_background0: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background0)
    val light_stickman_basketball_background1: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background1)
    val light_stickman_basketball_background2: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background2)
    val light_stickman_basketball_background3: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background3)
    val light_stickman_basketball_background4: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background4)
    val light_stickman_basketball_background5: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background5)
    val light_stickman_basketball_background6: ImageResource = ImageResource(R.drawable.light_stickman_basketball_background6)
    val light_stickman_basketball_preview: ImageResource = ImageResource(R.drawable.light_stickman_basketball_preview)

    /**
     * Index 439. light_stickman_dislike has eight frames and eight backgrounds (447 to 454).
     */
    val light_stickman_dislike0: ImageResource = ImageResource(R.drawable.light_stickman_dislike0)
    val light_stickman_dislike1: ImageResource = ImageResource(R.drawable.light_stickman_dislike1)
    val light_stickman_dislike2: ImageResource = ImageResource(R.drawable.light_stickman_dislike2)

    /**
     * Index 442. The explicit type is dropped again mid-series; the property is still a public
     * ImageResource.
     */
    val light_stickman_dislike3 = ImageResource(R.drawable.light_stickman_dislike3)
    val light_stickman_dislike4 = ImageResource(R.drawable.light_stickman_dislike4)
    val light_stickman_dislike5 = ImageResource(R.drawable.light_stickman_dislike5)
    val light_stickman_dislike6 = ImageResource(R.drawable.light_stickman_dislike6)
    val light_stickman_dislike7 = ImageResource(R.drawable.light_stickman_dislike7)
    /**
     * Index 447, eight places after light_stickman_dislike0. The preview closes this series at
     * 455.
     */
    val light_stickman_dislike_background0 = ImageResource(R.drawable.light_stickman_dislike_background0)
    val light_stickman_dislike_background1 = ImageResource(R.drawable.light_stickman_dislike_background1)
    val light_stickman_dislike_background2 = ImageResource(R.drawable.light_stickman_dislike_background2)
    val light_stickman_dislike_background3 = ImageResource(R.drawable.light_stickman_dislike_background3)
    val light_stickman_dislike_background4 = ImageResource(R.drawable.light_stickman_dislike_background4)
    val light_stickman_dislike_background5 = ImageResource(R.drawable.light_stickman_dislike_background5)
    val light_stickman_dislike_background6 = ImageResource(R.drawable.light_stickman_dislike_background6)
    val light_stickman_dislike_background7 = ImageResource(R.drawable.light_stickman_dislike_background7)
    val light_stickman_dislike_preview = ImageResource(R.drawable.light_stickman_dislike_preview)
    /**
     * Index 456. light_stickman_drums repeats the eight-frame, eight-background layout:
     * backgrounds at 464 to 471, preview at 472.
     */
    val light_stickman_drums0 = ImageResource(R.drawable.light_stickman_drums0)
    val light_stickman_drums1 = ImageResource(R.drawable.light_stickman_drums1)
    val light_stickman_drums2 = ImageResource(R.drawable.light_stickman_drums2)
    val light_stickman_drums3 = ImageResource(R.drawable.light_stickman_drums3)
    val light_stickman_drums4 = ImageResource(R.drawable.light_stickman_drums4)
    val light_stickman_drums5 = ImageResource(R.drawable.light_stickman_drums5)
    val light_stickman_drums6 = ImageResource(R.drawable.light_stickman_drums6)
    val light_stickman_drums7 = ImageResource(R.drawable.light_stickman_drums7)
    val light_stickman_drums_background0 = ImageResource(R.drawable.light_stickman_drums_background0)
    val light_stickman_drums_background1 = ImageResource(R.drawable.light_stickman_drums_background1)
    val light_stickman_drums_background2 = ImageResource(R.drawable.light_stickman_drums_background2)
    val light_stickman_drums_background3 = ImageResource(R.drawable.light_stickman_drums_background3)
    val light_stickman_drums_background4 = ImageResource(R.drawable.light_stickman_drums_background4)
    val light_stickman_drums_background5 = ImageResource(R.drawable.light_stickman_drums_background5)
    val light_stickman_drums_background6 = ImageResource(R.drawable.light_stickman_drums_background6)
    val light_stickman_drums_background7 = ImageResource(R.drawable.light_stickman_drums_background7)
    val light_stickman_drums_preview = ImageResource(R.drawable.light_stickman_drums_preview)
    /**
     * Index 473. light_stickman_fight has five frames and a preview at 478, with no backgrounds.
     * It is unrelated to the level_stickman_fight images at 302 to 304.
     */
    val light_stickman_fight0 = ImageResource(R.drawable.light_stickman_fight0)
    val light_stickman_fight1 = ImageResource(R.drawable.light_stickman_fight1)
    val light_stickman_fight2 = ImageResource(R.drawable.light_stickman_fight2)
    val light_stickman_fight3 = ImageResource(R.drawable.light_stickman_fight3)
    val light_stickman_fight4 = ImageResource(R.drawable.light_stickman_fight4)
    val light_stickman_fight_preview = ImageResource(R.drawable.light_stickman_fight_preview)
    /**
     * Index 479. light_stickman_fireball has seven frames and seven backgrounds (486 to 492), so
     * the frame-to-background offset is 7.
     */
    val light_stickman_fireball0 = ImageResource(R.drawable.light_stickman_fireball0)
    val light_stickman_fireball1 = ImageResource(R.drawable.light_stickman_fireball1)
    val light_stickman_fireball2 = ImageResource(R.drawable.light_stickman_fireball2)
    val light_stickman_fireball3 = ImageResource(R.drawable.light_stickman_fireball3)
    val light_stickman_fireball4 = ImageResource(R.drawable.light_stickman_fireball4)
    val light_stickman_fireball5 = ImageResource(R.drawable.light_stickman_fireball5)
    val light_stickman_fireball6 = ImageResource(R.drawable.light_stickman_fireball6)
    val light_stickman_fireball_background0 = ImageResource(R.drawable.light_stickman_fireball_background0)
    val light_stickman_fireball_background1 = ImageResource(R.drawable.light_stickman_fireball_background1)
    val light_stickman_fireball_background2 = ImageResource(R.drawable.light_stickman_fireball_background2)
    val light_stickman_fireball_background3 = ImageResource(R.drawable.light_stickman_fireball_background3)
    val light_stickman_fireball_background4 = ImageResource(R.drawable.light_stickman_fireball_background4)
    val light_stickman_fireball_background5 = ImageResource(R.drawable.light_stickman_fireball_background5)
    val light_stickman_fireball_background6 = ImageResource(R.drawable.light_stickman_fireball_background6)
    val light_stickman_fireball_preview = ImageResource(R.drawable.light_stickman_fireball_preview)
    /**
     * Index 494. light_stickman_football has nine frames, 0 to 8, and nine backgrounds at 503 to
     * 511; the offset is 9 and the preview is at 512.
     */
    val light_stickman_football0 = ImageResource(R.drawable.light_stickman_football0)
    val light_stickman_football1 = ImageResource(R.drawable.light_stickman_football1)
    val light_stickman_football2 = ImageResource(R.drawable.light_stickman_football2)
    val light_stickman_football3 = ImageResource(R.drawable.light_stickman_football3)
    val light_stickman_football4 = ImageResource(R.drawable.light_stickman_football4)
    val light_stickman_football5 = ImageResource(R.drawable.light_stickman_football5)
    val light_stickman_football6 = ImageResource(R.drawable.light_stickman_football6)
    val light_stickman_football7 = ImageResource(R.drawable.light_stickman_football7)
    val light_stickman_football8 = ImageResource(R.drawable.light_stickman_football8)
    val light_stickman_football_background0 = ImageResource(R.drawable.light_stickman_football_background0)
    val light_stickman_football_background1 = ImageResource(R.drawable.light_stickman_football_background1)
    val light_stickman_football_background2 = ImageResource(R.drawable.light_stickman_football_background2)
    val light_stickman_football_background3 = ImageResource(R.drawable.light_stickman_football_background3)
    val light_stickman_football_background4 = ImageResource(R.drawable.light_stickman_football_background4)
    val light_stickman_football_background5 = ImageResource(R.drawable.light_stickman_football_background5)
    val light_stickman_football_background6 = ImageResource(R.drawable.light_stickman_football_background6)
    val light_stickman_football_background7 = ImageResource(R.drawable.light_stickman_football_background7)
    val light_stickman_football_background8 = ImageResource(R.drawable.light_stickman_football_background8)
    val light_stickman_football_preview = ImageResource(R.drawable.light_stickman_football_preview)
    /**
     * Index 513. light_stickman_fortnight has eight frames and a preview at 521, with no
     * backgrounds.
     */
    val light_stickman_fortnight0 = ImageResource(R.drawable.light_stickman_fortnight0)
    val light_stickman_fortnight1 = ImageResource(R.drawable.light_stickman_fortnight1)
    val light_stickman_fortnight2 = ImageResource(R.drawable.light_stickman_fortnight2)
    val light_stickman_fortnight3 = ImageResource(R.drawable.light_stickman_fortnight3)
    val light_stickman_fortnight4 = ImageResource(R.drawable.light_stickman_fortnight4)
    val light_stickman_fortnight5 = ImageResource(R.drawable.light_stickman_fortnight5)
    val light_stickman_fortnight6 = ImageResource(R.drawable.light_stickman_fortnight6)
    val light_stickman_fortnight7 = ImageResource(R.drawable.light_stickman_fortnight7)
    val light_stickman_fortnight_preview = ImageResource(R.drawable.light_stickman_fortnight_preview)
    /**
     * Index 522. light_stickman_funny_gait frames 0 to 2 are public, but frames 3 to 7 and the
     * preview are private.
     */
    val light_stickman_funny_gait0 = ImageResource(R.drawable.light_stickman_funny_gait0)
    val light_stickman_funny_gait1 = ImageResource(R.drawable.light_stickman_funny_gait1)
    val light_stickman_funny_gait2 = ImageResource(R.drawable.light_stickman_funny_gait2)

    /**
     * Index 525. Being private, this entry cannot be named outside images, so outside code reaches
     * it only through values() at 525. Entries stay private from here until
     * light_stickman_naruto3, and values() still lists each of them.
     */
    private val light_stickman_funny_gait3 = ImageResource(R.drawable.light_stickman_funny_gait3)

    private val light_stickman_funny_gait4 = ImageResource(R.drawable.light_stickman_funny_gait4)

    private val light_stickman_funny_gait5 = ImageResource(R.drawable.light_stickman_funny_gait5)

    private val light_stickman_funny_gait6 = ImageResource(R.drawable.light_stickman_funny_gait6)

    private val light_stickman_funny_gait7 = ImageResource(R.drawable.light_stickman_funny_gait7)

    private val light_stickman_funny_gait_preview =
        ImageResource(R.drawable.light_stickman_funny_gait_preview)

    /**
     * Index 531. light_stickman_hearts has four frames and four backgrounds (535 to 538), offset
     * 4, and a preview at 539.
     */
    private val light_stickman_hearts0 = ImageResource(R.drawable.light_stickman_hearts0)

    private val light_stickman_hearts1 = ImageResource(R.drawable.light_stickman_hearts1)

    private val light_stickman_hearts2 = ImageResource(R.drawable.light_stickman_hearts2)

    private val light_stickman_hearts3 = ImageResource(R.drawable.light_stickman_hearts3)

    private val light_stickman_hearts_background0 =
        ImageResource(R.drawable.light_stickman_hearts_background0)

    private val light_stickman_hearts_background1 =
        ImageResource(R.drawable.light_stickman_hearts_background1)

    private val light_stickman_hearts_background2 =
        ImageResource(R.drawable.light_stickman_hearts_background2)

    private val light_stickman_hearts_background3 =
        ImageResource(R.drawable.light_stickman_hearts_background3)

    private val light_stickman_hearts_preview =
        ImageResource(R.drawable.light_stickman_hearts_preview)

    /**
     * Index 540. light_stickman_jump has six frames, 0 to 5, and a preview at 546.
     */
    private val light_stickman_jump0 = ImageResource(R.drawable.light_stickman_jump0)

    private val light_stickman_jump1 = ImageResource(R.drawable.light_stickman_jump1)

    private val light_stickman_jump2 = ImageResource(R.drawable.light_stickman_jump2)

    private val light_stickman_jump3 = ImageResource(R.drawable.light_stickman_jump3)

    private val light_stickman_jump4 = ImageResource(R.drawable.light_stickman_jump4)

    private val light_stickman_jump5 = ImageResource(R.drawable.light_stickman_jump5)

    private val light_stickman_jump_preview = ImageResource(R.drawable.light_stickman_jump_preview)

    /**
     * Index 547. This series has six frames, 0 to 5, and a preview at 553; all of them are
     * private.
     */
    private val light_stickman_kenny0 = ImageResource(R.drawable.light_stickman_kenny0)

    private val light_stickman_kenny1 = ImageResource(R.drawable.light_stickman_kenny1)

    private val light_stickman_kenny2 = ImageResource(R.drawable.light_stickman_kenny2)

    private val light_stickman_kenny3 = ImageResource(R.drawable.light_stickman_kenny3)

    private val light_stickman_kenny4 = ImageResource(R.drawable.light_stickman_kenny4)

    private val light_stickman_kenny5 = ImageResource(R.drawable.light_stickman_kenny5)

    private val light_stickman_kenny_preview = ImageResource(R.drawable.light_stickman_kenny_preview)

    /**
     * Index 554. light_stickman_like has five frames and a preview at 559. Colors and strings have
     * no entry named like, but strings has stickman_like_text.
     */
    private val light_stickman_like0 = ImageResource(R.drawable.light_stickman_like0)

    private val light_stickman_like1 = ImageResource(R.drawable.light_stickman_like1)

    private val light_stickman_like2 = ImageResource(R.drawable.light_stickman_like2)

    private val light_stickman_like3 = ImageResource(R.drawable.light_stickman_like3)

    private val light_stickman_like4 = ImageResource(R.drawable.light_stickman_like4)

    private val light_stickman_like_preview = ImageResource(R.drawable.light_stickman_like_preview)

    /**
     * Index 560. light_stickman_machete has seven frames, 0 to 6, and a preview at 567.
     */
    private val light_stickman_machete0 = ImageResource(R.drawable.light_stickman_machete0)

    private val light_stickman_machete1 = ImageResource(R.drawable.light_stickman_machete1)

    private val light_stickman_machete2 = ImageResource(R.drawable.light_stickman_machete2)

    private val light_stickman_machete3 = ImageResource(R.drawable.light_stickman_machete3)

    private val light_stickman_machete4 = ImageResource(R.drawable.light_stickman_machete4)

    private val light_stickman_machete5 = ImageResource(R.drawable.light_stickman_machete5)

    private val light_stickman_machete6 = ImageResource(R.drawable.light_stickman_machete6)

    private val light_stickman_machete_preview =
        ImageResource(R.drawable.light_stickman_machete_preview)

    /**
     * Index 568. Frames 0 to 2 of this series are private, while frames 3 to 7 and the preview are
     * public, so only part of the series can be named from outside.
     */
    private val light_stickman_naruto0 = ImageResource(R.drawable.light_stickman_naruto0)

    private val light_stickman_naruto1 = ImageResource(R.drawable.light_stickman_naruto1)

    private val light_stickman_naruto2 = ImageResource(R.drawable.light_stickman_naruto2)

    /**
     * Index 571. Public again, with the explicit type. Every entry from here through
     * light_tall_stickman_dance4 is public.
     */
    public val light_stickman_naruto3: ImageResource =
        ImageResource(R.drawable.light_stickman_naruto3)

    public val light_stickman_naruto4: ImageResource =
        ImageResource(R.drawable.light_stickman_naruto4)

    public val light_stickman_naruto5: ImageResource =
        ImageResource(R.drawable.light_stickman_naruto5)

    public val light_stickman_naruto6: ImageResource =
        ImageResource(R.drawable.light_stickman_naruto6)

    public val light_stickman_naruto7: ImageResource =
        ImageResource(R.drawable.light_stickman_naruto7)

    public val light_stickman_naruto_preview: ImageResource =
        ImageResource(R.drawable.light_stickman_naruto_preview)

    /**
     * Index 577. light_stickman_stick has twelve frames, 0 to 11, in string order 0, 1, 10, 11, 2,
     * …, 9, at 577 to 588.
     */
    public val light_stickman_stick0: ImageResource =
        ImageResource(R.drawable.light_stickman_stick0)

    public val light_stickman_stick1: ImageResource =
        ImageResource(R.drawable.light_stickman_stick1)

    /**
     * Index 579. Frame 2 is at 581, after frames 10 and 11.
     */
    public val light_stickman_stick10: ImageResource =
        ImageResource(R.drawable.light_stickman_stick10)

    public val light_stickman_stick11: ImageResource =
        ImageResource(R.drawable.light_stickman_stick11)

    public val light_stickman_stick2: ImageResource =
        ImageResource(R.drawable.light_stickman_stick2)

    public val light_stickman_stick3: ImageResource =
        ImageResource(R.drawable.light_stickman_stick3)

    public val light_stickman_stick4: ImageResource =
        ImageResource(R.drawable.light_stickman_stick4)

    public val light_stickman_stick5: ImageResource =
        ImageResource(R.drawable.light_stickman_stick5)

    public val light_stickman_stick6: ImageResource =
        ImageResource(R.drawable.light_stickman_stick6)

    public val light_stickman_stick7: ImageResource =
        ImageResource(R.drawable.light_stickman_stick7)

    public val light_stickman_stick8: ImageResource =
        ImageResource(R.drawable.light_stickman_stick8)

    public val light_stickman_stick9: ImageResource =
        ImageResource(R.drawable.light_stickman_stick9)

    /**
     * Index 589. The background series has the same twelve suffixes in the same order, so
     * backgroundN is always frame N plus 12.
     */
    public val light_stickman_stick_background0: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background0)

    public val light_stickman_stick_background1: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background1)

    /**
     * Index 591, twelve places after light_stickman_stick10 at 579, confirming the offset.
     */
    public val light_stickman_stick_background10: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background10)

    public val light_stickman_stick_background11: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background11)

    public val light_stickman_stick_background2: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background2)

    public val light_stickman_stick_background3: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background3)

    public val light_stickman_stick_background4: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background4)

    public val light_stickman_stick_background5: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background5)

    public val light_stickman_stick_background6: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background6)

    public val light_stickman_stick_background7: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background7)

    public val light_stickman_stick_background8: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background8)

    public val light_stickman_stick_background9: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background9)

    /**
     * Index 601, after the last background (background9 at 600).
     */
    public val light_stickman_stick_preview: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_preview)

    /**
     * Index 602. light_stickman_tease has five frames and a preview at 607.
     */
    public val light_stickman_tease0: ImageResource =
        ImageResource(R.drawable.light_stickman_tease0)

    public val light_stickman_tease1: ImageResource =
        ImageResource(R.drawable.light_stickman_tease1)

    public val light_stickman_tease2: ImageResource =
        ImageResource(R.drawable.light_stickman_tease2)

    public val light_stickman_tease3: ImageResource =
        ImageResource(R.drawable.light_stickman_tease3)

    public val light_stickman_tease4: ImageResource =
        ImageResource(R.drawable.light_stickman_tease4)

    public val light_stickman_tease_preview: ImageResource =
        ImageResource(R.drawable.light_stickman_tease_preview)

    /**
     * Index 608. light_tall_stickman_dance frames 0 to 4 are public.
     */
    public val light_tall_stickman_dance0: ImageResource =
        ImageResource(R.drawable.light_tall_stickman_dance0)

    public val light_tall_stickman_dance1: ImageResource =
        ImageResource(R.drawable.light_tall_stickman_dance1)

    public val light_tall_stickman_dance2: ImageResource =
        ImageResource(R.drawable.light_tall_stickman_dance2)

    public val light_tall_stickman_dance3: ImageResource =
        ImageResource(R.drawable.light_tall_stickman_dance3)

    public val light_tall_stickman_dance4: ImageResource =
        ImageResource(R.drawable.light_tall_stickman_dance4)

    /**
     * Index 613. Unlike its frames, the preview is private, so it can be named only inside images.
     */
    private val light_tall_stickman_dance_preview =
        ImageResource(R.drawable.light_tall_stickman_dance_preview)

    /**
     * Index 614. Only frame 0 of light_ufo is public. Frames 1 to 5, the background and the
     * preview are private.
     */
    public val light_ufo0: ImageResource = ImageResource(R.drawable.light_ufo0)

    private val light_ufo1 = ImageResource(R.drawable.light_ufo1)

    private val light_ufo2 = ImageResource(R.drawable.light_ufo2)

    private val light_ufo3 = ImageResource(R.drawable.light_ufo3)

    private val light_ufo4 = ImageResource(R.drawable.light_ufo4)

    private val light_ufo5 = ImageResource(R.drawable.light_ufo5)

    /**
     * Index 620. light_ufo has six frames but only this one background, so code that pairs frame N
     * with backgroundN finds a background only for frame 0.
     */
    private val light_ufo_background0 = ImageResource(R.drawable.light_ufo_background0)

    /**
     * Index 621, the last light_ entry.
     */
    private val light_ufo_preview = ImageResource(R.drawable.light_ufo_preview)

    /**
     * Index 622. Between the light_ and medium_ groups sit several unrelated entries: this
     * preview, logotype at 623, and the two magnifying_glass images at 624 and 625.
     */
    private val locking_hip_hop_dance_preview =
        ImageResource(R.drawable.locking_hip_hop_dance_preview)

    private val logotype = ImageResource(R.drawable.logotype)

    /**
     * Index 624, with magnifying_glass_plus at 625; the longer name sorts right after the shorter.
     */
    private val magnifying_glass = ImageResource(R.drawable.magnifying_glass)

    private val magnifying_glass_plus = ImageResource(R.drawable.magnifying_glass_plus)

    /**
     * Index 626. medium_cat_huh has six frames and a preview at 632. All medium_ entries sort
     * before middle_ entries because 'e' precedes 'i'.
     */
    private val medium_cat_huh0 = ImageResource(R.drawable.medium_cat_huh0)

    private val medium_cat_huh1 = ImageResource(R.drawable.medium_cat_huh1)

    private val medium_cat_huh2 = ImageResource(R.drawable.medium_cat_huh2)

    private val medium_cat_huh3 = ImageResource(R.drawable.medium_cat_huh3)

    private val medium_cat_huh4 = ImageResource(R.drawable.medium_cat_huh4)

    private val medium_cat_huh5 = ImageResource(R.drawable.medium_cat_huh5)

    private val medium_cat_huh_preview = ImageResource(R.drawable.medium_cat_huh_preview)

    /**
     * Index 633. medium_dog_cool has five frames and a preview at 638.
     */
    private val medium_dog_cool0 = ImageResource(R.drawable.medium_dog_cool0)

    private val medium_dog_cool1 = ImageResource(R.drawable.medium_dog_cool1)

    private val medium_dog_cool2 = ImageResource(R.drawable.medium_dog_cool2)

    private val medium_dog_cool3 = ImageResource(R.drawable.medium_dog_cool3)

    private val medium_dog_cool4 = ImageResource(R.drawable.medium_dog_cool4)

    private val medium_dog_cool_preview = ImageResource(R.drawable.medium_dog_cool_preview)

    /**
     * Index 639. medium_egg has four frames and four backgrounds (643 to 646), offset 4, and a
     * preview at 647.
     */
    private val medium_egg0 = ImageResource(R.drawable.medium_egg0)

    private val medium_egg1 = ImageResource(R.drawable.medium_egg1)

    private val medium_egg2 = ImageResource(R.drawable.medium_egg2)

    private val medium_egg3 = ImageResource(R.drawable.medium_egg3)

    /**
     * Index 643, four places after medium_egg0.
     */
    private val medium_egg_background0 = ImageResource(R.drawable.medium_egg_background0)

    private val medium_egg_background1 = ImageResource(R.drawable.medium_egg_background1)

    private val medium_egg_background2 = ImageResource(R.drawable.medium_egg_background2)

    private val medium_egg_background3 = ImageResource(R.drawable.medium_egg_background3)

    private val medium_egg_preview = ImageResource(R.drawable.medium_egg_preview)

    /**
     * Index 648. medium_stickman_boxing has thirteen frames, 0 to 12, sorted 0, 1, 10, 11, 12, 2,
     * …, 9, at 648 to 660.
     */
    private val medium_stickman_boxing0 = ImageResource(R.drawable.medium_stickman_boxing0)

    private val medium_stickman_boxing1 = ImageResource(R.drawable.medium_stickman_boxing1)

    /**
     * Index 650. Frame 2 is at 653, after frames 10, 11 and 12.
     */
    private val medium_stickman_boxing10 = ImageResource(R.drawable.medium_stickman_boxing10)

    private val medium_stickman_boxing11 = ImageResource(R.drawable.medium_stickman_boxing11)

    private val medium_stickman_boxing12 = ImageResource(R.drawable.medium_stickman_boxing12)

    private val medium_stickman_boxing2 = ImageResource(R.drawable.medium_stickman_boxing2)

    private val medium_stickman_boxing3 = ImageResource(R.drawable.medium_stickman_boxing3)

    private val medium_stickman_boxing4 = ImageResource(R.drawable.medium_stickman_boxing4)

    private val medium_stickman_boxing5 = ImageResource(R.drawable.medium_stickman_boxing5)

    private val medium_stickman_boxing6 = ImageResource(R.drawable.medium_stickman_boxing6)

    private val medium_stickman_boxing7 = ImageResource(R.drawable.medium_stickman_boxing7)

    private val medium_stickman_boxing8 = ImageResource(R.drawable.medium_stickman_boxing8)

    private val medium_stickman_boxing9 = ImageResource(R.drawable.medium_stickman_boxing9)

    /**
     * Index 661, after boxing9 at 660.
     */
    private val medium_stickman_boxing_preview =
        ImageResource(R.drawable.medium_stickman_boxing_preview)

    /**
     * Index 662. medium_stickman_sword has six frames and a preview at 668.
     */
    private val medium_stickman_sword0 = ImageResource(R.drawable.medium_stickman_sword0)

    private val medium_stickman_sword1 = ImageResource(R.drawable.medium_stickman_sword1)

    private val medium_stickman_sword2 = ImageResource(R.drawable.medium_stickman_sword2)

    private val medium_stickman_sword3 = ImageResource(R.drawable.medium_stickman_sword3)

    private val medium_stickman_sword4 = ImageResource(R.drawable.medium_stickman_sword4)

    private val medium_stickman_sword5 = ImageResource(R.drawable.medium_stickman_sword5)

    private val medium_stickman_sword_preview =
        ImageResource(R.drawable.medium_stickman_sword_preview)

    /**
     * Index 669. medium_stickman_wizard has eight frames and a preview at 677.
     */
    private val medium_stickman_wizard0 = ImageResource(R.drawable.medium_stickman_wizard0)

    private val medium_stickman_wizard1 = ImageResource(R.drawable.medium_stickman_wizard1)

    private val medium_stickman_wizard2 = ImageResource(R.drawable.medium_stickman_wizard2)

    private val medium_stickman_wizard3 = ImageResource(R.drawable.medium_stickman_wizard3)

    private val medium_stickman_wizard4 = ImageResource(R.drawable.medium_stickman_wizard4)

    private val medium_stickman_wizard5 = ImageResource(R.drawable.medium_stickman_wizard5)

    private val medium_stickman_wizard6 = ImageResource(R.drawable.medium_stickman_wizard6)

    private val medium_stickman_wizard7 = ImageResource(R.drawable.medium_stickman_wizard7)

    private val medium_stickman_wizard_preview =
        ImageResource(R.drawable.medium_stickman_wizard_preview)

    /**
     * Index 678. middle_bongocat has four frames and four backgrounds (682 to 685) and a preview
     * at 686. pack_7 also has bongocat0 to bongocat3, which are different drawables.
     */
    private val middle_bongocat0 = ImageResource(R.drawable.middle_bongocat0)

    private val middle_bongocat1 = ImageResource(R.drawable.middle_bongocat1)

    private val middle_bongocat2 = ImageResource(R.drawable.middle_bongocat2)

    private val middle_bongocat3 = ImageResource(R.drawable.middle_bongocat3)

    private val middle_bongocat_background0 = ImageResource(R.drawable.middle_bongocat_background0)

    private val middle_bongocat_background1 = ImageResource(R.drawable.middle_bongocat_background1)

    private val middle_bongocat_background2 = ImageResource(R.drawable.middle_bongocat_background2)

    private val middle_bongocat_background3 = ImageResource(R.drawable.middle_bongocat_background3)

    private val middle_bongocat_preview = ImageResource(R.drawable.middle_bongocat_preview)

    /**
     * Index 687. middle_cat has six frames and a preview at 693. It is separate from hard_cat and
     * medium_cat_huh.
     */
    private val middle_cat0 = ImageResource(R.drawable.middle_cat0)

    private val middle_cat1 = ImageResource(R.drawable.middle_cat1)

    private val middle_cat2 = ImageResource(R.drawable.middle_cat2)

    private val middle_cat3 = ImageResource(R.drawable.middle_cat3)

    private val middle_cat4 = ImageResource(R.drawable.middle_cat4)

    private val middle_cat5 = ImageResource(R.drawable.middle_cat5)

    private val middle_cat_preview = ImageResource(R.drawable.middle_cat_preview)

    /**
     * Index 694. middle_discodog has eight frames and eight backgrounds (702 to 709), offset 8,
     * and a preview at 710.
     */
    private val middle_discodog0 = ImageResource(R.drawable.middle_discodog0)

    private val middle_discodog1 = ImageResource(R.drawable.middle_discodog1)

    private val middle_discodog2 = ImageResource(R.drawable.middle_discodog2)

    private val middle_discodog3 = ImageResource(R.drawable.middle_discodog3)

    private val middle_discodog4 = ImageResource(R.drawable.middle_discodog4)

    private val middle_discodog5 = ImageResource(R.drawable.middle_discodog5)

    private val middle_discodog6 = ImageResource(R.drawable.middle_discodog6)

    private val middle_discodog7 = ImageResource(R.drawable.middle_discodog7)

    private val middle_discodog_background0 = ImageResource(R.drawable.middle_discodog_background0)

    private val middle_discodog_background1 = ImageResource(R.drawable.middle_discodog_background1)

    private val middle_discodog_background2 = ImageResource(R.drawable.middle_discodog_background2)

    private val middle_discodog_background3 = ImageResource(R.drawable.middle_discodog_background3)

    private val middle_discodog_background4 = ImageResource(R.drawable.middle_discodog_background4)

    private val middle_discodog_background5 = ImageResource(R.drawable.middle_discodog_background5)

    private val middle_discodog_background6 = ImageResource(R.drawable.middle_discodog_background6)

    private val middle_discodog_background7 = ImageResource(R.drawable.middle_discodog_background7)

    private val middle_discodog_preview = ImageResource(R.drawable.middle_discodog_preview)

    /**
     * Index 711. middle_explosion has fifteen frames, 0 to 14, at 711 to 725, in string order.
     */
    private val middle_explosion0 = ImageResource(R.drawable.middle_explosion0)

    private val middle_explosion1 = ImageResource(R.drawable.middle_explosion1)

    /**
     * Index 713. Frames 10 to 14 fill 713 to 717, and frame 2 follows at 718.
     */
    private val middle_explosion10 = ImageResource(R.drawable.middle_explosion10)

    private val middle_explosion11 = ImageResource(R.drawable.middle_explosion11)

    private val middle_explosion12 = ImageResource(R.drawable.middle_explosion12)

    private val middle_explosion13 = ImageResource(R.drawable.middle_explosion13)

    private val middle_explosion14 = ImageResource(R.drawable.middle_explosion14)

    private val middle_explosion2 = ImageResource(R.drawable.middle_explosion2)

    private val middle_explosion3 = ImageResource(R.drawable.middle_explosion3)

    private val middle_explosion4 = ImageResource(R.drawable.middle_explosion4)

    private val middle_explosion5 = ImageResource(R.drawable.middle_explosion5)

    private val middle_explosion6 = ImageResource(R.drawable.middle_explosion6)

    private val middle_explosion7 = ImageResource(R.drawable.middle_explosion7)

    private val middle_explosion8 = ImageResource(R.drawable.middle_explosion8)

    private val middle_explosion9 = ImageResource(R.drawable.middle_explosion9)
    /**
     * Index 726. From here the declarations are packed one per line, with no change in meaning.
     */
    private val middle_explosion_preview = ImageResource(R.drawable.middle_explosion_preview)
    /**
     * Index 727. middle_walk has 27 frames, 0 to 26, the longest frame series here, at 727 to 753.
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
    /**
     * Index 739. Frame 2 comes after frames 10 to 19; frames 20 to 26 fill 740 to 746, and frame 3
     * is at 747.
     */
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
     * Index 754, after middle_walk9 at 753.
     */
    private val middle_walk_preview = ImageResource(R.drawable.middle_walk_preview)

    /**
     * Index 755. Public once more, with the explicit type but no modifier, followed by
     * new_frame_icon at 756 and new_icon at 757.
     */
    val module_gold: ImageResource = ImageResource(R.drawable.module_gold)

    /**
     * Index 756. "new_frame_icon" sorts before "new_icon" because 'f' precedes 'i'.
     */
    val new_frame_icon: ImageResource = ImageResource(R.drawable.new_frame_icon)

    val new_icon: ImageResource = ImageResource(R.drawable.new_icon)

    /**
     * Images are grouped by a pack_N prefix. Packs 1 and 2 use the same item names, so code
     * choosing an item by name must also pick the pack number.
     *
     * Packs 1 and 2 list the same twelve item suffixes, from bird to tree, spelling included.
     * A suffix valid for one pack is therefore valid for the other, and a change to one list
     * needs the same change in the other.
     */
    val pack_1_bird: ImageResource = ImageResource(R.drawable.pack_1_bird)

    val pack_1_boat: ImageResource = ImageResource(R.drawable.pack_1_boat)

    val pack_1_campfire: ImageResource = ImageResource(R.drawable.pack_1_campfire)

    val pack_1_chest: ImageResource = ImageResource(R.drawable.pack_1_chest)

    val pack_1_explosion: ImageResource = ImageResource(R.drawable.pack_1_explosion)

    val pack_1_flover: ImageResource = ImageResource(R.drawable.pack_1_flover)

    val pack_1_house: ImageResource = ImageResource(R.drawable.pack_1_house)

    val pack_1_mountain: ImageResource = ImageResource(R.drawable.pack_1_mountain)

    val pack_1_pistol: ImageResource = ImageResource(R.drawable.pack_1_pistol)

    val pack_1_stickman: ImageResource = ImageResource(R.drawable.pack_1_stickman)

    val pack_1_sun: ImageResource = ImageResource(R.drawable.pack_1_sun)

    val pack_1_tree: ImageResource = ImageResource(R.drawable.pack_1_tree)

    /**
     * Index 770. Each pack_2 item sits exactly 12 places after the pack_1 item with the same
     * suffix, because both packs have the same twelve suffixes in the same order; for example,
     * pack_1_bird is 758 and pack_2_bird is 770.
     */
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

    /**
     * Index 782. pack_3 uses a different set of twelve items (782 to 793), including numbered
     * pairs bush/bush2 and tree1/tree2, so its suffixes cannot be swapped with packs 1 and 2.
     */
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

    /**
     * Index 794. pack_4 has twelve items, from alien at 794 to ufo2 at 805.
     */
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

    /**
     * Index 805. This entry is private, as is everything after it up to stickman_stick_hit1;
     * values() still includes each of them.
     */
    private val pack_4_ufo2 = ImageResource(R.drawable.pack_4_ufo2)
    /**
     * Index 806. pack_5 has twelve items, from batman to wonderwoman, ending at 817.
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
     * Index 818. pack_6 has frames 1 to 24, with no frame 0, sorted as strings: frame 1 at 818,
     * frames 10 to 19 at 819 to 828, frame 2 at 829, frames 20 to 24 at 830 to 834, and frames 3
     * to 9 at 835 to 841.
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
     * Index 842. pack_7 mixes numbered items (american_football0 and 1, bongocat0 to 3, cow0 to 2)
     * with single ones, for 17 entries at 842 to 858.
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
     * Index 859. pattern0 to pattern4 occupy 859 to 863.
     */
    private val pattern0 = ImageResource(R.drawable.pattern0)
    private val pattern1 = ImageResource(R.drawable.pattern1)
    private val pattern2 = ImageResource(R.drawable.pattern2)
    private val pattern3 = ImageResource(R.drawable.pattern3)
    private val pattern4 = ImageResource(R.drawable.pattern4)
    private val punching_bag_preview = ImageResource(R.drawable.punching_bag_preview)
    private val robot_hip_hop_dance_preview = ImageResource(R.drawable.robot_hip_hop_dance_preview)
    /**
     * Index 866. The colors container has sale_reward_no_button; the two are separate resources
     * that share a prefix.
     */
    private val sale_reward_ads_new = ImageResource(R.drawable.sale_reward_ads_new)
    /**
     * Index 867. As with hip_hop, the numbered variants samba_dancing_2 and _3 (867, 868) sort
     * before the unnumbered samba_dancing_preview at 869.
     */
    private val samba_dancing_2_preview = ImageResource(R.drawable.samba_dancing_2_preview)
    private val samba_dancing_3_preview = ImageResource(R.drawable.samba_dancing_3_preview)
    private val samba_dancing_preview = ImageResource(R.drawable.samba_dancing_preview)
    private val silly_dancing_preview = ImageResource(R.drawable.silly_dancing_preview)
    private val skeleton_template = ImageResource(R.drawable.skeleton_template)
    private val snake_hip_hop_dance_preview = ImageResource(R.drawable.snake_hip_hop_dance_preview)
    private val standing_greeting_preview = ImageResource(R.drawable.standing_greeting_preview)
    /**
     * Index 874. "sticker_" sorts before "stickerpack" because '_' precedes 'p', so this icon
     * comes just ahead of the seven stickerpack_ entries at 875 to 881.
     */
    private val sticker_ads_icon = ImageResource(R.drawable.sticker_ads_icon)
    private val stickerpack_boom = ImageResource(R.drawable.stickerpack_boom)
    private val stickerpack_earth = ImageResource(R.drawable.stickerpack_earth)
    private val stickerpack_lessons = ImageResource(R.drawable.stickerpack_lessons)
    /**
     * Index 878, with stickerpack_smile_color at 879. The bw and color versions are two drawables.
     */
    private val stickerpack_smile_bw = ImageResource(R.drawable.stickerpack_smile_bw)
    private val stickerpack_smile_color = ImageResource(R.drawable.stickerpack_smile_color)
    private val stickerpack_space = ImageResource(R.drawable.stickerpack_space)
    private val stickerpack_wow = ImageResource(R.drawable.stickerpack_wow)
    /**
     * Index 882. stickman_american_football has eight frames and eight backgrounds (890 to 897),
     * offset 8. There is no preview property for it, but Res.strings has
     * stickman_american_football_text.
     */
    private val stickman_american_football0 = ImageResource(R.drawable.stickman_american_football0)
    private val stickman_american_football1 = ImageResource(R.drawable.stickman_american_football1)
    private val stickman_american_football2 = ImageResource(R.drawable.stickman_american_football2)
    private val stickman_american_football3 = ImageResource(R.drawable.stickman_american_football3)
    private val stickman_american_football4 = ImageResource(R.drawable.stickman_american_football4)
    private val stickman_american_football5 = ImageResource(R.drawable.stickman_american_football5)
    private val stickman_american_football6 = ImageResource(R.drawable.stickman_american_football6)
    private val stickman_american_football7 = ImageResource(R.drawable.stickman_american_football7)
    private val stickman_american_football_background0 = ImageResource(R.drawable.stickman_american_football_background0)
    private val stickman_american_football_background1 = ImageResource(R.drawable.stickman_american_football_background1)
    private val stickman_american_football_background2 = ImageResource(R.drawable.stickman_american_football_background2)
    private val stickman_american_football_background3 = ImageResource(R.drawable.stickman_american_football_background3)
    private val stickman_american_football_background4 = ImageResource(R.drawable.stickman_american_football_background4)
    private val stickman_american_football_background5 = ImageResource(R.drawable.stickman_american_football_background5)
    private val stickman_american_football_background6 = ImageResource(R.drawable.stickman_american_football_background6)
    private val stickman_american_football_background7 = ImageResource(R.drawable.stickman_american_football_background7)
    /**
     * Index 898. stickman_disappearance has eight frames, 0 to 7, with no backgrounds and no
     * preview property.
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
     * Index 906. stickman_santa has sixteen frames, 0 to 15, at 906 to 921, sorted 0, 1, 10, …,
     * 15, 2, …, 9.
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
     * Index 922. The backgrounds repeat the frames' sixteen suffixes in the same order, so
     * backgroundN is frame N plus 16, and the preview follows at 938.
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
    private val stickman_santa_preview = ImageResource(R.drawable.stickman_santa_preview)
    /**
     * Index 939. stickman_stick_hit has six frames, 0 to 5, and no preview. Frames 0 and 1 are
     * private, while frames 2 to 5 at 941 to 944 are public.
     */
    private val stickman_stick_hit0 = ImageResource(R.drawable.stickman_stick_hit0)
    private val stickman_stick_hit1 = ImageResource(R.drawable.stickman_stick_hit1)

    /**
     * Index 941. Public with an explicit type. Every entry from here to the end of images can be
     * named from outside.
     */
    val stickman_stick_hit2: ImageResource = ImageResource(R.drawable.stickman_stick_hit2)

    val stickman_stick_hit3: ImageResource = ImageResource(R.drawable.stickman_stick_hit3)

    val stickman_stick_hit4: ImageResource = ImageResource(R.drawable.stickman_stick_hit4)

    val stickman_stick_hit5: ImageResource = ImageResource(R.drawable.stickman_stick_hit5)

    /**
     * Index 945. The six previews from swing_dancing to zombie_walk_new fill the last indices, 945
     * to 950.
     */
    val swing_dancing_preview: ImageResource = ImageResource(R.drawable.swing_dancing_preview)

    val thriller_part_preview: ImageResource = ImageResource(R.drawable.thriller_part_preview)

    val twist_dance_preview: ImageResource = ImageResource(R.drawable.twist_dance_preview)

    val wave_dancing_preview: ImageResource = ImageResource(R.drawable.wave_dancing_preview)

    val wave_hip_hop_dance_preview: ImageResource = ImageResource(R.drawable.wave_hip_hop_dance_preview)

    /**
     * Index 950, the last entry in values(). Any new name sorting after it would be appended at
     * 951.
     */
    val zombie_walk_new_preview: ImageResource = ImageResource(R.drawable.zombie_walk_new_preview)

    /**
     * Builds a new 951-element list on every call, since listOf runs each time and nothing is
     * stored. Position n is always the nth declared property, so inserting a drawable mid-alphabet
     * shifts the index of every later entry by one.
     */
    override fun values(): List<ImageResource> {
        return listOf(
            arrow_bottom,
            arrow_popup,
            arrow_popup_low,
            arrow_popup_simple,
            bg1,
            bg10,
            bg11,
            bg12,
            bg13,
            bg2,
            bg3,
            bg4,
            bg5,
            bg6,
            bg7,
            bg8,
            bg9,
            bg_seek_bar,
            bg_seek_bar_land,
            capoeira_preview,
            cheering_preview,
            chicken_dance_preview,
            congrats_img_1,
            congrats_img_2,
            congrats_img_3,
            congrats_img_4,
            congrats_img_5,
            congrats_img_6,
            dancing_twerk_preview,
            duo_button_done,
            duo_button_gold,
            floating_preview,
            fps_preview0,
            fps_preview1,
            fps_preview10,
            fps_preview11,
            fps_preview12,
            fps_preview13,
            fps_preview14,
            fps_preview15,
            fps_preview16,
            fps_preview17,
            fps_preview18,
            fps_preview19,
            fps_preview2,
            fps_preview20,
            fps_preview21,
            fps_preview22,
            fps_preview23,
            fps_preview3,
            fps_preview4,
            fps_preview5,
            fps_preview6,
            fps_preview7,
            fps_preview8,
            fps_preview9,
            gif_bird_1,
            gif_bird_10,
            gif_bird_2,
            gif_bird_3,
            gif_bird_4,
            gif_bird_5,
            gif_bird_6,
            gif_bird_7,
            gif_bird_8,
            gif_bird_9,
            gif_christmastree0,
            gif_christmastree1,
            gif_christmastree2,
            gif_christmastree3,
            gif_hare_0,
            gif_hare_1,
            gif_hare_2,
            gif_hare_3,
            gif_hare_4,
            gif_hare_5,
            gif_monkey_1,
            gif_monkey_10,
            gif_monkey_11,
            gif_monkey_12,
            gif_monkey_13,
            gif_monkey_14,
            gif_monkey_15,
            gif_monkey_16,
            gif_monkey_2,
            gif_monkey_3,
            gif_monkey_4,
            gif_monkey_5,
            gif_monkey_6,
            gif_monkey_7,
            gif_monkey_8,
            gif_monkey_9,
            gif_snowman_0,
            gif_snowman_1,
            gif_snowman_2,
            gif_snowman_3,
            gif_snowman_4,
            gif_snowman_5,
            gif_snowman_6,
            gif_snowman_7,
            gold_crown,
            gold_crown_revert,
            hard_bear_rainbow0,
            hard_bear_rainbow1,
            hard_bear_rainbow10,
            hard_bear_rainbow11,
            hard_bear_rainbow2,
            hard_bear_rainbow3,
            hard_bear_rainbow4,
            hard_bear_rainbow5,
            hard_bear_rainbow6,
            hard_bear_rainbow7,
            hard_bear_rainbow8,
            hard_bear_rainbow9,
            hard_bear_rainbow_background0,
            hard_bear_rainbow_background1,
            hard_bear_rainbow_background10,
            hard_bear_rainbow_background11,
            hard_bear_rainbow_background2,
            hard_bear_rainbow_background3,
            hard_bear_rainbow_background4,
            hard_bear_rainbow_background5,
            hard_bear_rainbow_background6,
            hard_bear_rainbow_background7,
            hard_bear_rainbow_background8,
            hard_bear_rainbow_background9,
            hard_bear_rainbow_preview,
            hard_cat0,
            hard_cat1,
            hard_cat10,
            hard_cat11,
            hard_cat2,
            hard_cat3,
            hard_cat4,
            hard_cat5,
            hard_cat6,
            hard_cat7,
            hard_cat8,
            hard_cat9,
            hard_cat_preview,
            hard_dance0,
            hard_dance1,
            hard_dance10,
            hard_dance11,
            hard_dance12,
            hard_dance13,
            hard_dance14,
            hard_dance15,
            hard_dance16,
            hard_dance17,
            hard_dance2,
            hard_dance3,
            hard_dance4,
            hard_dance5,
            hard_dance6,
            hard_dance7,
            hard_dance8,
            hard_dance9,
            hard_dance_preview,
            hard_wolf0,
            hard_wolf1,
            hard_wolf10,
            hard_wolf11,
            hard_wolf12,
            hard_wolf2,
            hard_wolf3,
            hard_wolf4,
            hard_wolf5,
            hard_wolf6,
            hard_wolf7,
            hard_wolf8,
            hard_wolf9,
            hard_wolf_preview,
            hip_hop_dancing_2_preview,
            hip_hop_dancing_3_preview,
            hip_hop_dancing_preview,
            ic_add,
            ic_add_frame_left,
            ic_add_frame_right,
            ic_arrow,
            ic_back,
            ic_background,
            ic_boom,
            ic_brush_off,
            ic_brush_on,
            ic_btn_magic,
            ic_btn_projects,
            ic_btn_training,
            ic_burger,
            ic_camera,
            ic_circle_settings,
            ic_close,
            ic_color,
            ic_completed,
            ic_copy,
            ic_delete,
            ic_deletion_confirmation,
            ic_draw_whole,
            ic_eraser_off,
            ic_eraser_on,
            ic_facebook,
            ic_fill_off,
            ic_fill_on,
            ic_frame_infinity,
            ic_frames_cancellation_notice,
            ic_frames_regenerate_notice,
            ic_generation_error,
            ic_gif,
            ic_grid,
            ic_info,
            ic_insert,
            ic_instagram,
            ic_internet_connection,
            ic_lesson_draw,
            ic_lesson_draw_flood,
            ic_lesson_flood,
            ic_lesson_magic,
            ic_lesson_sticker,
            ic_magic_frame,
            ic_my_project,
            ic_new_sticker_pack,
            ic_not_available_gif,
            ic_notification,
            ic_offer_ad,
            ic_offer_infinity,
            ic_offer_key,
            ic_offer_water_mark,
            ic_onion,
            ic_play,
            ic_policy_empty,
            ic_policy_fill,
            ic_project_copy,
            ic_project_delete,
            ic_project_edit_white,
            ic_project_settings,
            ic_server_off,
            ic_settings_draw,
            ic_settings_project,
            ic_shape_arrow,
            ic_shape_circle,
            ic_shape_line,
            ic_shape_rect,
            ic_share,
            ic_share_settings,
            ic_star,
            ic_step_back,
            ic_step_forward,
            ic_tik_tok,
            ic_transparent,
            ic_transparent_half,
            ic_transparent_half_rotation,
            ic_tutorial_repeat,
            ic_tutorial_settings,
            ic_video_play,
            ic_vip,
            ic_vip_offer,
            ic_watermark,
            ic_watermark_popup,
            icon_ad,
            icon_check,
            icon_info,
            icon_pipette_off,
            icon_pipette_on,
            icon_timer,
            image_thanks_rate,
            img_coming_soon,
            img_level_up,
            img_magic_tooltip,
            img_need_frames,
            img_new_frames,
            img_new_sticker,
            img_rate,
            img_start_over,
            lesson_draw,
            lesson_draw_flood,
            lesson_flood,
            lesson_magic,
            lesson_rewind,
            lesson_sticker,
            level_animals,
            level_animals_blur,
            level_animals_gold,
            level_cute_characters,
            level_cute_characters_blur,
            level_cute_characters_gold,
            level_dance,
            level_dance_blur,
            level_dance_gold,
            level_difficult,
            level_difficult_blur,
            level_difficult_gold,
            level_emotions,
            level_emotions_blur,
            level_emotions_gold,
            level_funny_characters,
            level_funny_characters_blur,
            level_funny_characters_gold,
            level_reaction,
            level_reaction_blur,
            level_reaction_gold,
            level_stickman,
            level_stickman_blur,
            level_stickman_fight,
            level_stickman_fight_blur,
            level_stickman_fight_gold,
            level_stickman_gold,
            level_stickman_hobbies,
            level_stickman_hobbies_blur,
            level_stickman_hobbies_gold,
            level_stickman_motion,
            level_stickman_motion_blur,
            level_stickman_motion_gold,
            level_stickman_rest,
            level_stickman_rest_blur,
            level_stickman_rest_gold,
            light_bird0,
            light_bird1,
            light_bird2,
            light_bird3,
            light_bird4,
            light_bird5,
            light_bird6,
            light_bird7,
            light_bird8,
            light_bird9,
            light_bird_preview,
            light_boat0,
            light_boat1,
            light_boat2,
            light_boat3,
            light_boat4,
            light_boat5,
            light_boat6,
            light_boat7,
            light_boat_background0,
            light_boat_background1,
            light_boat_background2,
            light_boat_background3,
            light_boat_background4,
            light_boat_background5,
            light_boat_background6,
            light_boat_background7,
            light_boat_preview,
            light_bush_stickman0,
            light_bush_stickman1,
            light_bush_stickman2,
            light_bush_stickman3,
            light_bush_stickman4,
            light_bush_stickman5,
            light_bush_stickman6,
            light_bush_stickman7,
            light_bush_stickman_preview,
            light_duck0,
            light_duck1,
            light_duck2,
            light_duck3,
            light_duck4,
            light_duck5,
            light_duck_preview,
            light_dumplings0,
            light_dumplings1,
            light_dumplings2,
            light_dumplings3,
            light_dumplings4,
            light_dumplings5,
            light_dumplings6,
            light_dumplings7,
            light_dumplings_background0,
            light_dumplings_background1,
            light_dumplings_background2,
            light_dumplings_background3,
            light_dumplings_background4,
            light_dumplings_background5,
            light_dumplings_background6,
            light_dumplings_background7,
            light_dumplings_preview,
            light_emoji0,
            light_emoji1,
            light_emoji2,
            light_emoji3,
            light_emoji4,
            light_emoji_preview,
            light_fire0,
            light_fire1,
            light_fire2,
            light_fire3,
            light_fire4,
            light_fire5,
            light_fire6,
            light_fire7,
            light_fire_preview,
            light_fox0,
            light_fox1,
            light_fox2,
            light_fox3,
            light_fox4,
            light_fox5,
            light_fox6,
            light_fox7,
            light_fox8,
            light_fox9,
            light_fox_preview,
            light_frog0,
            light_frog1,
            light_frog2,
            light_frog3,
            light_frog4,
            light_frog_preview,
            light_garland0,
            light_garland1,
            light_garland2,
            light_garland_background0,
            light_garland_background1,
            light_garland_background2,
            light_garland_preview,
            light_ghost0,
            light_ghost1,
            light_ghost2,
            light_ghost3,
            light_ghost4,
            light_ghost5,
            light_ghost6,
            light_ghost7,
            light_ghost_preview,
            light_stickman_basketball0,
            light_stickman_basketball1,
            light_stickman_basketball2,
            light_stickman_basketball3,
            light_stickman_basketball4,
            light_stickman_basketball5,
            light_stickman_basketball6,
            light_stickman_basketball_background0,
            light_stickman_basketball_background1,
            light_stickman_basketball_background2,
            light_stickman_basketball_background3,
            light_stickman_basketball_background4,
            light_stickman_basketball_background5,
            light_stickman_basketball_background6,
            light_stickman_basketball_preview,
            light_stickman_dislike0,
            light_stickman_dislike1,
            light_stickman_dislike2,
            light_stickman_dislike3,
            light_stickman_dislike4,
            light_stickman_dislike5,
            light_stickman_dislike6,
            light_stickman_dislike7,
            light_stickman_dislike_background0,
            light_stickman_dislike_background1,
            light_stickman_dislike_background2,
            light_stickman_dislike_background3,
            light_stickman_dislike_background4,
            light_stickman_dislike_background5,
            light_stickman_dislike_background6,
            light_stickman_dislike_background7,
            light_stickman_dislike_preview,
            light_stickman_drums0,
            light_stickman_drums1,
            light_stickman_drums2,
            light_stickman_drums3,
            light_stickman_drums4,
            light_stickman_drums5,
            light_stickman_drums6,
            light_stickman_drums7,
            light_stickman_drums_background0,
            light_stickman_drums_background1,
            light_stickman_drums_background2,
            light_stickman_drums_background3,
            light_stickman_drums_background4,
            light_stickman_drums_background5,
            light_stickman_drums_background6,
            light_stickman_drums_background7,
            light_stickman_drums_preview,
            light_stickman_fight0,
            light_stickman_fight1,
            light_stickman_fight2,
            light_stickman_fight3,
            light_stickman_fight4,
            light_stickman_fight_preview,
            light_stickman_fireball0,
            light_stickman_fireball1,
            light_stickman_fireball2,
            light_stickman_fireball3,
            light_stickman_fireball4,
            light_stickman_fireball5,
            light_stickman_fireball6,
            light_stickman_fireball_background0,
            light_stickman_fireball_background1,
            light_stickman_fireball_background2,
            light_stickman_fireball_background3,
            light_stickman_fireball_background4,
            light_stickman_fireball_background5,
            light_stickman_fireball_background6,
            light_stickman_fireball_preview,
            light_stickman_football0,
            light_stickman_football1,
            light_stickman_football2,
            light_stickman_football3,
            light_stickman_football4,
            light_stickman_football5,
            light_stickman_football6,
            light_stickman_football7,
            light_stickman_football8,
            light_stickman_football_background0,
            light_stickman_football_background1,
            light_stickman_football_background2,
            light_stickman_football_background3,
            light_stickman_football_background4,
            light_stickman_football_background5,
            light_stickman_football_background6,
            light_stickman_football_background7,
            light_stickman_football_background8,
            light_stickman_football_preview,
            light_stickman_fortnight0,
            light_stickman_fortnight1,
            light_stickman_fortnight2,
            light_stickman_fortnight3,
            light_stickman_fortnight4,
            light_stickman_fortnight5,
            light_stickman_fortnight6,
            light_stickman_fortnight7,
            light_stickman_fortnight_preview,
            light_stickman_funny_gait0,
            light_stickman_funny_gait1,
            light_stickman_funny_gait2,
            light_stickman_funny_gait3,
            light_stickman_funny_gait4,
            light_stickman_funny_gait5,
            light_stickman_funny_gait6,
            light_stickman_funny_gait7,
            light_stickman_funny_gait_preview,
            light_stickman_hearts0,
            light_stickman_hearts1,
            light_stickman_hearts2,
            light_stickman_hearts3,
            light_stickman_hearts_background0,
            light_stickman_hearts_background1,
            light_stickman_hearts_background2,
            light_stickman_hearts_background3,
            light_stickman_hearts_preview,
            light_stickman_jump0,
            light_stickman_jump1,
            light_stickman_jump2,
            light_stickman_jump3,
            light_stickman_jump4,
            light_stickman_jump5,
            light_stickman_jump_preview,
            light_stickman_kenny0,
            light_stickman_kenny1,
            light_stickman_kenny2,
            light_stickman_kenny3,
            light_stickman_kenny4,
            light_stickman_kenny5,
            light_stickman_kenny_preview,
            light_stickman_like0,
            light_stickman_like1,
            light_stickman_like2,
            light_stickman_like3,
            light_stickman_like4,
            light_stickman_like_preview,
            light_stickman_machete0,
            light_stickman_machete1,
            light_stickman_machete2,
            light_stickman_machete3,
            light_stickman_machete4,
            light_stickman_machete5,
            light_stickman_machete6,
            light_stickman_machete_preview,
            light_stickman_naruto0,
            light_stickman_naruto1,
            light_stickman_naruto2,
            light_stickman_naruto3,
            light_stickman_naruto4,
            light_stickman_naruto5,
            light_stickman_naruto6,
            light_stickman_naruto7,
            light_stickman_naruto_preview,
            light_stickman_stick0,
            light_stickman_stick1,
            light_stickman_stick10,
            light_stickman_stick11,
            light_stickman_stick2,
            light_stickman_stick3,
            light_stickman_stick4,
            light_stickman_stick5,
            light_stickman_stick6,
            light_stickman_stick7,
            light_stickman_stick8,
            light_stickman_stick9,
            light_stickman_stick_background0,
            light_stickman_stick_background1,
            light_stickman_stick_background10,
            light_stickman_stick_background11,
            light_stickman_stick_background2,
            light_stickman_stick_background3,
            light_stickman_stick_background4,
            light_stickman_stick_background5,
            light_stickman_stick_background6,
            light_stickman_stick_background7,
            light_stickman_stick_background8,
            light_stickman_stick_background9,
            light_stickman_stick_preview,
            light_stickman_tease0,
            light_stickman_tease1,
            light_stickman_tease2,
            light_stickman_tease3,
            light_stickman_tease4,
            light_stickman_tease_preview,
            light_tall_stickman_dance0,
            light_tall_stickman_dance1,
            light_tall_stickman_dance2,
            light_tall_stickman_dance3,
            light_tall_stickman_dance4,
            light_tall_stickman_dance_preview,
            light_ufo0,
            light_ufo1,
            light_ufo2,
            light_ufo3,
            light_ufo4,
            light_ufo5,
            light_ufo_background0,
            light_ufo_preview,
            locking_hip_hop_dance_preview,
            logotype,
            magnifying_glass,
            magnifying_glass_plus,
            medium_cat_huh0,
            medium_cat_huh1,
            medium_cat_huh2,
            medium_cat_huh3,
            medium_cat_huh4,
            medium_cat_huh5,
            medium_cat_huh_preview,
            medium_dog_cool0,
            medium_dog_cool1,
            medium_dog_cool2,
            medium_dog_cool3,
            medium_dog_cool4,
            medium_dog_cool_preview,
            medium_egg0,
            medium_egg1,
            medium_egg2,
            medium_egg3,
            medium_egg_background0,
            medium_egg_background1,
            medium_egg_background2,
            medium_egg_background3,
            medium_egg_preview,
            medium_stickman_boxing0,
            medium_stickman_boxing1,
            medium_stickman_boxing10,
            medium_stickman_boxing11,
            medium_stickman_boxing12,
            medium_stickman_boxing2,
            medium_stickman_boxing3,
            medium_stickman_boxing4,
            medium_stickman_boxing5,
            medium_stickman_boxing6,
            medium_stickman_boxing7,
            medium_stickman_boxing8,
            medium_stickman_boxing9,
            medium_stickman_boxing_preview,
            medium_stickman_sword0,
            medium_stickman_sword1,
            medium_stickman_sword2,
            medium_stickman_sword3,
            medium_stickman_sword4,
            medium_stickman_sword5,
            medium_stickman_sword_preview,
            medium_stickman_wizard0,
            medium_stickman_wizard1,
            medium_stickman_wizard2,
            medium_stickman_wizard3,
            medium_stickman_wizard4,
            medium_stickman_wizard5,
            medium_stickman_wizard6,
            medium_stickman_wizard7,
            medium_stickman_wizard_preview,
            middle_bongocat0,
            middle_bongocat1,
            middle_bongocat2,
            middle_bongocat3,
            middle_bongocat_background0,
            middle_bongocat_background1,
            middle_bongocat_background2,
            middle_bongocat_background3,
            middle_bongocat_preview,
            middle_cat0,
            middle_cat1,
            middle_cat2,
            middle_cat3,
            middle_cat4,
            middle_cat5,
            middle_cat_preview,
            middle_discodog0,
            middle_discodog1,
            middle_discodog2,
            middle_discodog3,
            middle_discodog4,
            middle_discodog5,
            middle_discodog6,
            middle_discodog7,
            middle_discodog_background0,
            middle_discodog_background1,
            middle_discodog_background2,
            middle_discodog_background3,
            middle_discodog_background4,
            middle_discodog_background5,
            middle_discodog_background6,
            middle_discodog_background7,
            middle_discodog_preview,
            middle_explosion0,
            middle_explosion1,
            middle_explosion10,
            middle_explosion11,
            middle_explosion12,
            middle_explosion13,
            middle_explosion14,
            middle_explosion2,
            middle_explosion3,
            middle_explosion4,
            middle_explosion5,
            middle_explosion6,
            middle_explosion7,
            middle_explosion8,
            middle_explosion9,
            middle_explosion_preview,
            middle_walk0,
            middle_walk1,
            middle_walk10,
            middle_walk11,
            middle_walk12,
            middle_walk13,
            middle_walk14,
            middle_walk15,
            middle_walk16,
            middle_walk17,
            middle_walk18,
            middle_walk19,
            middle_walk2,
            middle_walk20,
            middle_walk21,
            middle_walk22,
            middle_walk23,
            middle_walk24,
            middle_walk25,
            middle_walk26,
            middle_walk3,
            middle_walk4,
            middle_walk5,
            middle_walk6,
            middle_walk7,
            middle_walk8,
            middle_walk9,
            middle_walk_preview,
            module_gold,
            new_frame_icon,
            new_icon,
            pack_1_bird,
            pack_1_boat,
            pack_1_campfire,
            pack_1_chest,
            pack_1_explosion,
            pack_1_flover,
            pack_1_house,
            pack_1_mountain,
            pack_1_pistol,
            pack_1_stickman,
            pack_1_sun,
            pack_1_tree,
            pack_2_bird,
            pack_2_boat,
            pack_2_campfire,
            pack_2_chest,
            pack_2_explosion,
            pack_2_flover,
            pack_2_house,
            pack_2_mountain,
            pack_2_pistol,
            pack_2_stickman,
            pack_2_sun,
            pack_2_tree,
            pack_3_bench,
            pack_3_bush,
            pack_3_bush2,
            pack_3_cat,
            pack_3_cloud,
            pack_3_fence,
            pack_3_house,
            pack_3_man,
            pack_3_sun,
            pack_3_tree1,
            pack_3_tree2,
            pack_3_woman,
            pack_4_alien,
            pack_4_astronaut,
            pack_4_cat,
            pack_4_dog,
            pack_4_earth,
            pack_4_rocket,
            pack_4_saturn,
            pack_4_sputnik,
            pack_4_star,
            pack_4_sun,
            pack_4_ufo,
            pack_4_ufo2,
            pack_5_batman,
            pack_5_boom,
            pack_5_capitan,
            pack_5_fireball,
            pack_5_fireball2,
            pack_5_gendalf,
            pack_5_hulk,
            pack_5_knife,
            pack_5_superman,
            pack_5_turtle,
            pack_5_wolverine,
            pack_5_wonderwoman,
            pack_6_frame_1,
            pack_6_frame_10,
            pack_6_frame_11,
            pack_6_frame_12,
            pack_6_frame_13,
            pack_6_frame_14,
            pack_6_frame_15,
            pack_6_frame_16,
            pack_6_frame_17,
            pack_6_frame_18,
            pack_6_frame_19,
            pack_6_frame_2,
            pack_6_frame_20,
            pack_6_frame_21,
            pack_6_frame_22,
            pack_6_frame_23,
            pack_6_frame_24,
            pack_6_frame_3,
            pack_6_frame_4,
            pack_6_frame_5,
            pack_6_frame_6,
            pack_6_frame_7,
            pack_6_frame_8,
            pack_6_frame_9,
            pack_7_american_football0,
            pack_7_american_football1,
            pack_7_basketball0,
            pack_7_boat,
            pack_7_bongocat0,
            pack_7_bongocat1,
            pack_7_bongocat2,
            pack_7_bongocat3,
            pack_7_cloud,
            pack_7_cow0,
            pack_7_cow1,
            pack_7_cow2,
            pack_7_dislike,
            pack_7_emoji,
            pack_7_football0,
            pack_7_like,
            pack_7_ufo,
            pattern0,
            pattern1,
            pattern2,
            pattern3,
            pattern4,
            punching_bag_preview,
            robot_hip_hop_dance_preview,
            sale_reward_ads_new,
            samba_dancing_2_preview,
            samba_dancing_3_preview,
            samba_dancing_preview,
            silly_dancing_preview,
            skeleton_template,
            snake_hip_hop_dance_preview,
            standing_greeting_preview,
            sticker_ads_icon,
            stickerpack_boom,
            stickerpack_earth,
            stickerpack_lessons,
            stickerpack_smile_bw,
            stickerpack_smile_color,
            stickerpack_space,
            stickerpack_wow,
            stickman_american_football0,
            stickman_american_football1,
            stickman_american_football2,
            stickman_american_football3,
            stickman_american_football4,
            stickman_american_football5,
            stickman_american_football6,
            stickman_american_football7,
            stickman_american_football_background0,
            stickman_american_football_background1,
            stickman_american_football_background2,
            stickman_american_football_background3,
            stickman_american_football_background4,
            stickman_american_football_background5,
            stickman_american_football_background6,
            stickman_american_football_background7,
            stickman_disappearance0,
            stickman_disappearance1,
            stickman_disappearance2,
            stickman_disappearance3,
            stickman_disappearance4,
            stickman_disappearance5,
            stickman_disappearance6,
            stickman_disappearance7,
            stickman_santa0,
            stickman_santa1,
            stickman_santa10,
            stickman_santa11,
            stickman_santa12,
            stickman_santa13,
            stickman_santa14,
            stickman_santa15,
            stickman_santa2,
            stickman_santa3,
            stickman_santa4,
            stickman_santa5,
            stickman_santa6,
            stickman_santa7,
            stickman_santa8,
            stickman_santa9,
            stickman_santa_background0,
            stickman_santa_background1,
            stickman_santa_background10,
            stickman_santa_background11,
            stickman_santa_background12,
            stickman_santa_background13,
            stickman_santa_background14,
            stickman_santa_background15,
            stickman_santa_background2,
            stickman_santa_background3,
            stickman_santa_background4,
            stickman_santa_background5,
            stickman_santa_background6,
            stickman_santa_background7,
            stickman_santa_background8,
            stickman_santa_background9,
            stickman_santa_preview,
            stickman_stick_hit0,
            stickman_stick_hit1,
            stickman_stick_hit2,
            stickman_stick_hit3,
            stickman_stick_hit4,
            stickman_stick_hit5,
            swing_dancing_preview,
            thriller_part_preview,
            twist_dance_preview,
            wave_dancing_preview,
            wave_hip_hop_dance_preview,
            zombie_walk_new_preview
        )
    }
  }

  /**
   * Each property name must match a key in the Android string resources. R is not imported, so it
   * resolves to the R class in this same package, and the app's resource namespace must stay equal
   * to this package for these lines to compile. To add a string, add both the resource key and a
   * property here. If only the property is added, the build fails on the missing R.string field.
   *
   * As a Kotlin object, its properties are built once, on first access to Res.strings, and are
   * shared after that. The ResourceContainer contract means callers can enumerate every entry
   * through values() as well as name one directly.
   */
  public object strings : ResourceContainer<StringResource> {
    /**
     * ResourceContainer requires this member. Here it is built with no arguments, so the
     * container carries no extra platform state beyond the ids below.
     *
     * ResourceContainer requires this platform hook. Here it is built with no arguments, and no
     * other member of the container sets it.
     */
    override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * R is not imported, so it resolves to the R class in this same package. Moving this file
     * to another package, or changing the resource namespace, breaks every line below at
     * compile time. Each StringResource holds only an Android resource id, not text. The text
     * is looked up when the resource is used, so locale and configuration changes show up
     * without rebuilding this object. These ids are assigned by the Android build and can
     * change between builds, so store the property, never the raw id, across app updates.
     *
     * Each entry only wraps an Int id from R.string. These ids are reassigned at build time, so
     * keep references by property, not by the raw number.
     */
    val add_frame_left: StringResource = StringResource(R.string.add_frame_left)
    /**
     * Index 1 of values(), directly after add_frame_left. The images container's ic_add_frame_left
     * and ic_add_frame_right share the stems but are separate drawable ids.
     */
    val add_frame_right: StringResource = StringResource(R.string.add_frame_right)
    val animate_text: StringResource = StringResource(R.string.animate_text)
    /**
     * Index 3. Entries sort by plain string order, so app_name comes after animate_text and before
     * back.
     */
    val app_name: StringResource = StringResource(R.string.app_name)
    val back: StringResource = StringResource(R.string.back)
    /**
     * Index 5. Res.colors has a property with the same name, so qualify it as
     * Res.strings.background wherever both containers are in scope.
     */
    val background: StringResource = StringResource(R.string.background)
    /**
     * Index 6. The stem bear_rainbow also appears in the images names under the hard_ prefix, but
     * nothing here links a key to an image series.
     */
    val bear_rainbow_text: StringResource = StringResource(R.string.bear_rainbow_text)
    val boat_text: StringResource = StringResource(R.string.boat_text)
    val bongocat_text: StringResource = StringResource(R.string.bongocat_text)
    val bush_stickman_text: StringResource = StringResource(R.string.bush_stickman_text)
    val capoeira_text: StringResource = StringResource(R.string.capoeira_text)
    val cat_huh_text: StringResource = StringResource(R.string.cat_huh_text)
    val character_text: StringResource = StringResource(R.string.character_text)
    val cheering_text: StringResource = StringResource(R.string.cheering_text)
    val chicken_dance_text: StringResource = StringResource(R.string.chicken_dance_text)
    /**
     * Index 15. The bare key sorts before its longer forms, so choose_animation through choose_fps
     * follow at 16 to 20.
     */
    val choose: StringResource = StringResource(R.string.choose)
    val choose_animation: StringResource = StringResource(R.string.choose_animation)
    val choose_background: StringResource = StringResource(R.string.choose_background)
    val choose_canvas_size: StringResource = StringResource(R.string.choose_canvas_size)
    val choose_format_text: StringResource = StringResource(R.string.choose_format_text)
    val choose_fps: StringResource = StringResource(R.string.choose_fps)
    /**
     * Index 21. It is only a string id; the icon with the same word lives in images as ic_close.
     */
    val close: StringResource = StringResource(R.string.close)
    /**
     * Index 22. The coming_soon keys btn, descr_text and head_text sit at 22 to 24 in that string
     * order, not in the order they might appear on screen.
     */
    val coming_soon_btn: StringResource = StringResource(R.string.coming_soon_btn)
    val coming_soon_descr_text: StringResource = StringResource(R.string.coming_soon_descr_text)
    val coming_soon_head_text: StringResource = StringResource(R.string.coming_soon_head_text)
    val comment_text: StringResource = StringResource(R.string.comment_text)
    val compare_perfect_text: StringResource = StringResource(R.string.compare_perfect_text)
    val compare_your_text: StringResource = StringResource(R.string.compare_your_text)
    val complete: StringResource = StringResource(R.string.complete)
    /**
     * Index 29, directly before the five congrats_head_ keys at 30 to 34.
     */
    val congrats_gold_text: StringResource = StringResource(R.string.congrats_gold_text)
    /**
     * Headings form a numbered series of five keys, from congrats_head_1_text to
     * congrats_head_5_text. Code that builds or picks one by number has only 1 to 5 available
     * here; any other number has no property.
     *
     * The congrats heads exist only for 1 through 5. Any selection by number has to stay inside
     * that range, because there is no sixth entry.
     */
    val congrats_head_1_text: StringResource = StringResource(R.string.congrats_head_1_text)
    /**
     * Index 31. In this series, congrats_head_N_text is at index 29 + N for N from 1 to 5.
     */
    val congrats_head_2_text: StringResource = StringResource(R.string.congrats_head_2_text)
    val congrats_head_3_text: StringResource = StringResource(R.string.congrats_head_3_text)
    val congrats_head_4_text: StringResource = StringResource(R.string.congrats_head_4_text)
    val congrats_head_5_text: StringResource = StringResource(R.string.congrats_head_5_text)
    /**
     * Index 35, directly after congrats_head_5_text.
     */
    val continue_tutorial: StringResource = StringResource(R.string.continue_tutorial)
    val copy_text: StringResource = StringResource(R.string.copy_text)
    val create_copy: StringResource = StringResource(R.string.create_copy)
    val create_movie: StringResource = StringResource(R.string.create_movie)
    val create_project: StringResource = StringResource(R.string.create_project)
    val creation_header_popup: StringResource = StringResource(R.string.creation_header_popup)
    val creation_popup: StringResource = StringResource(R.string.creation_popup)
    val creative_task: StringResource = StringResource(R.string.creative_task)
    /**
     * Index 43. Its numbered keys _1_text to _3_text follow at 44 to 46 and start at 1, whereas
     * sale_reward_thanks starts at 0, so number-based lookups need to know which base each series
     * uses.
     */
    val creative_task_stickman_skate: StringResource = StringResource(R.string.creative_task_stickman_skate)
    val creative_task_stickman_skate_1_text: StringResource = StringResource(R.string.creative_task_stickman_skate_1_text)
    val creative_task_stickman_skate_2_text: StringResource = StringResource(R.string.creative_task_stickman_skate_2_text)
    val creative_task_stickman_skate_3_text: StringResource = StringResource(R.string.creative_task_stickman_skate_3_text)
    val crop_text: StringResource = StringResource(R.string.crop_text)
    val cute_fox_text: StringResource = StringResource(R.string.cute_fox_text)
    val dance_text: StringResource = StringResource(R.string.dance_text)
    val dancing_twerk_text: StringResource = StringResource(R.string.dancing_twerk_text)
    /**
     * Index 51, with delete_btn_yes at 52. "no" sorts before "yes", so the negative button key
     * comes first in values().
     */
    val delete_btn_no: StringResource = StringResource(R.string.delete_btn_no)
    val delete_btn_yes: StringResource = StringResource(R.string.delete_btn_yes)
    val delete_frame: StringResource = StringResource(R.string.delete_frame)
    val delete_project: StringResource = StringResource(R.string.delete_project)
    val delete_text: StringResource = StringResource(R.string.delete_text)
    val discodog_text: StringResource = StringResource(R.string.discodog_text)
    val dog_cool_text: StringResource = StringResource(R.string.dog_cool_text)
    val done_text: StringResource = StringResource(R.string.done_text)
    val draw_more_btn: StringResource = StringResource(R.string.draw_more_btn)
    val draw_whole_lesson_text: StringResource = StringResource(R.string.draw_whole_lesson_text)
    val duck_text: StringResource = StringResource(R.string.duck_text)
    val dumplings_text: StringResource = StringResource(R.string.dumplings_text)
    val egg_text: StringResource = StringResource(R.string.egg_text)
    val emoji_text: StringResource = StringResource(R.string.emoji_text)
    val explosion_text: StringResource = StringResource(R.string.explosion_text)
    val falling_text: StringResource = StringResource(R.string.falling_text)
    val first_draw_character_text: StringResource = StringResource(R.string.first_draw_character_text)
    val floating_text: StringResource = StringResource(R.string.floating_text)
    /**
     * Index 69. total_frames at 243 is a separate key; the two are not alternatives of one
     * another.
     */
    val frames: StringResource = StringResource(R.string.frames)
    val frog_text: StringResource = StringResource(R.string.frog_text)
    val garland_text: StringResource = StringResource(R.string.garland_text)
    val gdpr_recall: StringResource = StringResource(R.string.gdpr_recall)
    val ghost_text: StringResource = StringResource(R.string.ghost_text)
    val go_home: StringResource = StringResource(R.string.go_home)
    val grid: StringResource = StringResource(R.string.grid)
    /**
     * Index 76. lite (100) and normal (136) are keys of the same kind by name, but hard_text
     * carries a _text suffix and they are not adjacent.
     */
    val hard_text: StringResource = StringResource(R.string.hard_text)
    val hip_hop_dancing_2_text: StringResource = StringResource(R.string.hip_hop_dancing_2_text)
    val hip_hop_dancing_3_text: StringResource = StringResource(R.string.hip_hop_dancing_3_text)
    val hip_hop_dancing_text: StringResource = StringResource(R.string.hip_hop_dancing_text)
    val hooray_btn: StringResource = StringResource(R.string.hooray_btn)
    val hour: StringResource = StringResource(R.string.hour)
    val inflated_cat_text: StringResource = StringResource(R.string.inflated_cat_text)
    val info_gif_text: StringResource = StringResource(R.string.info_gif_text)
    /**
     * Index 84. The lesson_lost_progress keys leave_btn, popup and stay_btn follow at 84 to 86.
     */
    val lesson_lost_progress_leave_btn: StringResource = StringResource(R.string.lesson_lost_progress_leave_btn)
    val lesson_lost_progress_popup: StringResource = StringResource(R.string.lesson_lost_progress_popup)
    val lesson_lost_progress_stay_btn: StringResource = StringResource(R.string.lesson_lost_progress_stay_btn)
    /**
     * Index 87. The level_*_text keys run from 87 to 98. level_stickman_text sorts last at 98
     * because 't' follows 'f', 'h', 'm' and 'r', whereas in images the bare level_stickman comes
     * before its fight variants. The two containers therefore order the stickman levels
     * differently.
     */
    val level_animals_text: StringResource = StringResource(R.string.level_animals_text)
    val level_cute_characters_text: StringResource = StringResource(R.string.level_cute_characters_text)
    val level_dance_text: StringResource = StringResource(R.string.level_dance_text)
    val level_difficult_text: StringResource = StringResource(R.string.level_difficult_text)
    val level_emotions_text: StringResource = StringResource(R.string.level_emotions_text)
    val level_funny_characters_text: StringResource = StringResource(R.string.level_funny_characters_text)
    val level_reaction_text: StringResource = StringResource(R.string.level_reaction_text)
    val level_stickman_fight_text: StringResource = StringResource(R.string.level_stickman_fight_text)
    val level_stickman_hobbies_text: StringResource = StringResource(R.string.level_stickman_hobbies_text)
    val level_stickman_motion_text: StringResource = StringResource(R.string.level_stickman_motion_text)
    val level_stickman_rest_text: StringResource = StringResource(R.string.level_stickman_rest_text)
    val level_stickman_text: StringResource = StringResource(R.string.level_stickman_text)
    val levelup_popup_text: StringResource = StringResource(R.string.levelup_popup_text)
    /**
     * Index 100. It has no suffix, unlike hard_text at 76.
     */
    val lite: StringResource = StringResource(R.string.lite)
    val locked_color_magic: StringResource = StringResource(R.string.locked_color_magic)
    val locked_grey_magic: StringResource = StringResource(R.string.locked_grey_magic)
    val locked_lesson_btn: StringResource = StringResource(R.string.locked_lesson_btn)
    /**
     * Index 104, with locked_lesson_tip_2 at 105. No locked_lesson_tip_1 exists, so the unnumbered
     * key serves as the first of the two.
     */
    val locked_lesson_tip: StringResource = StringResource(R.string.locked_lesson_tip)
    val locked_lesson_tip_2: StringResource = StringResource(R.string.locked_lesson_tip_2)
    val locking_hip_hop_dance_text: StringResource = StringResource(R.string.locking_hip_hop_dance_text)
    val magic_settings: StringResource = StringResource(R.string.magic_settings)
    val magic_watch: StringResource = StringResource(R.string.magic_watch)
    val make: StringResource = StringResource(R.string.make)
    val maximize: StringResource = StringResource(R.string.maximize)
    val minimize: StringResource = StringResource(R.string.minimize)
    val module_number_text: StringResource = StringResource(R.string.module_number_text)
    val more_text: StringResource = StringResource(R.string.more_text)
    val movie_name: StringResource = StringResource(R.string.movie_name)
    /**
     * Index 115, right after movie_name. project_name_not_empty at 154 follows the same name
     * pattern for projects.
     */
    val movie_name_not_empty: StringResource = StringResource(R.string.movie_name_not_empty)
    val msg_adv_no_loaded: StringResource = StringResource(R.string.msg_adv_no_loaded)
    val my_project: StringResource = StringResource(R.string.my_project)
    val need_more_frames_ads: StringResource = StringResource(R.string.need_more_frames_ads)
    val need_more_frames_info: StringResource = StringResource(R.string.need_more_frames_info)
    val new_animation_popup: StringResource = StringResource(R.string.new_animation_popup)
    val new_animation_popup_btn_yes: StringResource = StringResource(R.string.new_animation_popup_btn_yes)
    /**
     * Index 122. The new_sticker_ group has nine keys, btn through yes, at 122 to 130, in string
     * order; new_sticker_no (125) comes before new_sticker_yes (130).
     */
    val new_sticker_btn: StringResource = StringResource(R.string.new_sticker_btn)
    val new_sticker_desc: StringResource = StringResource(R.string.new_sticker_desc)
    val new_sticker_new: StringResource = StringResource(R.string.new_sticker_new)
    val new_sticker_no: StringResource = StringResource(R.string.new_sticker_no)
    val new_sticker_text: StringResource = StringResource(R.string.new_sticker_text)
    val new_sticker_timer: StringResource = StringResource(R.string.new_sticker_timer)
    val new_sticker_timer_text: StringResource = StringResource(R.string.new_sticker_timer_text)
    val new_sticker_title: StringResource = StringResource(R.string.new_sticker_title)
    val new_sticker_yes: StringResource = StringResource(R.string.new_sticker_yes)
    /**
     * Index 131, followed by next_wit_ads at 132; the second key's name is used as it stands.
     */
    val next: StringResource = StringResource(R.string.next)
    val next_wit_ads: StringResource = StringResource(R.string.next_wit_ads)
    val no_hints: StringResource = StringResource(R.string.no_hints)
    /**
     * Index 134, with no_internet_popup_reconnect_btn at 135 sorted after it as an extension of
     * its name.
     */
    val no_internet_popup: StringResource = StringResource(R.string.no_internet_popup)
    val no_internet_popup_reconnect_btn: StringResource = StringResource(R.string.no_internet_popup_reconnect_btn)
    val normal: StringResource = StringResource(R.string.normal)
    val not_available_gif_text: StringResource = StringResource(R.string.not_available_gif_text)
    val not_installed_app_text: StringResource = StringResource(R.string.not_installed_app_text)
    val onion: StringResource = StringResource(R.string.onion)
    val out_of_memory_text: StringResource = StringResource(R.string.out_of_memory_text)
    val paint: StringResource = StringResource(R.string.paint)
    val paste: StringResource = StringResource(R.string.paste)
    /**
     * Index 143. player_level_text and player_level_text_2 follow at 144 and 145, with no _1 key
     * between them.
     */
    val player_level_head_text: StringResource = StringResource(R.string.player_level_head_text)
    val player_level_text: StringResource = StringResource(R.string.player_level_text)
    val player_level_text_2: StringResource = StringResource(R.string.player_level_text_2)
    val premium_btn_new: StringResource = StringResource(R.string.premium_btn_new)
    val premium_version: StringResource = StringResource(R.string.premium_version)
    /**
     * Index 148. The privacy_policy_ keys occupy 148 to 152, with policy_button before
     * policy_text.
     */
    val privacy_policy_apply: StringResource = StringResource(R.string.privacy_policy_apply)
    val privacy_policy_non_personal_ads: StringResource = StringResource(R.string.privacy_policy_non_personal_ads)
    val privacy_policy_policy: StringResource = StringResource(R.string.privacy_policy_policy)
    val privacy_policy_policy_button: StringResource = StringResource(R.string.privacy_policy_policy_button)
    val privacy_policy_policy_text: StringResource = StringResource(R.string.privacy_policy_policy_text)
    /**
     * Index 153. project_name_not_empty and project_name_tip follow at 154 and 155.
     */
    val project_name: StringResource = StringResource(R.string.project_name)
    val project_name_not_empty: StringResource = StringResource(R.string.project_name_not_empty)
    val project_name_tip: StringResource = StringResource(R.string.project_name_tip)
    val project_settings: StringResource = StringResource(R.string.project_settings)
    val projects: StringResource = StringResource(R.string.projects)
    val punching_bag_text: StringResource = StringResource(R.string.punching_bag_text)
    val push_channel_name: StringResource = StringResource(R.string.push_channel_name)
    /**
     * Index 160. "descr" sorts before "title", so all three push_descr_ keys (160 to 162) come
     * before the push_title_ keys (163 to 165). Each title is therefore three places after its
     * descr, for example lessons at 160 and 163.
     */
    val push_descr_lessons: StringResource = StringResource(R.string.push_descr_lessons)
    val push_descr_retention_new: StringResource = StringResource(R.string.push_descr_retention_new)
    val push_descr_stickers_new: StringResource = StringResource(R.string.push_descr_stickers_new)
    val push_title_lessons: StringResource = StringResource(R.string.push_title_lessons)
    val push_title_retention_new: StringResource = StringResource(R.string.push_title_retention_new)
    val push_title_stickers_new: StringResource = StringResource(R.string.push_title_stickers_new)
    val questionnaire_describe: StringResource = StringResource(R.string.questionnaire_describe)
    val questionnaire_send_btn: StringResource = StringResource(R.string.questionnaire_send_btn)
    /**
     * Index 168. rate_app and rate_text_new follow at 169 and 170.
     */
    val rate: StringResource = StringResource(R.string.rate)
    val rate_app: StringResource = StringResource(R.string.rate_app)
    val rate_text_new: StringResource = StringResource(R.string.rate_text_new)
    val redraw_cartoon_btn: StringResource = StringResource(R.string.redraw_cartoon_btn)
    val redraw_cartoon_next_btn: StringResource = StringResource(R.string.redraw_cartoon_next_btn)
    val redraw_cartoon_text: StringResource = StringResource(R.string.redraw_cartoon_text)
    val redraw_character_text: StringResource = StringResource(R.string.redraw_character_text)
    /**
     * Index 175. redraw_popup_change_btn and redraw_popup_restart_btn follow at 176 and 177.
     */
    val redraw_popup: StringResource = StringResource(R.string.redraw_popup)
    val redraw_popup_change_btn: StringResource = StringResource(R.string.redraw_popup_change_btn)
    val redraw_popup_restart_btn: StringResource = StringResource(R.string.redraw_popup_restart_btn)
    val redraw_tooltip: StringResource = StringResource(R.string.redraw_tooltip)
    val remove_watermark: StringResource = StringResource(R.string.remove_watermark)
    val reset_generation_popup: StringResource = StringResource(R.string.reset_generation_popup)
    val reset_generation_yes_btn: StringResource = StringResource(R.string.reset_generation_yes_btn)
    val reset_text: StringResource = StringResource(R.string.reset_text)
    val restore_purchases: StringResource = StringResource(R.string.restore_purchases)
    val robot_hip_hop_dance_text: StringResource = StringResource(R.string.robot_hip_hop_dance_text)
    val running_dog_text: StringResource = StringResource(R.string.running_dog_text)
    val sale_content_title: StringResource = StringResource(R.string.sale_content_title)
    val sale_frames_title: StringResource = StringResource(R.string.sale_frames_title)
    val sale_premium: StringResource = StringResource(R.string.sale_premium)
    val sale_premium_title: StringResource = StringResource(R.string.sale_premium_title)
    /**
     * Index 190. The sale_reward_desc_ keys run to 193, then sale_reward_thanks_0 and _1 at 194
     * and 195, a series that starts at 0.
     */
    val sale_reward_desc_1: StringResource = StringResource(R.string.sale_reward_desc_1)
    val sale_reward_desc_new_ads: StringResource = StringResource(R.string.sale_reward_desc_new_ads)
    val sale_reward_desc_new_ads_2: StringResource = StringResource(R.string.sale_reward_desc_new_ads_2)
    val sale_reward_desc_new_premium: StringResource = StringResource(R.string.sale_reward_desc_new_premium)
    /**
     * Index 194. Its numbering starts at 0, while sale_reward_desc_1 and locked_lesson_tip_2 start
     * elsewhere, so an index built from a count must use the base of its own series.
     */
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
    /**
     * Index 204. The images ic_server_off is a separate drawable with no link to this key.
     */
    val server_down_popup: StringResource = StringResource(R.string.server_down_popup)
    val settings: StringResource = StringResource(R.string.settings)
    val share: StringResource = StringResource(R.string.share)
    val share_descr_2_text: StringResource = StringResource(R.string.share_descr_2_text)
    val share_descr_text: StringResource = StringResource(R.string.share_descr_text)
    val share_head_text: StringResource = StringResource(R.string.share_head_text)
    val share_text: StringResource = StringResource(R.string.share_text)
    val silly_dancing_text: StringResource = StringResource(R.string.silly_dancing_text)
    val small_fire_text: StringResource = StringResource(R.string.small_fire_text)
    /**
     * Index 213. The name is used as it stands; it sorts between small_fire_text and
     * snake_hip_hop_dance_text.
     */
    val smth_wrong_popup: StringResource = StringResource(R.string.smth_wrong_popup)
    val snake_hip_hop_dance_text: StringResource = StringResource(R.string.snake_hip_hop_dance_text)
    val standing_greeting_text: StringResource = StringResource(R.string.standing_greeting_text)
    /**
     * Index 216. The stickman_*_text keys run from here to stickman_wizard_text at 238. Some
     * stems, such as american_football and disappearance, have no matching _preview image.
     */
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
    /**
     * Index 237. The bare stickman_text sorts after stickman_tease_text (236), because 'a'
     * precedes 'x' in the fourth letter after the prefix, and before stickman_wizard_text at 238.
     */
    val stickman_text: StringResource = StringResource(R.string.stickman_text)
    val stickman_wizard_text: StringResource = StringResource(R.string.stickman_wizard_text)
    val swing_dancing_text: StringResource = StringResource(R.string.swing_dancing_text)
    val tall_stickman_dance_text: StringResource = StringResource(R.string.tall_stickman_dance_text)
    val thanks_feedback_text: StringResource = StringResource(R.string.thanks_feedback_text)
    val thriller_part_text: StringResource = StringResource(R.string.thriller_part_text)
    /**
     * Index 243, separate from frames at 69.
     */
    val total_frames: StringResource = StringResource(R.string.total_frames)
    val training: StringResource = StringResource(R.string.training)
    val turn_off_ads: StringResource = StringResource(R.string.turn_off_ads)
    /**
     * Index 246. "tutor_" sorts before "tutorial" because '_' precedes 'i', so tutor_begin,
     * tutor_free and tutor_next (246 to 248) come ahead of tutorial at 249.
     */
    val tutor_begin: StringResource = StringResource(R.string.tutor_begin)
    val tutor_free: StringResource = StringResource(R.string.tutor_free)
    val tutor_next: StringResource = StringResource(R.string.tutor_next)
    val tutorial: StringResource = StringResource(R.string.tutorial)

    /**
     * Index 250. The tutorial_ keys hint, hint_btn, later_popup and later_popup_btn fill 250 to
     * 253.
     */
    val tutorial_hint: StringResource = StringResource(R.string.tutorial_hint)

    val tutorial_hint_btn: StringResource = StringResource(R.string.tutorial_hint_btn)

    val tutorial_later_popup: StringResource = StringResource(R.string.tutorial_later_popup)

    val tutorial_later_popup_btn: StringResource = StringResource(R.string.tutorial_later_popup_btn)

    val twist_dance_text: StringResource = StringResource(R.string.twist_dance_text)

    val ufo_text: StringResource = StringResource(R.string.ufo_text)

    /**
     * Index 256. It is distinct from magic_watch at 108.
     */
    val watch: StringResource = StringResource(R.string.watch)

    /**
     * Index 257, followed by watermark_popup_keep_btn (258) and watermark_popup_rew_btn (259),
     * whose names are used as they stand.
     */
    val watermark_popup: StringResource = StringResource(R.string.watermark_popup)

    val watermark_popup_keep_btn: StringResource = StringResource(R.string.watermark_popup_keep_btn)

    val watermark_popup_rew_btn: StringResource = StringResource(R.string.watermark_popup_rew_btn)

    val wave_dancing_text: StringResource = StringResource(R.string.wave_dancing_text)

    val wave_hip_hop_dance_text: StringResource = StringResource(R.string.wave_hip_hop_dance_text)

    val waving_cat_text: StringResource = StringResource(R.string.waving_cat_text)

    val weird_bird_text: StringResource = StringResource(R.string.weird_bird_text)

    val you_are_welcome_text: StringResource = StringResource(R.string.you_are_welcome_text)

    /**
     * Index 265, the last declared string and the last entry of values().
     */
    val zombie_walk_new_text: StringResource = StringResource(R.string.zombie_walk_new_text)

    /**
     * Builds a fresh list of all 266 string entries, index 0 (add_frame_left) to 265
     * (zombie_walk_new_text), on each call. The order mirrors the declarations, so position n is
     * the nth declared property, and inserting a key mid-alphabet shifts every later index by one.
     * As in the other containers, the list must not be requested from a property initializer
     * inside strings, because later properties would still be null.
     */
    override fun values(): List<StringResource> = listOf(add_frame_left, add_frame_right, animate_text, app_name,back,background,bear_rainbow_text,boat_text,bongocat_text,bush_stickman_text,capoeira_text,cat_huh_text,character_text,cheering_text,chicken_dance_text,choose,choose_animation,choose_background,choose_canvas_size,choose_format_text,choose_fps,close,coming_soon_btn,coming_soon_descr_text,coming_soon_head_text,comment_text,compare_perfect_text,compare_your_text,complete,congrats_gold_text,congrats_head_1_text,congrats_head_2_text,congrats_head_3_text,congrats_head_4_text,congrats_head_5_text,continue_tutorial,copy_text,create_copy,create_movie,create_project,creation_header_popup,creation_popup,creative_task,creative_task_stickman_skate,creative_task_stickman_skate_1_text,creative_task_stickman_skate_2_text,creative_task_stickman_skate_3_text,crop_text,cute_fox_text,dance_text,dancing_twerk_text,delete_btn_no,delete_btn_yes,delete_frame,delete_project,delete_text,discodog_text,dog_cool_text,done_text,draw_more_btn,draw_whole_lesson_text,duck_text,dumplings_text,egg_text,emoji_text,explosion_text,falling_text,first_draw_character_text,floating_text,frames,frog_text,garland_text,gdpr_recall,ghost_text,go_home,grid,hard_text,hip_hop_dancing_2_text,hip_hop_dancing_3_text,hip_hop_dancing_text,hooray_btn,hour,inflated_cat_text,info_gif_text,lesson_lost_progress_leave_btn,lesson_lost_progress_popup,lesson_lost_progress_stay_btn,level_animals_text,level_cute_characters_text,level_dance_text,level_difficult_text,level_emotions_text,level_funny_characters_text,level_reaction_text,level_stickman_fight_text,level_stickman_hobbies_text,level_stickman_motion_text,level_stickman_rest_text,level_stickman_text,levelup_popup_text,lite,locked_color_magic,locked_grey_magic,locked_lesson_btn,locked_lesson_tip,locked_lesson_tip_2,locking_hip_hop_dance_text,magic_settings,magic_watch,make,maximize,minimize,module_number_text,more_text,movie_name,movie_name_not_empty,msg_adv_no_loaded,my_project,need_more_frames_ads,need_more_frames_info,new_animation_popup,new_animation_popup_btn_yes,new_sticker_btn,new_sticker_desc,new_sticker_new,new_sticker_no,new_sticker_text,new_sticker_timer,new_sticker_timer_text,new_sticker_title,new_sticker_yes,next,next_wit_ads,no_hints,no_internet_popup,no_internet_popup_reconnect_btn,normal,not_available_gif_text,not_installed_app_text,onion,out_of_memory_text,paint,paste,player_level_head_text,player_level_text,player_level_text_2,premium_btn_new,premium_version,privacy_policy_apply,privacy_policy_non_personal_ads,privacy_policy_policy,privacy_policy_policy_button,privacy_policy_policy_text,project_name,project_name_not_empty,project_name_tip,project_settings,projects,punching_bag_text,push_channel_name,push_descr_lessons,push_descr_retention_new,push_descr_stickers_new,push_title_lessons,push_title_retention_new,push_title_stickers_new,questionnaire_describe,questionnaire_send_btn,rate,rate_app,rate_text_new,redraw_cartoon_btn,redraw_cartoon_next_btn,redraw_cartoon_text,redraw_character_text,redraw_popup,redraw_popup_change_btn,redraw_popup_restart_btn,redraw_tooltip,remove_watermark,reset_generation_popup,reset_generation_yes_btn,reset_text,restore_purchases,robot_hip_hop_dance_text,running_dog_text,sale_content_title,sale_frames_title,sale_premium,sale_premium_title,sale_reward_desc_1,sale_reward_desc_new_ads,sale_reward_desc_new_ads_2,sale_reward_desc_new_premium,sale_reward_thanks_0,sale_reward_thanks_1,sale_reward_thanks_new,sale_reward_thanks_new_2,sale_text_2,sale_watermark_title,samba_dancing_2_text,samba_dancing_3_text,samba_dancing_text,save_changes,server_down_popup,settings,share,share_descr_2_text,share_descr_text,share_head_text,share_text,silly_dancing_text,small_fire_text,smth_wrong_popup,snake_hip_hop_dance_text,standing_greeting_text,stickman_american_football_text,stickman_basketball_text,stickman_box_text,stickman_dance_text,stickman_disappearance_text,stickman_dislike_text,stickman_drums_text,stickman_fight_text,stickman_fireball_text,stickman_football_text,stickman_funny_gait_text,stickman_hearts_text,stickman_jump_text,stickman_kenny_text,stickman_like_text,stickman_machete_text,stickman_santa_text,stickman_stick_hit_text,stickman_stick_text,stickman_sword_text,stickman_tease_text,stickman_text,stickman_wizard_text,swing_dancing_text,tall_stickman_dance_text,thanks_feedback_text,thriller_part_text,total_frames,training,turn_off_ads,tutor_begin,tutor_free,tutor_next,tutorial,tutorial_hint,tutorial_hint_btn,tutorial_later_popup,tutorial_later_popup_btn,twist_dance_text,ufo_text,watch,watermark_popup,watermark_popup_keep_btn,watermark_popup_rew_btn,wave_dancing_text,wave_hip_hop_dance_text,waving_cat_text,weird_bird_text,you_are_welcome_text,zombie_walk_new_text)
  }
}
