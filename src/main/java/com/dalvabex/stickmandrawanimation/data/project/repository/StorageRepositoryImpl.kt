package com.dalvabex.stickmandrawanimation.data.project.repository

import android.content.Context
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.repository.StorageRepository
import com.dalvabex.stickmandrawanimation.domain.common.util.jsonSuffixCount
import com.dalvabex.stickmandrawanimation.domain.common.util.pathDoubleVideo
import com.dalvabex.stickmandrawanimation.domain.common.util.pathMovie
import com.dalvabex.stickmandrawanimation.domain.common.util.pathMovieWithoutBackground
import com.dalvabex.stickmandrawanimation.domain.common.util.pathVideo
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Project paths start with a slash and are resolved under the app's files folder, so
 * "/projects/p7/" is filesDir/projects/p7/. Rendered movies live in the cache folder.
 */
internal class StorageRepositoryImpl(
    private val context: Context,
) : StorageRepository {

    private val filesPath: String
        get() = context.filesDir.absolutePath

    override fun onDeleteFrameFiles(
        framesPositionJsonPath: String,
        framesPositionPath: String,
        previewPositionPath: String
    ) {
        File("$filesPath$framesPositionJsonPath").delete()
        File("$filesPath$framesPositionPath").delete()
        File("$filesPath$previewPositionPath").delete()
    }

    override fun onRenameFrameFiles(
        firstName: String,
        secondName: String,
        firstPreName: String,
        secondPreName: String,
        firstPrePath: String,
        secondPrePath: String
    ) {
        renameFile(firstName, secondName)
        renameFile(firstPreName, secondPreName)
        renameFile(firstPrePath, secondPrePath)
    }

    /**
     * The target is cleared first, so a missing source leaves the target slot empty instead of
     * keeping a stale file.
     */
    private fun renameFile(fromPath: String, toPath: String) {
        val fromFile = File("$filesPath$fromPath")
        val toFile = File("$filesPath$toPath")
        toFile.delete()
        if (fromFile.exists()) {
            fromFile.renameTo(toFile)
        }
    }

    override suspend fun loadProject(
        frameCount: Int,
        projectFolderFrame: String
    ): MutableList<MutableList<DrawObject>> = withContext(Dispatchers.IO) {
        MutableList(frameCount) { index ->
            val file = File("$filesPath${projectFolderFrame.jsonSuffixCount(index)}")
            // A frame that is missing or can't be parsed is left empty.
            try {
                if (file.exists()) {
                    Json.decodeFromString<List<DrawObject>>(file.readText()).toMutableList()
                } else {
                    mutableListOf()
                }
            } catch (e: SerializationException) {
                mutableListOf()
            } catch (e: IllegalArgumentException) {
                mutableListOf()
            } catch (e: IOException) {
                mutableListOf()
            }
        }
    }

    override suspend fun saveFrame(
        currentFrame: Int,
        frameFolder: String,
        undoDrawObjects: MutableList<DrawObject>
    ) {
        withContext(Dispatchers.IO) {
            val file = File("$filesPath${frameFolder.jsonSuffixCount(currentFrame)}")
            // An emptied frame is written too, so no stale objects are read back later.
            file.parentFile?.mkdirs()
            file.writeText(Json.encodeToString<List<DrawObject>>(undoDrawObjects))
        }
    }

    override fun deleteProject(folderName: String) {
        File("$filesPath$folderName").deleteRecursively()
    }

    override fun deleteCachePathMovie() {
        val cachePath = context.cacheDir?.absolutePath ?: return
        File(cachePath.pathVideo).delete()
        File(cachePath.pathDoubleVideo).delete()
        File(cachePath.pathMovie).delete()
        File(cachePath.pathMovieWithoutBackground).delete()
    }

    /**
     * Frames, previews, cover, background and magic frames are copied together; existing files in
     * the new folder are overwritten.
     */
    override fun copyProject(oldFolder: String, newFolder: String) {
        val oldFile = File("$filesPath$oldFolder")
        if (oldFile.exists()) {
            oldFile.copyRecursively(File("$filesPath$newFolder"), overwrite = true)
        }
    }
}
