/*
 * Holds metadata for one file path; the timestamps and size are optional and default to null.
 */
package com.dalvabex.stickmandrawanimation.storage

data class StatResult(
    val name: String,
    val absolutePath: PathComponent,
    val canonicalPath: PathComponent,
    val createdAt: Double? = null,
    val modifiedAt: Double? = null,
    val size: Double? = null,
    val type: FileType
)
