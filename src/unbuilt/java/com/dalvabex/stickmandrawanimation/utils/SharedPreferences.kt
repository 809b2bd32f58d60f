/*
 * Wraps one key-value preference store behind typed save and take overloads and keeps absolute
 * paths built from the application's storage folders. init must run before any other member is
 * used, since it assigns the store and the lateinit paths; reading them earlier throws
 * UninitializedPropertyAccessException. Each save goes through the AndroidX edit extension, which
 * by default calls apply rather than commit.
 */
package com.dalvabex.stickmandrawanimation.utils

import android.app.Application
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.dalvabex.stickmandrawanimation.R
import ru.appache.findphonebywhistle.NoMainThreadWriteSharedPreferences

object SharedPreferences {

  object Key {
    const val SHOW_TUTORIAL = "show_tutorial"
    const val STORE_NO_ADS = "StoreNoAds"
    const val PRIVACY = "PrivacyPoliticsApplied"
    const val PERSONALIZATION = "Personal"
    const val LAST_COLORS = "last_colors"
    const val GRID_MODE = "grid_mode"
    const val ONION_MODE = "onion_mode"
    const val LOCK_COLOR_STICKERS = "lock_color_stickers"
    const val NEW_STICKER = "new_sticker"
    const val ID_PROJECT = "id_project"
    const val SHOW_RATE = "show_rate"
    const val POPUP_TRAINING_START = "popup_start"
    const val POPUP_TRAINING_SHOW = "popup_show"
    const val POPUP_TRAINING_HIDE = "popup_hide"
    const val MAKE_NOTIFICATION = "make_notification"
    const val SHOULD_PRELOAD_TRAINING_DB = "should_preload_training_db"
  }

  lateinit var defaultNameProject: String
  lateinit var absPathProjects: String
  lateinit var absPathMovie: String
  lateinit var absPathCapture: String

  /**
   * Assigned only in init; every save and take call reads through it.
   */
  private lateinit var preferences: android.content.SharedPreferences

  fun init(application: Application) {
    preferences = NoMainThreadWriteSharedPreferences.getInstance(
      PreferenceManager.getDefaultSharedPreferences(application),
      "Default"
    )

    // Ends with a slash so a project folder or file name can be appended directly.
    absPathProjects = "${application.filesDir?.absolutePath}/projects/"
    absPathMovie = "${application.cacheDir?.absolutePath}/movie.gif"
    absPathCapture = "${application.cacheDir?.absolutePath}/capture.jpeg"
    defaultNameProject = application.getString(R.string.my_project)
  }

  fun save(key: String, value: Float) {
    preferences.edit { putFloat(key, value) }
  }

  fun save(key: String, value: Int) {
    preferences.edit { putInt(key, value) }
  }

  fun save(key: String, value: Long) {
    preferences.edit { putLong(key, value) }
  }

  fun save(key: String, value: String) {
    preferences.edit { putString(key, value) }
  }

  fun save(key: String, value: Boolean) {
    preferences.edit { putBoolean(key, value) }
  }

  /**
   * Each color gets its own key of LAST_COLORS plus its index, e.g. last_colors0, last_colors1;
   * saving fewer colors than before leaves the higher-index keys from earlier saves in place.
   */
  fun saveLastColors(colors: List<Int>) {
    preferences.edit {
      colors.forEachIndexed { index, color ->
        putInt(Key.LAST_COLORS + index, color)
      }
    }
  }

  fun take(key: String, defValue: Float): Float {
    return preferences.getFloat(key, defValue)
  }

  fun take(key: String, defValue: Int): Int {
    return preferences.getInt(key, defValue)
  }

  fun take(key: String, defValue: Long): Long {
    return preferences.getLong(key, defValue)
  }

  fun take(key: String, defValue: String): String {
    // getString returns a nullable String, so the elvis keeps the result non-null by falling back
    // to defValue.
    return preferences.getString(key, defValue) ?: defValue
  }

  fun take(key: String, defValue: Boolean): Boolean {
    return preferences.getBoolean(key, defValue)
  }
}
