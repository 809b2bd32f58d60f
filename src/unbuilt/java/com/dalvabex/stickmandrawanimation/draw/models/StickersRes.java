/*
 * Holds a fixed catalogue of drawable resource IDs for stickers, grouped into packs, and exposes
 * it through one shared instance. The outer list's index picks the pack, counted from zero, and
 * the inner list's index picks the sticker within that pack. Nothing is computed here: the lists
 * are built once during class initialization and afterwards only read through getResStickersPack.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import androidx.annotation.Keep;

import com.dalvabex.stickmandrawanimation.R;

import java.util.List;

import wb.b_2;

@Keep
public final class StickersRes {

    /**
     * Singleton access point; the catalogue lives in a static field, so the instance carries no
     * state of its own.
     */
    public static final StickersRes INSTANCE = new StickersRes();

    /**
     * Seven packs, in order pack_1 to pack_7, so index 0 is pack_1 and index 6 is pack_7. Six
     * packs hold 12 stickers each, while pack_6 holds 24 frame images, so inner lists differ in
     * size and callers must check each inner size rather than assume 12. Packs 1 and 2 list the
     * same twelve subjects in the same order, so position 3 is the chest in either. Because a
     * position selects a specific drawable, reordering or inserting entries changes which sticker
     * an existing index picks. The trailing comma after frame_24 is legal Java and adds no
     * element.
     */
    private static final List<List<Integer>> resStickersPack = b_2.x(new List[]{
            b_2.x(new Integer[]{
                    R.drawable.pack_1_bird,
                    R.drawable.pack_1_boat,
                    R.drawable.pack_1_campfire,
                    R.drawable.pack_1_chest,
                    R.drawable.pack_1_explosion,
                    R.drawable.pack_1_flover,
                    R.drawable.pack_1_house,
                    R.drawable.pack_1_mountain,
                    R.drawable.pack_1_pistol,
                    R.drawable.pack_1_stickman,
                    R.drawable.pack_1_sun,
                    R.drawable.pack_1_tree
            }),
            b_2.x(new Integer[]{
                    R.drawable.pack_2_bird,
                    R.drawable.pack_2_boat,
                    R.drawable.pack_2_campfire,
                    R.drawable.pack_2_chest,
                    R.drawable.pack_2_explosion,
                    R.drawable.pack_2_flover,
                    R.drawable.pack_2_house,
                    R.drawable.pack_2_mountain,
                    R.drawable.pack_2_pistol,
                    R.drawable.pack_2_stickman,
                    R.drawable.pack_2_sun,
                    R.drawable.pack_2_tree
            }),
            b_2.x(new Integer[]{
                    R.drawable.pack_3_cat,
                    R.drawable.pack_3_man,
                    R.drawable.pack_3_woman,
                    R.drawable.pack_3_house,
                    R.drawable.pack_3_sun,
                    R.drawable.pack_3_cloud,
                    R.drawable.pack_3_tree1,
                    R.drawable.pack_3_bush,
                    R.drawable.pack_3_fence,
                    R.drawable.pack_3_bush2,
                    R.drawable.pack_3_bench,
                    R.drawable.pack_3_tree2
            }),
            b_2.x(new Integer[]{
                    R.drawable.pack_4_ufo,
                    R.drawable.pack_4_earth,
                    R.drawable.pack_4_alien,
                    R.drawable.pack_4_sun,
                    R.drawable.pack_4_saturn,
                    R.drawable.pack_4_astronaut,
                    R.drawable.pack_4_sputnik,
                    R.drawable.pack_4_star,
                    R.drawable.pack_4_cat,
                    R.drawable.pack_4_ufo2,
                    R.drawable.pack_4_rocket,
                    R.drawable.pack_4_dog
            }),
            b_2.x(new Integer[]{
                    R.drawable.pack_5_capitan,
                    R.drawable.pack_5_batman,
                    R.drawable.pack_5_knife,
                    R.drawable.pack_5_turtle,
                    R.drawable.pack_5_superman,
                    R.drawable.pack_5_fireball,
                    R.drawable.pack_5_hulk,
                    R.drawable.pack_5_gendalf,
                    R.drawable.pack_5_fireball2,
                    R.drawable.pack_5_wolverine,
                    R.drawable.pack_5_wonderwoman,
                    R.drawable.pack_5_boom
            }),
            b_2.x(new Integer[]{
                    R.drawable.pack_6_frame_1,
                    R.drawable.pack_6_frame_2,
                    R.drawable.pack_6_frame_3,
                    R.drawable.pack_6_frame_4,
                    R.drawable.pack_6_frame_5,
                    R.drawable.pack_6_frame_6,
                    R.drawable.pack_6_frame_7,
                    R.drawable.pack_6_frame_8,
                    R.drawable.pack_6_frame_9,
                    R.drawable.pack_6_frame_10,
                    R.drawable.pack_6_frame_11,
                    R.drawable.pack_6_frame_12,
                    R.drawable.pack_6_frame_13,
                    R.drawable.pack_6_frame_14,
                    R.drawable.pack_6_frame_15,
                    R.drawable.pack_6_frame_16,
                    R.drawable.pack_6_frame_17,
                    R.drawable.pack_6_frame_18,
                    R.drawable.pack_6_frame_19,
                    R.drawable.pack_6_frame_20,
                    R.drawable.pack_6_frame_21,
                    R.drawable.pack_6_frame_22,
                    R.drawable.pack_6_frame_23,
                    R.drawable.pack_6_frame_24,
            }),
            b_2.x(new Integer[]{
                    R.drawable.pack_7_baby,
                    R.drawable.pack_7_bow_tie,
                    R.drawable.pack_7_boy,
                    R.drawable.pack_7_bull,
                    R.drawable.pack_7_cryper,
                    R.drawable.pack_7_cylinder,
                    R.drawable.pack_7_hagi,
                    R.drawable.pack_7_octo,
                    R.drawable.pack_7_popug,
                    R.drawable.pack_7_sirenhead,
                    R.drawable.pack_7_tiger,
                    R.drawable.pack_7_walrus
            })
    });

    /**
     * Returns the field itself, so every caller gets the same list object; for example
     * getResStickersPack().get(5).get(0) is pack_6_frame_1 and get(5).size() is 24.
     */
    public final List<List<Integer>> getResStickersPack() {
        return resStickersPack;
    }

    /**
     * Private so that INSTANCE remains the only instance.
     */
    private StickersRes() {}
}
