package com.dalvabex.stickmandrawanimation.data.project.repository

import com.dalvabex.stickmandrawanimation.data.magic.WebsocketRepository
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkClientThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkConnectionThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.NetworkServerThrowable
import com.dalvabex.stickmandrawanimation.data.magic.data.SocketResult
import com.dalvabex.stickmandrawanimation.data.project.image.ImageHelper
import com.dalvabex.stickmandrawanimation.domain.common.models.DrawRepositoryState
import com.dalvabex.stickmandrawanimation.domain.common.repository.DrawRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.HumanAnimationsRepository
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.math.min

class DrawRepositoryImpl(
    private val projectRepository: ProjectRepository,
    private val humanAnimationsRepository: HumanAnimationsRepository,
    private val imageHelper: ImageHelper,
    private val websocketRepository: WebsocketRepository
) : DrawRepository {

    private val mainMutex = Mutex()

    /**
     * With no replay or buffer, states emitted while nothing collects are lost, and emit waits for
     * every active collector.
     */
    private val _sharedFlow = MutableSharedFlow<DrawRepositoryState>()
    private var isMagicFrameSelected: Boolean = false
    private var generationPercent: Int = 0
    private var isCancelGeneration: Boolean = false

    override suspend fun onClickAiFrame() {
        mainMutex.executeThroughMutex {
            setActiveFrame(0)
            setMagicFrameSelected(true)
            _sharedFlow.emit(DrawRepositoryState.OnUpdateSelectedFrame(isMagicFrameSelected()))
        }
    }

    /**
     * Runs the progress ticker, frame clearing and the request concurrently; this returns only
     * after all three finish.
     */
    override suspend fun onClickBtnGenerateFrames(isIos: Boolean) {
        // Reset so a cancel from the previous run does not stop this one.
        isCancelGeneration = false
        coroutineScope {
            launch(CoroutineName("fakePercent")) { generateFakeExtraPercents() }
            launch(CoroutineName("clearFrames")) { tryClearGeneratedFrames() }
            launch(CoroutineName("generateImages")) { onGenerateFrames(isIos) }
        }
    }

    private suspend fun onGenerateFrames(isIos: Boolean) {
        // A successful result that arrives after cancellation is dropped without rendering. An
        // error always triggers cancellation and an error state.
        when (
            val result = websocketRepository.onGenerateImages(
                imageHelper.getMagicFrameBase64(projectRepository.getCurrentProject()),
                humanAnimationsRepository.getCurrentHumanAnimation()
            )
        ) {
            is SocketResult.Error -> onRenderFailure(result.throwable, result.socketId)
            is SocketResult.Success -> if (!isCancelGeneration) onRenderImages(result.base64Images, isIos)
        }
    }

    private suspend fun onRenderFailure(throwable: Throwable, socketId: String) {
        // Cancellation runs before the error state is emitted.
        onClickBtnCancelGeneration()
        // Any other throwable is reported with code 500.
        when (throwable) {
            is NetworkConnectionThrowable -> DrawRepositoryState.OnErrorNetworkConnection(socketId)
            is NetworkClientThrowable -> DrawRepositoryState.OnSomethingWentWrong(throwable.error, socketId)
            is NetworkServerThrowable -> DrawRepositoryState.OnSomethingWentWrong(throwable.error, socketId)
            else -> DrawRepositoryState.OnSomethingWentWrong(500, socketId)
        }.let {
            _sharedFlow.emit(it)
        }
    }

    private suspend fun tryClearGeneratedFrames() {
        if (!isExistGeneratedFrames()) return
        // Deletes from the highest index down to 1, so frame 0 is kept.
        for (i in projectRepository.getCurrentProject().countFrame downTo 1) {
            onDeleteFrame(i)
        }
        _sharedFlow.emit(DrawRepositoryState.OnDeleteAIFrames)
    }

    private suspend fun generateFakeExtraPercents() {
        generationPercent = 0
        if (isCancelGeneration) {
            onClickBtnCancelGeneration()
        } else {
            _sharedFlow.emit(DrawRepositoryState.OnGenerationPercent(generationPercent))
        }

        if (generationPercent < 50 && !isCancelGeneration) {
            delay(1000L)
            do {
                // Adds 4 per second, capped at 50: 4, 8, … 48, then 50 on the thirteenth tick,
                // about 13 s after the first delay.
                generationPercent = min(50, generationPercent + 4)
                _sharedFlow.emit(DrawRepositoryState.OnGenerationPercent(generationPercent))
                if (generationPercent >= 50 || isCancelGeneration) break
                delay(1000L)
            } while (true)
        }

        // A cancel seen during the ticking loop is handled once more here.
        if (isCancelGeneration) onClickBtnCancelGeneration()
    }
}
