package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Callers reach images as Res.images.<name>, so renaming a property here breaks every use of the
 * old name.
 */
public object Res {
  /**
   * Each property wraps an Android ID from R.drawable, so its name must match the drawable file
   * name exactly. Renaming an image file without changing the matching line here stops this file
   * from compiling.
   */
  public object images : ResourceContainer<ImageResource> {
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

    public val light_stickman_stick0: ImageResource =
        ImageResource(R.drawable.light_stickman_stick0)

    public val light_stickman_stick1: ImageResource =
        ImageResource(R.drawable.light_stickman_stick1)

    /**
     * Frames are declared in text order, not numeric order, so stick10 and stick11 come before
     * stick2. Anything that walked these in declaration order would get 0, 1, 10, 11, 2, … 9, so
     * play order has to come from the number in the name.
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

    public val light_stickman_stick_background0: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background0)

    public val light_stickman_stick_background1: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_background1)

    /**
     * The background set covers the same numbers 0 to 11 as the stick frames, in the same text
     * order (0, 1, 10, 11, 2, …). Adding or removing a frame in one set without the other leaves
     * the two sets with different sizes.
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

    public val light_stickman_stick_preview: ImageResource =
        ImageResource(R.drawable.light_stickman_stick_preview)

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

    public val light_ufo0: ImageResource = ImageResource(R.drawable.light_ufo0)
  }
}
