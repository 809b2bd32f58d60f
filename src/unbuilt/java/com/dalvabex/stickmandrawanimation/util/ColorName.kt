/*
 * Holds named colours as packed ARGB Int values.
 */
package com.dalvabex.stickmandrawanimation.util

object ColorName {

    /**
     * Each literal is a Long above Int.MAX_VALUE because its alpha byte is FF. toInt() keeps the
     * same 32 bits as a negative Int, and the FF alpha makes every colour fully opaque.
     */
    const val VIVID_VIOLET = 0xFFAD00FE.toInt()
    const val FOLLY = 0xFFFF005C.toInt()
    const val RUBER = 0xFFDA4B6E.toInt()
    const val BLUE = 0xFF001AFF.toInt()
    const val JAPANESE_INDIGO = 0xFF2D404B.toInt()
    const val CELTIC_BLUE = 0xFF1F71BD.toInt()
    const val CAPRI = 0xFF00C2FF.toInt()
    const val FOREST_GREEN = 0xFF0B491C.toInt()
    const val PHILIPINE_GRAY = 0xFF8A8A8A.toInt()
    const val MAYA_BLUE = 0xFF6BBFFF.toInt()
    const val DARK_PURPLE = 0xFF292139.toInt()
    const val INCHWORM = 0xFFA4DD5B.toInt()
    const val CHLOROPHYLL_GREEN = 0xFF51FE00.toInt()
    const val VIVID_YELLOW = 0xFFFFE600.toInt()
    const val WHITE = 0xFFFFFFFF.toInt()
    const val BLACK = 0xFF000000.toInt()
    const val RED = 0xFFFE0000.toInt()
}
