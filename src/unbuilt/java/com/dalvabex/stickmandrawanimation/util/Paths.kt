/*
 * Builds storage path strings by plain concatenation through Int and String extension members.
 * Nothing adds or checks separators, so each base string must already end the way its suffix
 * expects.
 */
package com.dalvabex.stickmandrawanimation.util

const val PROJECTS_P = "/projects/p"

private const val FOLDER_FRAME = "frames/"
private const val PREVIEW_FOLDER = "preview/"
private const val STICKER_PACK = "sticker_pack_"
private const val COVER_FILE = "cover.png"
private const val COVER_WATERMARK_FILE = "cover_watermark.png"
private const val BACKGROUND_FILE = "bg.png"
private const val BACKGROUND_FILE_WITH_SLASH = "/bg.png"
private const val JSON_SUFFIX = ".json"
private const val PATH_VIDEO = "/video.mp4"
private const val PATH_MOVIE = "/movie.gif"
private const val PATH_MOVIE_WITHOUT_BACKGROUND = "/movie_without_bg.gif"

val Int.rewardSp: String
    get() {
        return STICKER_PACK + this
    }

val Int.backgroundPath: String
    get() {
        // For 7 this gives "/projects/p7/bg.png".
        return "$PROJECTS_P$this$BACKGROUND_FILE_WITH_SLASH"
    }

/**
 * This suffix starts with '/', unlike the folder and cover suffixes, so the base should not end
 * with one.
 */
val String.pathVideo: String
    get() {
        return this + PATH_VIDEO
    }

val String.pathMovie: String
    get() {
        return this + PATH_MOVIE
    }

val String.pathMovieWithoutBackground: String
    get() {
        return this + PATH_MOVIE_WITHOUT_BACKGROUND
    }

/**
 * This suffix has no leading slash, so the base must end with '/', as projectsP output does.
 */
val String.folderFrame: String
    get() {
        return this + FOLDER_FRAME
    }

fun String.folderFrameCount(count: Int): String {
    return this + FOLDER_FRAME + count
}

val String.pathCover: String
    get() {
        return this + COVER_FILE
    }

val String.pathCoverWatermark: String
    get() {
        return this + COVER_WATERMARK_FILE
    }

val String.backgroundFile: String
    get() {
        return this + BACKGROUND_FILE
    }

val String.previewFolder: String
    get() {
        return this + PREVIEW_FOLDER
    }

fun String.previewFolder(id: Int): String {
    return this + PREVIEW_FOLDER + id
}

fun String.projectsP(id: Int): String {
    // "base".projectsP(3) gives "base/projects/p3/", which folderFrame, pathCover and
    // previewFolder can extend directly.
    return this + PROJECTS_P + id + "/"
}

fun String.jsonSuffixCount(count: Int): String {
    // Appends the number and then ".json", so "frames/" with 2 gives "frames/2.json".
    return this + count + JSON_SUFFIX
}
