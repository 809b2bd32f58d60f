package com.dalvabex.stickmandrawanimation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.data.project.repository.ShareRepositoryImpl
import com.dalvabex.stickmandrawanimation.databinding.LayoutWatermarkDialogBinding
import com.dalvabex.stickmandrawanimation.domain.common.repository.ProjectRepository
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.models.Send
import com.dalvabex.stickmandrawanimation.domain.remoteconfig.usecase.SendAnalyticsEventUseCases
import com.dalvabex.stickmandrawanimation.ui.base.BaseDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Asked before sharing a watermarked project: keep the watermark and share, or watch a rewarded ad
 * to remove it. Either way the share screen below does the work through the share repository: it
 * shares on OnShare and renders the video again on OnGenerateVideo.
 */
class WatermarkDialogFragment : BaseDialogFragment<LayoutWatermarkDialogBinding>() {

    private val adEngine: AdEngine by inject()
    private val projectRepository: ProjectRepository by inject()
    private val shareRepository: ShareRepositoryImpl by inject()
    private val sendAnalyticsEventUseCases: SendAnalyticsEventUseCases by inject()
    private val mainScope: CoroutineScope by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutWatermarkDialogBinding =
        LayoutWatermarkDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            background.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
            btnCancel.setOnClickListener { close() }
            btnContinue.setOnClickListener { onKeepWatermark() }
            btnWatermark.setOnClickListener { onRemoveWatermark() }
        }
    }

    private fun onKeepWatermark() {
        mainScope.launch { shareRepository.onShare() }
        close()
    }

    private fun onRemoveWatermark() {
        adEngine.checkShowRewardedVideo(
            requireActivity(),
            { sendAnalyticsEventUseCases(Send.AdRewStart(WATERMARK_REWARD, it)) },
            ::onRewardShown,
            { placementId, errorCode -> sendAnalyticsEventUseCases(Send.AdRewFail(WATERMARK_REWARD, placementId, errorCode)) },
            { placementId, price -> sendAnalyticsEventUseCases(Send.AdRewPaid(placementId, WATERMARK_REWARD, price)) },
        )
    }

    /**
     * The reward has been earned: the watermark leaves the project and the video is rendered again
     * without it.
     */
    private fun onRewardShown(placementId: String) {
        projectRepository.deleteCurrentWatermark()
        sendAnalyticsEventUseCases(Send.AdRewShow(WATERMARK_REWARD, placementId))
        mainScope.launch { shareRepository.onGenerateVideo() }
        close()
    }

    private companion object {
        const val WATERMARK_REWARD = "watermark"
    }
}
