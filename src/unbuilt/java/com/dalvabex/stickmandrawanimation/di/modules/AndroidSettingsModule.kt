/*
 * Wraps the SharedPreferences resolved from the Koin scope as a Settings instance.
 */
package com.dalvabex.stickmandrawanimation.di.modules

import android.content.SharedPreferences
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.Settings
import org.koin.core.scope.Scope

fun Scope.provideSettings(): Settings = AndroidSettings(get<SharedPreferences>())
