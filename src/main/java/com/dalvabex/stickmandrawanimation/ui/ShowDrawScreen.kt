package com.dalvabex.stickmandrawanimation.ui

import com.dalvabex.stickmandrawanimation.util.createFolder

/**
 * Only creates the frame folder at the given path; no navigation happens here.
 */
internal suspend fun showDrawScreen(pathFolderFrame: String) {
    createFolder(pathFolderFrame)
}
