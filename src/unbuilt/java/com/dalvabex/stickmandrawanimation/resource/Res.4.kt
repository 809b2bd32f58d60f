package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Both warnings are silenced for this whole object. ClassName covers the lowercase nested object
 * name `images`. Unused covers the private properties below, which no code in this object reads.
 */
@Suppress("ClassName", "Unused")
public object Res {
  /**
   * Each property wraps an Android drawable id in a moko-resources ImageResource. The ids in
   * R.drawable are named after the drawable files, without the extension. For example, a file
   * named light_ufo0.png yields R.drawable.light_ufo0. Renaming or deleting such a file stops this
   * object from compiling until the matching property changes too.
   */
  public object images : ResourceContainer<ImageResource> {
    /**
     * The numeric suffix is the frame index within an animation set. This set's lowest index is 3,
     * not 0, and it runs from 3 through 7, which is five frames. Code that builds a name from an
     * index must not assume this set starts at 0.
     */
    private val light_stickman_funny_gait3 = ImageResource(R.drawable.light_stickman_funny_gait3)

    private val light_stickman_funny_gait4 = ImageResource(R.drawable.light_stickman_funny_gait4)

    private val light_stickman_funny_gait5 = ImageResource(R.drawable.light_stickman_funny_gait5)

    private val light_stickman_funny_gait6 = ImageResource(R.drawable.light_stickman_funny_gait6)

    private val light_stickman_funny_gait7 = ImageResource(R.drawable.light_stickman_funny_gait7)

    /**
     * Every animation set here has one entry ending in `_preview`, separate from its numbered
     * frames. It carries no index, so it never collides with a frame number.
     */
    private val light_stickman_funny_gait_preview =
        ImageResource(R.drawable.light_stickman_funny_gait_preview)

    private val light_stickman_hearts0 = ImageResource(R.drawable.light_stickman_hearts0)

    private val light_stickman_hearts1 = ImageResource(R.drawable.light_stickman_hearts1)

    private val light_stickman_hearts2 = ImageResource(R.drawable.light_stickman_hearts2)

    private val light_stickman_hearts3 = ImageResource(R.drawable.light_stickman_hearts3)

    /**
     * Background entries pair one-to-one with the frames of the same set by index. Here hearts0..3
     * match hearts_background0..3, so both series must keep the same count of four.
     */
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

    private val light_stickman_jump0 = ImageResource(R.drawable.light_stickman_jump0)

    private val light_stickman_jump1 = ImageResource(R.drawable.light_stickman_jump1)

    private val light_stickman_jump2 = ImageResource(R.drawable.light_stickman_jump2)

    private val light_stickman_jump3 = ImageResource(R.drawable.light_stickman_jump3)

    private val light_stickman_jump4 = ImageResource(R.drawable.light_stickman_jump4)

    private val light_stickman_jump5 = ImageResource(R.drawable.light_stickman_jump5)

    private val light_stickman_jump_preview = ImageResource(R.drawable.light_stickman_jump_preview)

    private val light_stickman_kenny0 = ImageResource(R.drawable.light_stickman_kenny0)

    private val light_stickman_kenny1 = ImageResource(R.drawable.light_stickman_kenny1)

    private val light_stickman_kenny2 = ImageResource(R.drawable.light_stickman_kenny2)

    private val light_stickman_kenny3 = ImageResource(R.drawable.light_stickman_kenny3)

    private val light_stickman_kenny4 = ImageResource(R.drawable.light_stickman_kenny4)

    private val light_stickman_kenny5 = ImageResource(R.drawable.light_stickman_kenny5)

    private val light_stickman_kenny_preview = ImageResource(R.drawable.light_stickman_kenny_preview)

    private val light_stickman_like0 = ImageResource(R.drawable.light_stickman_like0)

    private val light_stickman_like1 = ImageResource(R.drawable.light_stickman_like1)

    private val light_stickman_like2 = ImageResource(R.drawable.light_stickman_like2)

