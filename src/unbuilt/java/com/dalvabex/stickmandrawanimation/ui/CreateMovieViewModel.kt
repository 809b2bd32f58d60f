/*
 * Builds an animated GIF from a drawing project by putting each frame's layer over the project
 * background and encoding the results in order, with LiveData flags tracking progress. makeGif
 * runs in viewModelScope. It sets saveStatus, starts one child coroutine per frame on
 * Dispatchers.Default and waits for all of them. It then encodes on Default, clears saveStatus and
 * sets finishSave. The child jobs share the frames array, but each writes only its own index, and
 * encoding starts only after every job has joined.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvabex.stickmandrawanimation.draw.models.DrawObject
import com.dalvabex.stickmandrawanimation.gifencoder.AnimatedGifEncoder
import com.dalvabex.stickmandrawanimation.repository.project.DrawProject
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.dalvabex.stickmandrawanimation.utils.createBackgroundFromColor
import com.dalvabex.stickmandrawanimation.utils.getBitmapFromFile
import com.dalvabex.stickmandrawanimation.utils.getPathBackground
import com.dalvabex.stickmandrawanimation.utils.getPathFrames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File

class CreateMovieViewModel(application: Application): AndroidViewModel(application) {

    val movieName: MutableLiveData<String> = MutableLiveData("")
    /**
     * True from the start of makeGif until encoding has finished.
     */
    val saveStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true once the GIF file has been written; makeGif never resets it.
     */
    val finishSave: MutableLiveData<Boolean> = MutableLiveData(false)



    fun makeGif(context: Context, project: DrawProject) {
        viewModelScope.launch {
            saveStatus.value = true

            val frames = arrayOfNulls<Bitmap>(project.countFrame)
            // If no background file can be read, a white bitmap of the project size is used
            // instead.
            val background = getBitmapFromFile(context, getPathBackground(project.folder), project.width, project.height) ?: createBackgroundFromColor(project.width, project.height, Color.WHITE)


                // Each frame is composed on its own copy of the background in parallel
                val jobs = arrayListOf<Job>()
                for (numFrame in 0 until project.countFrame) {
                    val job = launch(Dispatchers.Default) {
                        val pathFrame = getPathFrames(project.folder) + numFrame
                        // Each job draws on its own mutable ARGB_8888 copy, so the shared
                        // background is never changed.
                        val bitmapFrame = background.copy(Bitmap.Config.ARGB_8888, true)
                        val canvasFrame = Canvas(bitmapFrame)
                        // If the frame file is missing, a blank, transparent bitmap of the project
                        // size is used as the layer.
                        val bitmap = getBitmapFromFile(context, pathFrame)
                            ?: Bitmap.createBitmap(project.width, project.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // Frame 3, for example, reads getPathFrames(folder) + "3.json".
                        val pathSave = getPathFrames(project.folder) + numFrame + ".json"
                        if (File(pathSave).exists()) {
                            val json = File(pathSave).readText()
                            val drawObjects = Json.decodeFromString<List<DrawObject>>(json)
                            drawObjects.forEach {
                                // Objects are drawn in list order, so later ones paint over
                                // earlier ones.
                                it.draw(canvas, bitmap, context)
                            }
                        }
                        canvasFrame.drawBitmap(bitmap, 0f, 0f, null)
                        frames[numFrame] = bitmapFrame
                    }
                    jobs.add(job)
                }
                // Without this join, the encoder could read entries in frames that are still null.
                jobs.forEach { it.join() }

            withContext(Dispatchers.Default) {
                val encoder = AnimatedGifEncoder()
                encoder.start(SharedPreferences.absPathMovie)
                encoder.setFrameRate(project.fps)
                encoder.setSize(project.width, project.height)
                // Frames are added by index, so the GIF plays in frame-number order.
                frames.forEach { encoder.addFrame(it) }
                encoder.finish()
            }

            // Runs back on viewModelScope's main dispatcher, where setting LiveData.value is
            // allowed.
            saveStatus.value = false
            finishSave.value = true
        }
    }
}
