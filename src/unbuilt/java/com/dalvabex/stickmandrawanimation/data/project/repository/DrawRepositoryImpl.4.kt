package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.core.data.GifRes
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawObject
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

class DrawRepositoryImpl(
    private val imageHelper: ImageHelper,
    private val mainMutex: Mutex,
    private val projectRepository: ProjectRepository,
) : DrawRepository {
    private var undoList: MutableList<MutableList<DrawObject>> = mutableListOf()
    private var redoList: MutableList<MutableList<DrawObject>> = mutableListOf()
    private val _sharedFlow = MutableSharedFlow<DrawRepositoryState>()

    private suspend fun onPutGifFrames(drawObject: DrawObject, chosenGifId: Int) {
        val curProject = projectRepository.getCurrentProject()
        val startFrame = getActiveFrame()
        val listGifPath = GifRes.resGifPack.getOrNull(chosenGifId) ?: return
        val endFrame = startFrame + listGifPath.size - 1 // lastFrame of Gif

        if (startFrame > endFrame) return

        for (currentFrame in startFrame..endFrame) {

            if (currentFrame >= curProject.countFrame) {
                _sharedFlow.emit(DrawRepositoryState.OnAddNewFrameForGif(currentFrame))

                // Inserting at an index larger than the list size throws
                // IndexOutOfBoundsException. The undo and redo lists must therefore already reach
                // currentFrame.
                undoList.add(currentFrame, mutableListOf())
                redoList.add(currentFrame, mutableListOf())

                projectRepository.onChangeCountFrame(currentFrame + 1)

                mainMutex.executeThroughMutex {
                    imageHelper.addEmptyByPosition(curProject.width, curProject.height, currentFrame)
                }
            }

            // The first frame gets the object itself, the following frames get the next GIF image
            when (currentFrame) {
                startFrame -> {
                    undoList[currentFrame].add(drawObject)

                    mainMutex.executeThroughMutex {
                        imageHelper.addDrawObjectInPosition(
                            curProject.width,
                            curProject.height,
                            drawObject,
                            currentFrame
                        )
                    }
                }
                else -> {
                    // Later frames take the image at their offset from startFrame. Frame start+1
                    // uses image 1, so image 0 is never placed by this branch.
                    val pathRes = listGifPath.getOrNull(currentFrame - startFrame)
                    if (pathRes != null) {
                        val dO = drawObject.copy(urlRes = pathRes)

                        undoList[currentFrame].add(dO)

                        mainMutex.executeThroughMutex {
                            imageHelper.addDrawObjectInPosition(
                                curProject.width,
                                curProject.height,
                                dO,
                                currentFrame
                            )
                        }
                    }
                }
            }

            onSavePreview(currentFrame)
            redoList[currentFrame].clear()
        }
    }

    private suspend fun onTouchUpCanvas(drawObject: DrawObject, drawFrame: Int) {

        try {
            // Both lists are grown together so they keep the same indices. If drawFrame is past
            // their size, add throws, and the catch below skips the draw.
            if (undoList.size <= drawFrame || redoList.size <= drawFrame) {
                undoList.add(drawFrame, mutableListOf())
                redoList.add(drawFrame, mutableListOf())
            }

            // The event fires only for the first object drawn on a frame.
            if (undoList[drawFrame].isEmpty()) {
                _sharedFlow.emit(DrawRepositoryState.OnSendEvDrawFrame(drawFrame))
            }
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
            return
        }

        try {
            undoList[drawFrame].add(drawObject)
            // A new stroke makes the frame's redo history invalid.
            redoList[drawFrame].clear()

            mainMutex.executeThroughMutex {
                imageHelper.addDrawObjectInPosition(
                    projectRepository.getCurrentProject().width,
                    projectRepository.getCurrentProject().height,
                    drawObject,
                    drawFrame
                )
            }
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }
}