    private val light_stickman_like3 = ImageResource(R.drawable.light_stickman_like3)

    private val light_stickman_like4 = ImageResource(R.drawable.light_stickman_like4)

    private val light_stickman_like_preview = ImageResource(R.drawable.light_stickman_like_preview)

    /**
     * Frames run from machete0 to machete6, which is seven frames. This set has no background
     * series.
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

    private val light_stickman_naruto0 = ImageResource(R.drawable.light_stickman_naruto0)

    private val light_stickman_naruto1 = ImageResource(R.drawable.light_stickman_naruto1)

    private val light_stickman_naruto2 = ImageResource(R.drawable.light_stickman_naruto2)

    private val light_stickman_naruto3 = ImageResource(R.drawable.light_stickman_naruto3)

    private val light_stickman_naruto4 = ImageResource(R.drawable.light_stickman_naruto4)

    private val light_stickman_naruto5 = ImageResource(R.drawable.light_stickman_naruto5)

    private val light_stickman_naruto6 = ImageResource(R.drawable.light_stickman_naruto6)

    private val light_stickman_naruto7 = ImageResource(R.drawable.light_stickman_naruto7)

    private val light_stickman_naruto_preview = ImageResource(R.drawable.light_stickman_naruto_preview)

    /**
     * Declarations are sorted as strings, not as numbers. That is why stick10 and stick11 come
     * between stick1 and stick2. The real frame order is 0 through 11, twelve frames, so
     * declaration order must not be read as playback order.
     */
    private val light_stickman_stick0 = ImageResource(R.drawable.light_stickman_stick0)

    private val light_stickman_stick1 = ImageResource(R.drawable.light_stickman_stick1)

    private val light_stickman_stick10 = ImageResource(R.drawable.light_stickman_stick10)

    private val light_stickman_stick11 = ImageResource(R.drawable.light_stickman_stick11)

    private val light_stickman_stick2 = ImageResource(R.drawable.light_stickman_stick2)

    private val light_stickman_stick3 = ImageResource(R.drawable.light_stickman_stick3)

    private val light_stickman_stick4 = ImageResource(R.drawable.light_stickman_stick4)

    private val light_stickman_stick5 = ImageResource(R.drawable.light_stickman_stick5)

    private val light_stickman_stick6 = ImageResource(R.drawable.light_stickman_stick6)

    private val light_stickman_stick7 = ImageResource(R.drawable.light_stickman_stick7)

    private val light_stickman_stick8 = ImageResource(R.drawable.light_stickman_stick8)

    private val light_stickman_stick9 = ImageResource(R.drawable.light_stickman_stick9)

    /**
     * This series has the same sorted layout as the stick frames, running 0, 1, 10, 11, 2, and so
     * on up to 9. Its twelve entries pair by index with light_stickman_stick0..11.
     */
    private val light_stickman_stick_background0 =
        ImageResource(R.drawable.light_stickman_stick_background0)

    private val light_stickman_stick_background1 =
        ImageResource(R.drawable.light_stickman_stick_background1)

    private val light_stickman_stick_background10 =
        ImageResource(R.drawable.light_stickman_stick_background10)

    private val light_stickman_stick_background11 =
        ImageResource(R.drawable.light_stickman_stick_background11)

    private val light_stickman_stick_background2 =
        ImageResource(R.drawable.light_stickman_stick_background2)

    private val light_stickman_stick_background3 =
        ImageResource(R.drawable.light_stickman_stick_background3)

    private val light_stickman_stick_background4 =
        ImageResource(R.drawable.light_stickman_stick_background4)

    private val light_stickman_stick_background5 =
        ImageResource(R.drawable.light_stickman_stick_background5)

    private val light_stickman_stick_background6 =
        ImageResource(R.drawable.light_stickman_stick_background6)

    private val light_stickman_stick_background7 =
        ImageResource(R.drawable.light_stickman_stick_background7)

    private val light_stickman_stick_background8 =
        ImageResource(R.drawable.light_stickman_stick_background8)

