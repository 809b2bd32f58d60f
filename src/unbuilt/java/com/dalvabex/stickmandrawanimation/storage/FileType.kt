/*
 * Classifies a path as a regular file, a directory, or neither known kind.
 */
package com.dalvabex.stickmandrawanimation.storage

enum class FileType {
    Regular,
    Directory,
    Unknown
}
