package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Shared entry point for image resources. R is used without an import, so it must resolve in this
 * package; moving the file or changing the module's resource namespace breaks every entry below.
 */
public object Res {

  /**
   * Each entry holds only a drawable id, so first access to this object builds all of them
   * together and loads no bitmaps.
   */
  public object images : ResourceContainer<ImageResource> {
    /**
     * Each name mirrors its drawable file. Renaming or deleting the drawable without changing the
     * matching line here fails the build with an unresolved R.drawable reference, not at runtime.
     */
    public val ic_close: ImageResource = ImageResource(R.drawable.ic_close)

    public val ic_circle_settings: ImageResource = ImageResource(R.drawable.ic_circle_settings)

    public val ic_color: ImageResource = ImageResource(R.drawable.ic_color)

    public val ic_completed: ImageResource = ImageResource(R.drawable.ic_completed)

    public val ic_copy: ImageResource = ImageResource(R.drawable.ic_copy)

    public val ic_delete: ImageResource = ImageResource(R.drawable.ic_delete)

    public val ic_deletion_confirmation: ImageResource =
        ImageResource(R.drawable.ic_deletion_confirmation)

    public val ic_draw_whole: ImageResource = ImageResource(R.drawable.ic_draw_whole)

    /**
     * The eraser, fill and policy icons come in pairs. Nothing here links a pair, so each caller
     * picks the variant from its own state and must update both names if one is renamed.
     */
    public val ic_eraser_off: ImageResource = ImageResource(R.drawable.ic_eraser_off)

    public val ic_eraser_on: ImageResource = ImageResource(R.drawable.ic_eraser_on)

    public val ic_facebook: ImageResource = ImageResource(R.drawable.ic_facebook)

    public val ic_fill_off: ImageResource = ImageResource(R.drawable.ic_fill_off)

    public val ic_fill_on: ImageResource = ImageResource(R.drawable.ic_fill_on)

    public val ic_frame_infinity: ImageResource = ImageResource(R.drawable.ic_frame_infinity)

    public val ic_frames_cancellation_notice: ImageResource =
        ImageResource(R.drawable.ic_frames_cancellation_notice)

    public val ic_frames_regenerate_notice: ImageResource =
        ImageResource(R.drawable.ic_frames_regenerate_notice)

    public val ic_generation_error: ImageResource = ImageResource(R.drawable.ic_generation_error)

    public val ic_gif: ImageResource = ImageResource(R.drawable.ic_gif)

    public val ic_grid: ImageResource = ImageResource(R.drawable.ic_grid)

    public val ic_info: ImageResource = ImageResource(R.drawable.ic_info)

    public val ic_insert: ImageResource = ImageResource(R.drawable.ic_insert)

    public val ic_instagram: ImageResource = ImageResource(R.drawable.ic_instagram)

    public val ic_internet_connection: ImageResource =
        ImageResource(R.drawable.ic_internet_connection)

    public val ic_lesson_draw: ImageResource = ImageResource(R.drawable.ic_lesson_draw)

    public val ic_lesson_draw_flood: ImageResource = ImageResource(R.drawable.ic_lesson_draw_flood)

    public val ic_lesson_flood: ImageResource = ImageResource(R.drawable.ic_lesson_flood)

    public val ic_lesson_magic: ImageResource = ImageResource(R.drawable.ic_lesson_magic)

    public val ic_lesson_sticker: ImageResource = ImageResource(R.drawable.ic_lesson_sticker)

    public val ic_magic_frame: ImageResource = ImageResource(R.drawable.ic_magic_frame)

    public val ic_my_project: ImageResource = ImageResource(R.drawable.ic_my_project)

    public val ic_new_sticker_pack: ImageResource = ImageResource(R.drawable.ic_new_sticker_pack)

    public val ic_not_available_gif: ImageResource = ImageResource(R.drawable.ic_not_available_gif)

    public val ic_notification: ImageResource = ImageResource(R.drawable.ic_notification)

    public val ic_offer_ad: ImageResource = ImageResource(R.drawable.ic_offer_ad)

    public val ic_offer_infinity: ImageResource = ImageResource(R.drawable.ic_offer_infinity)

    public val ic_offer_key: ImageResource = ImageResource(R.drawable.ic_offer_key)

    public val ic_offer_water_mark: ImageResource = ImageResource(R.drawable.ic_offer_water_mark)

    public val ic_onion: ImageResource = ImageResource(R.drawable.ic_onion)

    public val ic_play: ImageResource = ImageResource(R.drawable.ic_play)

    /**
     * ic_policy_empty and ic_policy_fill are the two states of one control, not separate screens.
     */
    public val ic_policy_empty: ImageResource = ImageResource(R.drawable.ic_policy_empty)

    public val ic_policy_fill: ImageResource = ImageResource(R.drawable.ic_policy_fill)

    public val ic_project_copy: ImageResource = ImageResource(R.drawable.ic_project_copy)

    public val ic_project_delete: ImageResource = ImageResource(R.drawable.ic_project_delete)

    public val ic_project_edit_white: ImageResource =
        ImageResource(R.drawable.ic_project_edit_white)

    public val ic_project_settings: ImageResource = ImageResource(R.drawable.ic_project_settings)

    public val ic_server_off: ImageResource = ImageResource(R.drawable.ic_server_off)

    public val ic_settings_draw: ImageResource = ImageResource(R.drawable.ic_settings_draw)

    public val ic_settings_project: ImageResource = ImageResource(R.drawable.ic_settings_project)

    public val ic_shape_arrow: ImageResource = ImageResource(R.drawable.ic_shape_arrow)
  }
}