    private val light_stickman_stick_background9 =
        ImageResource(R.drawable.light_stickman_stick_background9)

    private val light_stickman_stick_preview = ImageResource(R.drawable.light_stickman_stick_preview)

    private val light_stickman_tease0 = ImageResource(R.drawable.light_stickman_tease0)

    private val light_stickman_tease1 = ImageResource(R.drawable.light_stickman_tease1)

    private val light_stickman_tease2 = ImageResource(R.drawable.light_stickman_tease2)

    private val light_stickman_tease3 = ImageResource(R.drawable.light_stickman_tease3)

    private val light_stickman_tease4 = ImageResource(R.drawable.light_stickman_tease4)

    private val light_stickman_tease_preview =
        ImageResource(R.drawable.light_stickman_tease_preview)

    /**
     * Frames run from dance0 to dance4, which is five frames. The extra `tall` word in the prefix
     * is part of the drawable id and must be kept in any name that refers to it.
     */
    private val light_tall_stickman_dance0 = ImageResource(R.drawable.light_tall_stickman_dance0)

    private val light_tall_stickman_dance1 = ImageResource(R.drawable.light_tall_stickman_dance1)

    private val light_tall_stickman_dance2 = ImageResource(R.drawable.light_tall_stickman_dance2)

    private val light_tall_stickman_dance3 = ImageResource(R.drawable.light_tall_stickman_dance3)

    private val light_tall_stickman_dance4 = ImageResource(R.drawable.light_tall_stickman_dance4)

    private val light_tall_stickman_dance_preview =
        ImageResource(R.drawable.light_tall_stickman_dance_preview)

    /**
     * This set has six frames, ufo0..5, but only a single background, background0. Unlike the sets
     * whose backgrounds are paired per frame, each frame index here has no background of its own.
     */
    private val light_ufo0 = ImageResource(R.drawable.light_ufo0)

    private val light_ufo1 = ImageResource(R.drawable.light_ufo1)

    private val light_ufo2 = ImageResource(R.drawable.light_ufo2)

    private val light_ufo3 = ImageResource(R.drawable.light_ufo3)

    private val light_ufo4 = ImageResource(R.drawable.light_ufo4)

    private val light_ufo5 = ImageResource(R.drawable.light_ufo5)

    private val light_ufo_background0 = ImageResource(R.drawable.light_ufo_background0)

    private val light_ufo_preview = ImageResource(R.drawable.light_ufo_preview)

    private val locking_hip_hop_dance_preview =
        ImageResource(R.drawable.locking_hip_hop_dance_preview)

    /**
     * Single images such as this one have no numeric suffix and no `_preview` twin. Name-based
     * lookups that expect frames or a preview do not apply to them.
     */
    private val logotype = ImageResource(R.drawable.logotype)

    private val magnifying_glass = ImageResource(R.drawable.magnifying_glass)

    private val magnifying_glass_plus = ImageResource(R.drawable.magnifying_glass_plus)

    /**
     * Frames run from cat_huh0 to cat_huh5, which is six frames. The preview follows the last
     * frame.
     */
    private val medium_cat_huh0 = ImageResource(R.drawable.medium_cat_huh0)

    private val medium_cat_huh1 = ImageResource(R.drawable.medium_cat_huh1)

    private val medium_cat_huh2 = ImageResource(R.drawable.medium_cat_huh2)

    private val medium_cat_huh3 = ImageResource(R.drawable.medium_cat_huh3)

    private val medium_cat_huh4 = ImageResource(R.drawable.medium_cat_huh4)

    private val medium_cat_huh5 = ImageResource(R.drawable.medium_cat_huh5)

    private val medium_cat_huh_preview = ImageResource(R.drawable.medium_cat_huh_preview)

    /**
     * Frames run from dog_cool0 to dog_cool4, which is five frames. The preview follows the last
     * frame.
     */
    private val medium_dog_cool0 = ImageResource(R.drawable.medium_dog_cool0)

