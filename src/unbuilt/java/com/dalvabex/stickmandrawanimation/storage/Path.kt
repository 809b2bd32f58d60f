/*
 * Pairs an absolute and a relative PathComponent, and the companion helpers build one from a plain
 * string or a file Uri, putting the same path in both parts.
 */
package com.dalvabex.stickmandrawanimation.storage

import android.net.Uri

import java.io.File

class Path() {
    var absolutePath: PathComponent? = null
    var relativePath: PathComponent? = null

    constructor(absolutePath: String?, relativePath: String?) : this() {
        this.absolutePath = PathComponent(absolutePath)
        this.relativePath = PathComponent(relativePath)
    }

    companion object {
        fun simplified(path: String): Path = Path(path, path)

        fun fromUrl(url: Uri?): Path = Path(
            absolutePath = url?.path,
            relativePath = url?.path,
        )

        /**
         * A null string gives a null Uri, and fromUrl then wraps null in both components.
         */
        fun urlFromString(urlString: String?): Uri? = urlString?.let { Uri.fromFile(File(it)) }

        fun fromUrlString(urlString: String): Path = fromUrl(urlFromString(urlString))

        /**
         * Both parts stay null here, unlike fromUrl(null).
         */
        val empty: Path = Path()
    }
}
