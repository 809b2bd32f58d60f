package com.dalvabex.stickmandrawanimation.shared.di.modules

import org.koin.dsl.module

/**
 * Bindings that only the Android platform provides.
 */
val androidModule = module {
}
