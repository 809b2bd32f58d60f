package com.dalvabex.stickmandrawanimation.resource

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer

/**
 * Res keeps no state of its own; it only groups resource containers under one name, and images is
 * the single container here.
 */
object Res {
    /**
     * images is a nested object, so all of its properties are built together on the first access
     * to Res.images, not when Res alone is touched. Each ImageResource is then created once and
     * kept for the life of the process. Every property only wraps an R.drawable id, so renaming or
     * deleting a drawable file breaks this file at compile time rather than failing when the image
     * is drawn.
     */
    object images : ResourceContainer<ImageResource> {
        /**
         * Each animation follows one naming rule. It starts with a base name, then a frame number
         * counted from 0 with no gaps, then one _preview entry after the last frame. Bird runs
         * from 0 to 9, so the highest index is 9 and the frame count is 10.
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
        /**
         * The _preview entry carries no number and sits outside the frame sequence. A range over
         * the numbered names must stop at the last digit, or it would pull in the preview as an
         * extra frame.
         */
        val light_bird_preview = ImageResource(R.drawable.light_bird_preview)
        /**
         * Boat is the first set with backgrounds: 8 frames (0 to 7) and exactly 8 backgrounds (0
         * to 7), so frame n and background n share a number. Adding a frame to a paired set means
         * adding the background with the same number, to keep that one-to-one pairing.
         */
        val light_boat0 = ImageResource(R.drawable.light_boat0)
        val light_boat1 = ImageResource(R.drawable.light_boat1)
        val light_boat2 = ImageResource(R.drawable.light_boat2)
        val light_boat3 = ImageResource(R.drawable.light_boat3)
        val light_boat4 = ImageResource(R.drawable.light_boat4)
        val light_boat5 = ImageResource(R.drawable.light_boat5)
        val light_boat6 = ImageResource(R.drawable.light_boat6)
        val light_boat7 = ImageResource(R.drawable.light_boat7)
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
         * Bush_stickman has 8 frames and no backgrounds, so a frame set without background entries
         * is a normal case here, not a gap.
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
         * Duck has 6 frames, 0 to 5. Set lengths differ from one animation to the next, so no
         * single frame count holds for every set.
         */
        val light_duck0 = ImageResource(R.drawable.light_duck0)
        val light_duck1 = ImageResource(R.drawable.light_duck1)
        val light_duck2 = ImageResource(R.drawable.light_duck2)
        val light_duck3 = ImageResource(R.drawable.light_duck3)
        val light_duck4 = ImageResource(R.drawable.light_duck4)
        val light_duck5 = ImageResource(R.drawable.light_duck5)
        val light_duck_preview = ImageResource(R.drawable.light_duck_preview)
        /**
         * Dumplings is paired like boat: 8 frames and 8 backgrounds, each numbered 0 to 7.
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
         * Emoji has 5 frames, 0 to 4, and no backgrounds.
         */
        val light_emoji0 = ImageResource(R.drawable.light_emoji0)
        val light_emoji1 = ImageResource(R.drawable.light_emoji1)
        val light_emoji2 = ImageResource(R.drawable.light_emoji2)
        val light_emoji3 = ImageResource(R.drawable.light_emoji3)
        val light_emoji4 = ImageResource(R.drawable.light_emoji4)
        val light_emoji_preview = ImageResource(R.drawable.light_emoji_preview)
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
         * Fox matches bird with 10 frames, 0 to 9, and these two are the longest sets in the
         * container.
         */
        val light_fox0 = ImageResource(R.drawable.light_fox0)
        val light_fox1 = ImageResource(R.drawable.light_fox1)
        val light_fox2 = ImageResource(R.drawable.light_fox2)
        val light_fox3 = ImageResource(R.drawable.light_fox3)
        val light_fox4 = ImageResource(R.drawable.light_fox4)
        val light_fox5 = ImageResource(R.drawable.light_fox5)
        val light_fox6 = ImageResource(R.drawable.light_fox6)
        val light_fox7 = ImageResource(R.drawable.light_fox7)
        val light_fox8 = ImageResource(R.drawable.light_fox8)
        val light_fox9 = ImageResource(R.drawable.light_fox9)
        val light_fox_preview = ImageResource(R.drawable.light_fox_preview)
        val light_frog0 = ImageResource(R.drawable.light_frog0)
        val light_frog1 = ImageResource(R.drawable.light_frog1)
        val light_frog2 = ImageResource(R.drawable.light_frog2)
        val light_frog3 = ImageResource(R.drawable.light_frog3)
        val light_frog4 = ImageResource(R.drawable.light_frog4)
        val light_frog_preview = ImageResource(R.drawable.light_frog_preview)
        /**
         * Garland has 3 frames and 3 backgrounds, 0 to 2, which makes it the shortest paired set.
         */
        val light_garland0 = ImageResource(R.drawable.light_garland0)
        val light_garland1 = ImageResource(R.drawable.light_garland1)
        val light_garland2 = ImageResource(R.drawable.light_garland2)
        val light_garland_background0 = ImageResource(R.drawable.light_garland_background0)
        val light_garland_background1 = ImageResource(R.drawable.light_garland_background1)
        val light_garland_background2 = ImageResource(R.drawable.light_garland_background2)
        val light_garland_preview = ImageResource(R.drawable.light_garland_preview)
        /**
         * Ghost has 8 frames, 0 to 7, and no backgrounds.
         */
        val light_ghost0 = ImageResource(R.drawable.light_ghost0)
        val light_ghost1 = ImageResource(R.drawable.light_ghost1)
        val light_ghost2 = ImageResource(R.drawable.light_ghost2)
        val light_ghost3 = ImageResource(R.drawable.light_ghost3)
        val light_ghost4 = ImageResource(R.drawable.light_ghost4)
        val light_ghost5 = ImageResource(R.drawable.light_ghost5)
        val light_ghost6 = ImageResource(R.drawable.light_ghost6)
        val light_ghost7 = ImageResource(R.drawable.light_ghost7)
        val light_ghost_preview = ImageResource(R.drawable.light_ghost_preview)
        /**
         * Basketball has 7 frames and 7 backgrounds, 0 to 6. Paired sets do not share one length;
         * only each frame and its own background counts must match.
         */
        val light_stickman_basketball0 = ImageResource(R.drawable.light_stickman_basketball0)
        val light_stickman_basketball1 = ImageResource(R.drawable.light_stickman_basketball1)
        val light_stickman_basketball2 = ImageResource(R.drawable.light_stickman_basketball2)
        val light_stickman_basketball3 = ImageResource(R.drawable.light_stickman_basketball3)
        val light_stickman_basketball4 = ImageResource(R.drawable.light_stickman_basketball4)
        val light_stickman_basketball5 = ImageResource(R.drawable.light_stickman_basketball5)
        val light_stickman_basketball6 = ImageResource(R.drawable.light_stickman_basketball6)
        val light_stickman_basketball_background0 = ImageResource(R.drawable.light_stickman_basketball_background0)
        val light_stickman_basketball_background1 = ImageResource(R.drawable.light_stickman_basketball_background1)
        val light_stickman_basketball_background2 = ImageResource(R.drawable.light_stickman_basketball_background2)
        val light_stickman_basketball_background3 = ImageResource(R.drawable.light_stickman_basketball_background3)
        val light_stickman_basketball_background4 = ImageResource(R.drawable.light_stickman_basketball_background4)
        val light_stickman_basketball_background5 = ImageResource(R.drawable.light_stickman_basketball_background5)
        val light_stickman_basketball_background6 = ImageResource(R.drawable.light_stickman_basketball_background6)
        val light_stickman_basketball_preview = ImageResource(R.drawable.light_stickman_basketball_preview)
        /**
         * Dislike has 8 frames and 8 backgrounds, each numbered 0 to 7.
         */
        val light_stickman_dislike0 = ImageResource(R.drawable.light_stickman_dislike0)
        val light_stickman_dislike1 = ImageResource(R.drawable.light_stickman_dislike1)
        val light_stickman_dislike2 = ImageResource(R.drawable.light_stickman_dislike2)
        val light_stickman_dislike3 = ImageResource(R.drawable.light_stickman_dislike3)
        val light_stickman_dislike4 = ImageResource(R.drawable.light_stickman_dislike4)
        val light_stickman_dislike5 = ImageResource(R.drawable.light_stickman_dislike5)
        val light_stickman_dislike6 = ImageResource(R.drawable.light_stickman_dislike6)
        val light_stickman_dislike7 = ImageResource(R.drawable.light_stickman_dislike7)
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
         * Drums has 8 frames and 8 backgrounds, each numbered 0 to 7.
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
         * Fight has 5 frames, 0 to 4, and no backgrounds, even though other stickman_ sets carry
         * them. The stickman_ prefix does not decide whether a set has backgrounds.
         */
        val light_stickman_fight0 = ImageResource(R.drawable.light_stickman_fight0)
        val light_stickman_fight1 = ImageResource(R.drawable.light_stickman_fight1)
        val light_stickman_fight2 = ImageResource(R.drawable.light_stickman_fight2)
        val light_stickman_fight3 = ImageResource(R.drawable.light_stickman_fight3)
        val light_stickman_fight4 = ImageResource(R.drawable.light_stickman_fight4)
        val light_stickman_fight_preview = ImageResource(R.drawable.light_stickman_fight_preview)
        /**
         * Fireball has 7 frames and 7 backgrounds, 0 to 6, the same shape as basketball.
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
         * Football has 9 frames and 9 backgrounds, 0 to 8, the longest paired set.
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
         * Fortnight has 8 frames, 0 to 7, and no backgrounds.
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
        val light_stickman_funny_gait0 = ImageResource(R.drawable.light_stickman_funny_gait0)
        val light_stickman_funny_gait1 = ImageResource(R.drawable.light_stickman_funny_gait1)
        val light_stickman_funny_gait2 = ImageResource(R.drawable.light_stickman_funny_gait2)
    }
}
