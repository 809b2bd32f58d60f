/*
 * Wraps an optional path string and resolves its canonical File once, at construction.
 */
package com.dalvabex.stickmandrawanimation.storage

import java.io.File

class PathComponent(val component: String?) {
    override fun toString(): String =
        "[component=$component, canonicalPath=${file?.canonicalPath}, absolutePath=${file?.absolutePath}]"

    /**
     * Joins onto the absolute path, then canonicalizes, so ".." segments collapse; returns null
     * when there is no file.
     */
    fun byAppending(component: String): PathComponent? {
        val file = file ?: return null
        return PathComponent(File(file.absolutePath, component).canonicalFile.absolutePath)
    }

    private val file: File? = component?.let { File(it).canonicalFile }
}
