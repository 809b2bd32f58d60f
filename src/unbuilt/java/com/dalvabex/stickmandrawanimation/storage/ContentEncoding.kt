/*
 * Names three encodings, UTF-8, ASCII and Base64, as a closed set of choices.
 */
package com.dalvabex.stickmandrawanimation.storage

enum class ContentEncoding {
    Utf8,
    Ascii,
    Base64
}
