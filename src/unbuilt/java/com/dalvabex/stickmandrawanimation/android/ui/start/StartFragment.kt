package com.dalvabex.stickmandrawanimation.android.ui.start

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.billing.BillingManager
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentStartBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseFragment
import com.dalvabex.stickmandrawanimation.android.ui.start.adapter.ProjectListAdapter
import com.dalvabex.stickmandrawanimation.android.util.gone
import com.dalvabex.stickmandrawanimation.android.util.onAnimationEnd
import com.dalvabex.stickmandrawanimation.android.util.visible
import com.dalvabex.stickmandrawanimation.android.util.widthProject
import com.dalvabex.stickmandrawanimation.model.Project
import com.dalvabex.stickmandrawanimation.viewmodel.start.StartEffect
import com.dalvabex.stickmandrawanimation.viewmodel.start.StartState
import com.dalvabex.stickmandrawanimation.viewmodel.start.StartViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartFragment : BaseFragment<FragmentStartBinding>() {

    private val startViewModel: StartViewModel by viewModel()

    private val adManagerAndroid: AdManagerAndroid by inject()
    private val billingManager: BillingManager by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStartBinding {
        // attachToParent is false because the container attaches the returned view itself.
        return FragmentStartBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // State is saved before the view is torn down, while the view model is still reachable. It
        // is reloaded in onResume.
        startViewModel.event.onSaveState()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including each return from a destination this screen
        // navigated to.
        startViewModel.event.onLoadState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before the observers start, so the first state render
        // finds the adapter in place; updateList does nothing while the adapter is missing.
        initViews()
        initRecyclerView()
        observeStartEffect()
        observeStartState()
    }

    private fun onClickTrainingProject(item: Project.TrainingProject) {
        // The postfix is empty. The title comes from resources, and the width is the shared
        // widthProject value, the same as for a new project.
        startViewModel.event.onClickTrainingProject(
            project = item,
            postFix = "",
            title = getString(R.string.my_project),
            width = widthProject
        )
    }

    private fun onCreateNewProject() {
        startViewModel.event.onClickCreateNewProject(
            postFix = "",
            title = getString(R.string.my_project),
            width = widthProject
        )
    }

    private fun adapterDataObserver() = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            withBinding { binding ->
                val layoutManager = binding.listProjects.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // Keep the list pinned to the top when items are inserted while it is scrolled to the start
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        // Items inserted at position 0 would otherwise land above the viewport,
                        // because the layout manager keeps the current first item anchored. If the
                        // layout manager is null, nothing happens.
                        layoutManager.scrollToPosition(0)
                    } else {
                        // The base AdapterDataObserver method is empty, so this keeps the current
                        // scroll position when the user has scrolled away from the top.
                        super.onItemRangeInserted(positionStart, itemCount)
                    }
                }
            }
        }
    }

    private fun hidePopupTraining() {
        withBinding { binding ->
            if (binding.trainingPopup.isVisible) {
                binding.trainingPopup.gone()
            }
        }
    }

    private fun hideSettingsMenu() {
        val animMove = AnimationUtils.loadAnimation(context, R.anim.down_up)
        val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // Only the slide animation hides the panel; the fade is not awaited. The binding is read
        // again at the end because the view may be gone by then.
        animMove.onAnimationEnd {
            binding?.layoutSettings?.gone()
        }
        binding?.windowSettings?.startAnimation(animMove)
        binding?.backgroundSettings?.startAnimation(animFade)
    }

    private fun initRecyclerView() {
        withBinding { binding ->
            binding.listProjects.adapter = ProjectListAdapter(
                onItemClickTraining = ::onClickTrainingProject,
                onItemClickCreate = ::onCreateNewProject,
                onItemClick = startViewModel.event::onClickItemProject,
                onMoreClick = startViewModel.event::onLongClickProject,
                onSettingsClick = startViewModel.event::onSettingsProjectClick,
                onEditClick = startViewModel.event::onClickEditProject,
                onShareGifClick = startViewModel.event::onClickShareGifProject,
                onCopyClick = startViewModel.event::onClickCopyProject,
                onDeleteClick = startViewModel.event::onClickDeleteProject
            )
        }
    }

    private fun initViews() {
        withBinding { binding ->
            with(binding) {
                btnSettings.setOnClickListener {
                    startViewModel.event.onClickSettingsButton()
                }
                btnBack.setOnClickListener {
                    startViewModel.event.onClickBackButton()
                }
                layoutSettings.setOnClickListener {
                    startViewModel.event.onClickBackButton()
                }
                btnPolicy.setOnClickListener {
                    startViewModel.event.onClickButtonPolicy()
                }
                btnVip.setOnClickListener {
                    startViewModel.event.onClickBillingButton()
                }
                btnRate.setOnClickListener {
                    startViewModel.event.onClickRateButton()
                }
                trainingPopup.setOnClickListener {
                    startViewModel.event.onClickTrainingPopup()
                }
                btnProjects.setOnClickListener {
                    startViewModel.event.onClickProjectButton()
                }
                btnTraining.setOnClickListener {
                    startViewModel.event.onClickTrainingButton()
                }
                btnTurnOffAds.setOnClickListener {
                    startViewModel.event.onClickTurnOffAdsButton()
                }
            }
        }
    }

    private fun navigateToPolicyScreen() {
        val action = StartFragmentDirections.actionStartScreenToPolicyInfoScreen()
        navigate(R.id.startScreen, action)
    }

    private fun navigateToPreviewTrainingScreen(projectId: Int) {
        // The navigation argument is a Long, while the effect carries an Int id.
        val action = StartFragmentDirections.actionStartScreenToPreviewTrainingScreen(projectId.toLong())
        navigate(R.id.startScreen, action)
    }

    private fun observeStartEffect() {
        // The flow is collected only while the lifecycle is at least STARTED and stops when the
        // view lifecycle scope is cancelled. Effects arriving while stopped are not handled here.
        startViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderStartViewEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeStartState() {
        startViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderStartState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onShowDrawScreen(projectId: Long) {
        val action = StartFragmentDirections.actionStartScreenToDrawScreen(projectId)
        navigate(R.id.startScreen, action)
    }

    /**
     * Every ad lifecycle callback is forwarded to the view model; this fragment does no reporting
     * itself.
     */
    private fun onShowInterstitial() {
        adManagerAndroid.checkShowInterstitial(
            activity = requireActivity(),
            onAdTrig = startViewModel.event::onSendAdIntTrig,
            onAdStart = startViewModel.event::onSendAdIntStart,
            onAdShow = startViewModel.event::onSendAdIntShow,
            onAdFail = startViewModel.event::onSendAdIntFail,
            onPaid = startViewModel.event::onSendAdIntPaid,
        )
    }

    private fun onShowProjectSettingsScreen(projectId: Long) {
        val action = StartFragmentDirections.actionStartScreenToProjectVideoSettings(
            projectId = projectId
        )
        navigate(R.id.startScreen, action)
    }

    private fun onShowReward() {
        adManagerAndroid.checkShowRewardedVideo(
            activity = requireActivity(),
            onAdStart = startViewModel.event::onSendAdRewStart,
            onAdShow = startViewModel.event::onSendAdRewShow,
            onAdFail = startViewModel.event::onSendAdRewFail,
            onPaid = startViewModel.event::onSendAdRewPaid,
        )
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.startScreen, R.id.action_global_sale_reward)
    }

    private fun onShowShareScreen(projectId: Long) {
        val action = StartFragmentDirections.actionStartScreenToShareScreen(projectId)
        navigate(R.id.startScreen, action)
    }

    private fun onShowShareVideoScreen(projectId: Long) {
        val action = StartFragmentDirections.actionStartScreenToShareVideoScreen(projectId)
        navigate(R.id.startScreen, action)
    }

    private fun renderStartState(startState: StartState) {
        // The colors are resolved on every render. requireContext throws if the fragment is
        // detached, which cannot happen while collection is active.
        val accent = ContextCompat.getColor(
            requireContext(),
            R.color.accent
        )
        val iconDraw = ContextCompat.getColor(
            requireContext(),
            R.color.icon_draw
        )
        // Training mode gives the training button the accent tint and the active background, and
        // dims the projects button. The projects mode is the mirror image.
        if (startState.isTrainingMode) {
            binding?.txtTitle?.text = getString(R.string.training)
            setBottomButtons(
                projectColor = iconDraw,
                trainingColor = accent,
                projectBackground = R.drawable.bg_casual_bottom_panel,
                trainingBackground = R.drawable.bg_active_bottom_panel
            )
        } else {
            binding?.txtTitle?.text = getString(R.string.projects)
            setBottomButtons(
                projectColor = accent,
                trainingColor = iconDraw,
                projectBackground = R.drawable.bg_active_bottom_panel,
                trainingBackground = R.drawable.bg_casual_bottom_panel
            )
        }
        updateList(startState.listOfProjects)
        // The two flags differ. btnVip and its divider follow isAdsFreeByMoney, while
        // btnTurnOffAds follows isAdsFree, so ads can be off while the VIP button stays visible.
        binding?.btnVip?.visibility = if (startState.isAdsFreeByMoney) View.GONE else View.VISIBLE
        binding?.divider1?.visibility = if (startState.isAdsFreeByMoney) View.GONE else View.VISIBLE
        binding?.btnTurnOffAds?.visibility = if (startState.isAdsFree) View.GONE else View.VISIBLE
    }

    private fun renderStartViewEffect(startEffect: StartEffect) {
        when (startEffect) {
            is StartEffect.HidePopupTraining -> hidePopupTraining()
            is StartEffect.HideSettingsMenu -> hideSettingsMenu()
            is StartEffect.OnShowInterstitial -> onShowInterstitial()
            is StartEffect.OnShowRateDialog -> showRateDialog()
            is StartEffect.OnShowReward -> onShowReward()
            is StartEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is StartEffect.ShowBillingDialog -> showBillingDialog()
            is StartEffect.ShowNewProjectScreen -> showNewProjectScreen()
            is StartEffect.ShowPolicyInfoScreen -> navigateToPolicyScreen()
            is StartEffect.ShowPreviewTraining -> navigateToPreviewTrainingScreen(startEffect.projectId)
            is StartEffect.ShowSettingsMenu -> showSettingsView()
            is StartEffect.ShowTrainingPopup -> showTrainingPopup()
            is StartEffect.OnShowDrawScreen -> onShowDrawScreen(startEffect.projectId)
            is StartEffect.OnShowProjectSettingsScreen -> onShowProjectSettingsScreen(startEffect.projectId)
            is StartEffect.OnShowShareScreen -> onShowShareScreen(startEffect.projectId)
            is StartEffect.OnShowShareVideoScreen -> onShowShareVideoScreen(startEffect.projectId)
        }
    }

    private fun setBottomButtons(
        projectColor: Int,
        trainingColor: Int,
        projectBackground: Int,
        trainingBackground: Int
    ) {
        withBinding { binding ->
            ImageViewCompat.setImageTintList(binding.btnProjects, ColorStateList.valueOf(projectColor))
            ImageViewCompat.setImageTintList(binding.btnTraining, ColorStateList.valueOf(trainingColor))
            binding.btnProjects.setBackgroundResource(projectBackground)
            binding.btnTraining.setBackgroundResource(trainingBackground)
        }
    }

    private fun showBillingDialog() {
        // The settings menu is closed first so the billing flow does not open over it.
        hideSettingsMenu()
        billingManager.launchBillingFlow(requireActivity())
    }

    private fun showNewProjectScreen() {
        val action = StartFragmentDirections.actionStartScreenToNewVideoProject()
        navigate(R.id.startScreen, action)
    }

    private fun showRateDialog() {
        val action = StartFragmentDirections.actionStartScreenToRateDialog()
        navigate(R.id.startScreen, action)
    }

    private fun showSettingsView() {
        val animMove = AnimationUtils.loadAnimation(context, R.anim.up_down)
        val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        // The panel is made visible before its animations start so they play on a shown view. The
        // training popup is then closed so it does not stay open with the menu.
        binding?.layoutSettings?.visible()
        binding?.windowSettings?.startAnimation(animMove)
        binding?.backgroundSettings?.startAnimation(animFade)
        hidePopupTraining()
    }

    private fun showTrainingPopup() {
        withBinding { binding ->
            TransitionManager.beginDelayedTransition(binding.root)
            binding.trainingPopup.visible()
        }
    }

    private fun updateList(projects: List<Project>) {
        // The safe cast leaves adapter null if no ProjectListAdapter is attached. In that case the
        // list is not updated.
        val adapter = binding?.listProjects?.adapter as? ProjectListAdapter
        adapter?.apply {
            submitList(projects)
            registerAdapterDataObserver(adapterDataObserver())
        }
    }
}
