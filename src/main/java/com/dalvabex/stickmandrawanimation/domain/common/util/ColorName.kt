/*
 * Named color constants, each a 32-bit Int written as a negative hex literal, since a positive
 * literal with the top bit set would not fit in Int.
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

@Suppress("unused")
object ColorName {
    /**
     * Every value lies between -0x1000000 and -0x1, so its top byte read as unsigned is 0xFF:
     * BLACK is 0xFF000000 and WHITE (-0x1) is 0xFFFFFFFF.
     */
    const val BLACK = -0x1000000
    const val JET = -0xcacacb
    const val PHILIPINE_GRAY = -0x757576
    const val BLUE = -0xffe501
    const val CAPRI = -0xff3d01
    const val CELTIC_BLUE = -0xe08e43
    const val SUNSET_ORANGE = -0xa2a2
    const val CARAMEL = -0x3d8ce9
    const val ROSE_DUST = -0x4243
    const val ROSE_BERRY = -0x11c3c4
    const val WHITE = -0x1

    const val PLATINUM = -0x192115
    const val JAPANESE_INDIGO = -0xd2bfb5
    const val SEA_GREEN = -0xc663b1
    const val NAVY_BLUE = -0xe0b16b
    const val VIVID_YELLOW = -0x1a00
    const val BANANA_YELLOW = -0x25cb
    const val ICE_PIKE = -0x321d12
    const val MELON = -0x5354
    const val COGNAC = -0x8aca00
    const val DARK_LAVA = -0xb5c3d1
    const val ORANGE_FANTA = -0x32e2
    const val BIZZARE_BLUE = -0x85350a
    const val INCHWORM = -0x5b22a5
    const val VIVID_VIOLET = -0x52ff02
    const val FOREST_GREEN = -0xf4b6e4
    const val GOLDEN = -0x51f00
    const val SKY_BLUE = -0x944d27
    const val FOLLY = -0xffa4
    const val PINK_OCD = -0x93c901
    const val MAYA_BLUE = -0x944001
    const val ORANGE_RED = -0x9de1
    const val CHLOROPHYLL_GREEN = -0xae0200
    const val PURPLE_HONEYCREEPER = -0x7ead01
    const val ICE_RAIN = -0x27140a
    const val BLANCHED_ALMOND = -0x1339
    const val BROWN_BRANDY = -0x95d1f6
    const val ICE_POUND = -0x4b2612
    const val QUICK_SILVER = -0x565b5d
    const val AMERICAN_YELLOW = -0x1253fa
    const val CHOCO_BITE = -0x77e1ee
    const val RUBER = -0x25b492
    const val RED = -0x20000
}