    private val medium_dog_cool1 = ImageResource(R.drawable.medium_dog_cool1)

    private val medium_dog_cool2 = ImageResource(R.drawable.medium_dog_cool2)

    private val medium_dog_cool3 = ImageResource(R.drawable.medium_dog_cool3)

    private val medium_dog_cool4 = ImageResource(R.drawable.medium_dog_cool4)

    private val medium_dog_cool_preview = ImageResource(R.drawable.medium_dog_cool_preview)

    private val medium_egg0 = ImageResource(R.drawable.medium_egg0)

    private val medium_egg1 = ImageResource(R.drawable.medium_egg1)

    private val medium_egg2 = ImageResource(R.drawable.medium_egg2)

    private val medium_egg3 = ImageResource(R.drawable.medium_egg3)

    /**
     * Four backgrounds, egg_background0..3, pair by index with the four frames egg0..3.
     */
    private val medium_egg_background0 = ImageResource(R.drawable.medium_egg_background0)

    private val medium_egg_background1 = ImageResource(R.drawable.medium_egg_background1)

    private val medium_egg_background2 = ImageResource(R.drawable.medium_egg_background2)

    private val medium_egg_background3 = ImageResource(R.drawable.medium_egg_background3)

    private val medium_egg_preview = ImageResource(R.drawable.medium_egg_preview)

    /**
     * This set runs from 0 through 12, which is thirteen frames. String sorting places 10, 11 and
     * 12 right after 1, ahead of 2.
     */
    private val medium_stickman_boxing0 = ImageResource(R.drawable.medium_stickman_boxing0)

    private val medium_stickman_boxing1 = ImageResource(R.drawable.medium_stickman_boxing1)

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

    private val medium_stickman_boxing_preview =
        ImageResource(R.drawable.medium_stickman_boxing_preview)

    /**
     * Frames run from sword0 to sword5, which is six frames. The preview follows the last frame,
     * as in every other set.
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
     * Frames run from wizard0 to wizard7, which is eight frames. Its index range is the same as
     * the naruto and discodog sets.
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
     * Frames bongocat0..3 pair by index with bongocat_background0..3, four each.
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

    private val middle_cat0 = ImageResource(R.drawable.middle_cat0)

    private val middle_cat1 = ImageResource(R.drawable.middle_cat1)

    private val middle_cat2 = ImageResource(R.drawable.middle_cat2)

    private val middle_cat3 = ImageResource(R.drawable.middle_cat3)

    private val middle_cat4 = ImageResource(R.drawable.middle_cat4)

    private val middle_cat5 = ImageResource(R.drawable.middle_cat5)

    private val middle_cat_preview = ImageResource(R.drawable.middle_cat_preview)

    /**
     * Frames run from discodog0 to discodog7, which is eight frames. The eight backgrounds
     * declared after them pair with these frames by index.
     */
    private val middle_discodog0 = ImageResource(R.drawable.middle_discodog0)

    private val middle_discodog1 = ImageResource(R.drawable.middle_discodog1)

    private val middle_discodog2 = ImageResource(R.drawable.middle_discodog2)

    private val middle_discodog3 = ImageResource(R.drawable.middle_discodog3)

    private val middle_discodog4 = ImageResource(R.drawable.middle_discodog4)

    private val middle_discodog5 = ImageResource(R.drawable.middle_discodog5)

    private val middle_discodog6 = ImageResource(R.drawable.middle_discodog6)

    private val middle_discodog7 = ImageResource(R.drawable.middle_discodog7)

    /**
     * This background series has eight entries, matching discodog0..7. Adding a frame to either
     * series without the other breaks the one-to-one pairing.
     */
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
     * String sorting puts explosion10 through explosion14 between explosion1 and explosion2. Read
     * frame numbers from the suffix, not from declaration position.
     */
    private val middle_explosion0 = ImageResource(R.drawable.middle_explosion0)

    private val middle_explosion1 = ImageResource(R.drawable.middle_explosion1)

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
  }
}
