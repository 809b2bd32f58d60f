/*
 * Subclasses ModuleProvider with this package name and property key, and its bootstrap step passes
 * the Android Context to FileSystem.initialize.
 */
package com.dalvabex.stickmandrawanimation.storage

import android.content.Context

class FileSystemProvider : ModuleProvider(
    packageName = "com.dalvabex.stickmandrawanimation.storage",
    property = "fileSystemProvider",
) {
    override fun bootstrap(context: Context) {
        FileSystem.initialize(context)
    }
}
