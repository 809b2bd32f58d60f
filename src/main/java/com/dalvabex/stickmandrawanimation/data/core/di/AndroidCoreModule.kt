package com.dalvabex.stickmandrawanimation.data.core.di

import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.core.scope.Scope

/**
 * get() must find a SharedPreferences bound in Koin, else resolution throws.
 */
fun Scope.provideSettings(): Settings {
    return SharedPreferencesSettings(get())
}
