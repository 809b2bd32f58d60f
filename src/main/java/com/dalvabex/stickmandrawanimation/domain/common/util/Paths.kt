/*
 * Builds project file and folder paths by plain string concatenation onto a receiver or argument,
 * without checking or normalising slashes. Properties and functions give the same strings, with
 * JVM names set so both can coexist. Whether a leading slash is added depends on the constant, so
 * the receiver's trailing slash must match.
 */
package com.dalvabex.stickmandrawanimation.domain.common.util

const val PROJECTS_P = "/projects/p"
private const val BACKGROUND_FILE_WITH_SLASH = "/bg.png"
private const val BACKGROUND_FILE = "bg.png"
private const val PREVIEW_FOLDER = "preview/"
private const val FOLDER_FRAME = "frames/"
private const val STICKER_PACK = "sticker_pack_"
private const val JSON_SUFFIX = ".json"
private const val PATH_MOVIE = "/movie.gif"
private const val PATH_VIDEO = "/video.mp4"
private const val PATH_DOUBLE_VIDEO = "/double_video.mp4"
private const val PATH_MOVIE_WITHOUT_BACKGROUND = "/movie_without_bg.gif"
private const val COVER_FILE = "cover.png"
private const val COVER_WATERMARK_FILE = "/cover_watermark.png"
private const val MAGIC_FOLDER = "magic/"

/**
 * No separator after the id: "x/".previewFolder(3) gives "x/preview/3".
 */
fun String.previewFolder(id: Int) = this.plus(PREVIEW_FOLDER).plus(id)

val Int.backgroundPath
    get() = PROJECTS_P
        .plus(this)
        .plus(BACKGROUND_FILE_WITH_SLASH)

/**
 * No slash is added, so the folder must end with "/": "p1/" gives "p1/bg.png".
 */
val String.backgroundFile
    get() = "$this$BACKGROUND_FILE"

val String.previewFolder
    get() = "$this$PREVIEW_FOLDER"

val String.folderFrame
    get() = "$this$FOLDER_FRAME"

/**
 * The suffix starts with "/", so the receiver should not end with one: "p1" gives "p1/movie.gif".
 */
val String.pathMovie
    get() = "$this$PATH_MOVIE"

/**
 * "x/".folderFrameCount(2) gives "x/frames/2".
 */
fun String.folderFrameCount(count: Int) = "$this$FOLDER_FRAME$count"

/**
 * The count goes straight after the receiver: "x/".jsonSuffixCount(5) gives "x/5.json".
 */
fun String.jsonSuffixCount(count: Int) = "$this$count$JSON_SUFFIX"


val String.pathVideo
    get() = "$this$PATH_VIDEO"

val String.pathDoubleVideo
    get() = "$this$PATH_DOUBLE_VIDEO"

val String.pathMovieWithoutBackground
    get() = "$this$PATH_MOVIE_WITHOUT_BACKGROUND"

/**
 * pathCover adds no slash while pathCoverWatermark adds "/", so each expects a differently shaped
 * receiver.
 */
val String.pathCover
    get() = "$this$COVER_FILE"

val String.pathCoverWatermark
    get() = "$this$COVER_WATERMARK_FILE"

val String.magicFolder
    get() = "$this$MAGIC_FOLDER"

// The getters of the properties above already take the JVM names getPathVideo and so on, so these
// functions get their own.

@JvmName("pathVideoOf")
fun getPathVideo(path: String) = "$path$PATH_VIDEO"

@JvmName("pathMovieOf")
fun getPathMovie(path: String) = "$path$PATH_MOVIE"

@JvmName("pathMovieWithoutBackgroundOf")
fun getPathMovieWithoutBackground(path: String) = "$path$PATH_MOVIE_WITHOUT_BACKGROUND"

@JvmName("pathCoverOf")
fun getPathCover(folder: String) = "$folder$COVER_FILE"

@JvmName("pathCoverWatermarkOf")
fun getPathCoverWatermark(path: String) = "$path$COVER_WATERMARK_FILE"

@JvmName("backgroundFileOf")
fun getBackgroundFile(folder: String) = "$folder$BACKGROUND_FILE"

/**
 * getBackgroundPath(7) gives "/projects/p7/bg.png", the same as 7.backgroundPath.
 */
@JvmName("backgroundPathOf")
fun getBackgroundPath(id: Int) = "$PROJECTS_P$id$BACKGROUND_FILE_WITH_SLASH"


/**
 * 1 to 5 map to named "stickerpack_" keys; any other Int, including 0 or negatives, gives
 * "sticker_pack_" plus the number, e.g. 6 gives "sticker_pack_6".
 */
val Int.rewardSp: String get() {
    return when(this) {
        1 -> "stickerpack_smile_color"
        2 -> "stickerpack_earth"
        3 -> "stickerpack_space"
        4 -> "stickerpack_boom"
        5 -> "stickerpack_wow"
        else -> STICKER_PACK + this
    }
}
