package com.dalvabex.stickmandrawanimation.data.project.image.android.mp4encoder

/** Number of Kilobytes in a Megabit */
private const val KILOBYTE_IN_MEGABIT = 128

/** Number of bits in a Kilobyte */
private const val BIT_IN_KILOBYTE = 8 * 1024

/** Size of a Megabit in bits. */
internal const val MEGABIT = BIT_IN_KILOBYTE * KILOBYTE_IN_MEGABIT
