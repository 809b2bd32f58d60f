/*
 * Shared fixed values: frame-rate bounds of 1 to 24 with default 5, a notification hour and
 * minute, a free-frame count, folder and file names, aspect-ratio labels and a drawing color.
 */
package com.dalvabex.stickmandrawanimation.utils

import android.graphics.Color

object Constants {
  const val MAX_FPS = 24
  const val MIN_FPS = 1
  const val DEF_FPS = 5

  const val NOTIFICATION_IN_HOUR = 20
  const val NOTIFICATION_IN_MINUTE = 0

  const val COUNT_FREE_FRAMES = 10

  const val FOLDER_FRAME = "frames/"
  const val PREVIEW_FOLDER = "preview/"

  const val JSON_SUFFIX = ".json"

  const val FORMAT_1_1 = "1 : 1"
  const val FORMAT_4_3 = "4 : 3"
  const val FORMAT_16_9 = "16 : 9"

  const val BACKGROUND_FILE = "bg.png"
  const val COVER_FILE = "cover.png"

  /**
   * Fully opaque with each color channel at 1, so it is not equal to Color.BLACK, whose channels
   * are 0.
   */
  val COLOR_BLACK = Color.argb(255, 1, 1, 1)
}
