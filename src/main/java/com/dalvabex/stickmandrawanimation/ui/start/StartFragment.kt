/*
 * Runs the start screen, where a bottom tab switches between a list of projects and a Compose
 * lessons map, and settings and level panels slide in and out. Each click goes to StartViewModel's
 * event object; the fragment collects the view model's state and effect flows. Each StartState
 * redraws the whole screen, and each StartEffect becomes a navigation, panel animation, ad,
 * billing or file-writing action. State is saved on every view teardown and loaded again on every
 * resume. Views are reached through the nullable binding, so calls made while there is no view do
 * nothing.
 */
package com.dalvabex.stickmandrawanimation.ui.start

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
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.core.ad.util.gone
import com.dalvabex.stickmandrawanimation.core.ad.util.visible
import com.dalvabex.stickmandrawanimation.core.billing.BillingManager
import com.dalvabex.stickmandrawanimation.core.billing.BillingManagerImpl
import com.dalvabex.stickmandrawanimation.databinding.FragmentStartBinding
import com.dalvabex.stickmandrawanimation.domain.common.models.Project
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.StartEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.StartState
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.StartViewModel
import com.dalvabex.stickmandrawanimation.shared.viewmodel.start.TabState
import com.dalvabex.stickmandrawanimation.ui.base.BaseFragment
import com.dalvabex.stickmandrawanimation.ui.duo_screen.DuoScreen
import com.dalvabex.stickmandrawanimation.ui.start.adapter.ProjectListAdapter
import com.dalvabex.stickmandrawanimation.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.util.createFolder
import com.dalvabex.stickmandrawanimation.util.onAnimationEnd
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.util.widthProject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps no screen state of its own: every value shown comes from a StartState, and every reaction
 * to input comes back as an effect or a new state.
 */
class StartFragment : BaseFragment<FragmentStartBinding>() {

    /**
     * Koin view model owned by this fragment, so it outlives view recreation and keeps the state
     * that the flows below replay.
     */
    private val startViewModel: StartViewModel by viewModel()

    /**
     * Both are resolved lazily by Koin on first use, not at construction.
     */
    private val adEngine: AdEngine by inject()
    private val billingManager: BillingManager by inject()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStartBinding {
        return FragmentStartBinding.inflate(inflater, container, false)
    }

    /**
     * Pairs with onLoadState in onResume: state saved when the view is torn down is read back the
     * next time the screen resumes.
     */
    override fun onDestroyView() {
        startViewModel.event.onSaveState()
        super.onDestroyView()
    }

    /**
     * Runs on every resume, including returns from the draw, share and dialog screens, so changes
     * made there show up here.
     */
    override fun onResume() {
        super.onResume()
        startViewModel.event.onLoadState()
    }

    /**
     * Listeners and the adapter are set up before collection starts, so the first rendered state
     * already finds a ProjectListAdapter for updateList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initRecyclerView()
        observeStartEffect()
        observeStartState()
    }

    /**
     * Builds a new observer on each call; only insertions are handled, and the other change
     * callbacks keep their default behaviour.
     */
    private fun adapterDataObserver() = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding?.let { binding ->
                val layoutManager = binding.listProjects.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // Keep the list pinned to the top when items are inserted while it is scrolled to the start
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        // If the list shows item 0 and a project is inserted at position 0,
                        // RecyclerView keeps the old first item anchored and the new one lands
                        // above the screen; scrolling to 0 brings it into view.
                        layoutManager.scrollToPosition(0)
                    } else {
                        super.onItemRangeInserted(positionStart, itemCount)
                    }
                }
            }
        }
    }

    /**
     * The panel is hidden only when the slide ends, so it stays visible while it animates out; the
     * background fade runs alongside the slide.
     */
    private fun hideSettingsMenu() {
        val animMove = AnimationUtils.loadAnimation(context, R.anim.down_up)
        val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animMove.onAnimationEnd {
            binding?.layoutSettings?.gone()
        }
        binding?.windowSettings?.startAnimation(animMove)
        binding?.backgroundSettings?.startAnimation(animFade)
    }

    /**
     * Same hide pattern as the settings panel, applied to the level panel's window and background.
     */
    private fun hideLevelMenu() {
        val animMove = AnimationUtils.loadAnimation(context, R.anim.down_up)
        val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animMove.onAnimationEnd {
            binding?.layoutLevel?.gone()
        }
        binding?.windowLevel?.startAnimation(animMove)
        binding?.backgroundLevel?.startAnimation(animFade)
    }

    /**
     * Most adapter callbacks are bound straight to view model events; only new-project creation
     * goes through the fragment, because it needs a resource string and the project width.
     */
    private fun initRecyclerView() {
        binding?.listProjects?.adapter = ProjectListAdapter(
            onCreateNewProject = ::onCreateNewProject,
            onItemClick = startViewModel.event::onClickItemProject,
            onLongClickProject = startViewModel.event::onLongClickProject,
            onSettingsProjectClick = startViewModel.event::onSettingsProjectClick,
            onClickEditProject = startViewModel.event::onClickEditProject,
            onClickShareGifProject = startViewModel.event::onClickShareGifProject,
            onClickCopyProject = startViewModel.event::onClickCopyProject,
            onClickDeleteProject = startViewModel.event::onClickDeleteProject
        ).apply {
            // Registered once per view creation, on an adapter that is also created once per view.
            registerAdapterDataObserver(adapterDataObserver())
        }
    }

    /**
     * The default name comes from resources, so it follows the device language; the width comes
     * from the shared widthProject value.
     */
    private fun onCreateNewProject() {
        startViewModel.event.onClickNewProjectMain(
            name = getString(R.string.my_project),
            width = widthProject
        )
    }

    /**
     * No listener here navigates or changes views directly; every click only reports an event, and
     * the visible result arrives later as state or an effect.
     */
    private fun initViews() {
        binding?.run {
            btnSettings.setOnClickListener {
                startViewModel.event.onClickSettingsButton()
            }
            layoutSettings.setOnClickListener {
                startViewModel.event.onClickLayoutSettings()
            }
            btnLevel.setOnClickListener {
                startViewModel.event.onClickLevelButton()
            }
            layoutLevel.setOnClickListener {
                startViewModel.event.onClickLayoutLevel()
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
            btnProjects.setOnClickListener {
                startViewModel.event.onClickProjectsButton()
            }
            btnLessons.setOnClickListener {
                startViewModel.event.onClickLessonsButton()
            }
            btnTurnOffAds.setOnClickListener {
                startViewModel.event.onClickTurnOffAdsButton()
            }
            layoutGenerationError.btnOk.setOnClickListener {
                startViewModel.event.onClickBtnOkServerError()
            }
            // Hosts the Compose lessons map; renderStartState decides whether it is visible.
            duoView.setContent { DuoScreen() }
        }
    }

    /**
     * Every navigation in this file passes R.id.startScreen together with the action or action id.
     */
    private fun navigateToPolicyScreen() {
        val action = StartFragmentDirections.actionStartScreenToPolicyInfoScreen()
        navigate(R.id.startScreen, action)
    }

    /**
     * flowWithLifecycle uses the fragment lifecycle with its default STARTED state, so effects are
     * handled only while the screen is started; launchIn on the view's scope stops collection when
     * the view is destroyed.
     */
    private fun observeStartEffect() {
        startViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach { renderStartViewEffect(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Same collection setup as for effects; each emitted state redraws every bound view and the
     * list.
     */
    private fun observeStartState() {
        startViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { renderStartState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onShowDrawScreen() {
        val action = StartFragmentDirections.actionStartScreenToDrawScreen()
        navigate(R.id.startScreen, action)
    }

    /**
     * Hands the engine the activity and six event callbacks, so each interstitial stage, from
     * trigger to paid or all failed, is reported back to the view model.
     */
    private fun onShowInterstitial() {
        adEngine.checkShowInterstitial(
            requireActivity(),
            startViewModel.event::onSendAdIntTrig,
            startViewModel.event::onSendAdIntStart,
            startViewModel.event::onSendAdIntShow,
            startViewModel.event::onSendAdIntFail,
            startViewModel.event::onSendAdIntPaid,
            startViewModel.event::onSendAllAdIntFailed,
        )
    }

    private fun onShowProjectSettingsScreen() {
        val action = StartFragmentDirections.actionStartScreenToProjectVideoSettings()
        navigate(R.id.startScreen, action)
    }

    /**
     * The rewarded video reports four stages back to the view model: start, show, fail and paid.
     */
    private fun onShowReward() {
        adEngine.checkShowRewardedVideo(
            requireActivity(),
            startViewModel.event::onSendAdRewStart,
            startViewModel.event::onSendAdRewShow,
            startViewModel.event::onSendAdRewFail,
            startViewModel.event::onSendAdRewPaid,
        )
    }

    /**
     * Uses a global action id instead of a generated direction, unlike the other navigations here.
     */
    private fun onShowSaleRewardDialog() {
        navigate(R.id.startScreen, R.id.action_global_sale_reward)
    }

    private fun onShowShareScreen() {
        val action = StartFragmentDirections.actionStartScreenToShareScreen()
        navigate(R.id.startScreen, action)
    }

    private fun onShowShareVideoScreen() {
        val action = StartFragmentDirections.actionStartScreenToShareVideoScreen()
        navigate(R.id.startScreen, action)
    }

    /**
     * Sets every view from the given state on each call, so rendering the same state twice gives
     * the same screen.
     */
    private fun renderStartState(startState: StartState) {
        val accent = ContextCompat.getColor(requireContext(), R.color.accent)
        val iconDraw = ContextCompat.getColor(requireContext(), R.color.icon_draw)
        // The lessons tab shows the lessons map and gives its button the accent tint and the
        // active background; the projects tab shows the list. Each is the mirror of the other.
        val isLessons = startState.tabState is TabState.Lessons
        binding?.run {
            duoView.isVisible = isLessons
            listProjects.isVisible = !isLessons
            txtTitle.text = getString(if (isLessons) R.string.training else R.string.projects)
            ImageViewCompat.setImageTintList(
                btnProjectsImage, ColorStateList.valueOf(if (isLessons) iconDraw else accent)
            )
            ImageViewCompat.setImageTintList(
                btnLessonsImage, ColorStateList.valueOf(if (isLessons) accent else iconDraw)
            )
            btnProjects.setBackgroundResource(
                if (isLessons) R.drawable.bg_casual_bottom_panel else R.drawable.bg_active_bottom_panel
            )
            btnLessons.setBackgroundResource(
                if (isLessons) R.drawable.bg_active_bottom_panel else R.drawable.bg_casual_bottom_panel
            )
            // btnVip and its divider follow isExistBilling, while btnTurnOffAds follows isAdsFree,
            // so ads can be off while the VIP button stays visible.
            btnVip.isVisible = startState.isExistBilling
            divider1.isVisible = startState.isExistBilling
            btnTurnOffAds.isVisible = !startState.isAdsFree
            // The progress indicator and its layout both follow isLoading, so they always appear
            // and disappear together.
            saveProgress.isVisible = startState.isLoading
            layoutSave.isVisible = startState.isLoading
            layoutGenerationError.root.isVisible = startState.isShowingServerError
            // The current level is shown both in the level panel and in the top bar.
            levelCurrentText.text = startState.currentLevel.toString()
            levelCurrentTopBarText.text = startState.currentLevel.toString()
            levelNextText.text = startState.nextLevel.toString()
            level.progress = startState.progressLevel.toInt()
        }
        // Goes through updateList, which does nothing if there is no binding or the adapter is not
        // a ProjectListAdapter.
        updateList(startState.projects)
    }

    /**
     * Runs on the main thread, because collection is launched in a lifecycle scope;
     * OnShowLessonTooltip is the only effect with no action here.
     */
    private fun renderStartViewEffect(startEffect: StartEffect) {
        when (startEffect) {
            // The lessons map shows the tooltip itself.
            is StartEffect.OnShowLessonTooltip -> Unit
            is StartEffect.SaveBackgroundColor -> saveBackgroundColor(startEffect)
            is StartEffect.HideSettingsMenu -> hideSettingsMenu()
            is StartEffect.HideLevelMenu -> hideLevelMenu()
            is StartEffect.OnShowInterstitial -> onShowInterstitial()
            is StartEffect.OnShowRateDialog -> showRateDialog()
            is StartEffect.OnShowReward -> onShowReward()
            is StartEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is StartEffect.OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
            is StartEffect.OnShowDeleteScreen -> onShowDeleteScreen()
            is StartEffect.ShowBillingDialog -> showBillingDialog()
            is StartEffect.ShowNewProjectScreen -> showNewProjectScreen()
            is StartEffect.ShowPolicyInfoScreen -> navigateToPolicyScreen()
            is StartEffect.ShowSettingsMenu -> showSettingsView()
            is StartEffect.ShowLevelMenu -> showLevelView()
            is StartEffect.OnShowDrawScreen -> onShowDrawScreen()
            is StartEffect.OnShowProjectSettingsScreen -> onShowProjectSettingsScreen()
            is StartEffect.OnShowShareScreen -> onShowShareScreen()
            is StartEffect.OnShowShareVideoScreen -> onShowShareVideoScreen()
        }
    }

    /**
     * Saves the new lesson's background, then lets the view model open the draw screen.
     */
    private fun saveBackgroundColor(effect: StartEffect.SaveBackgroundColor) {
        // Launched in the fragment's lifecycleScope, not the view's, so this work is tied to the
        // fragment and not cancelled by a view teardown alone.
        lifecycleScope.launch {
            with(effect) {
                // Project paths are relative to the app's files folder.
                createFolder(requireContext().filesDir.absolutePath + pathFolderFrame)
                // width, height, colorBackground and backgroundPath are read from the effect
                // through the surrounding with block.
                val bitmap = createBackgroundBitmapByColor(width, height, colorBackground)
                bitmap.saveBitmapToFile(requireContext(), backgroundPath)
            }
            // Called only after the folder and bitmap steps return, so the draw screen is opened
            // after the background has been written.
            startViewModel.event.onShowLessonDrawScreen()
        }
    }

    private fun onShowDeleteScreen() {
        navigate(R.id.startScreen, StartFragmentDirections.actionDelete())
    }

    private fun onShowNewFramesThanksDialog() {
        navigate(R.id.startScreen, StartFragmentDirections.actionNewFramesThanks())
    }

    /**
     * The settings panel is hidden first, because the billing button is reached from that panel.
     */
    private fun showBillingDialog() {
        hideSettingsMenu()
        (billingManager as? BillingManagerImpl)?.billingHandler = startViewModel
        // billingHandler is assigned only when the manager is a BillingManagerImpl, and it is
        // reassigned on each call so the current view model receives the results; other
        // implementations launch the flow without it.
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

    /**
     * Mirror of hideSettingsMenu: the panel is shown first, then the window slides down (up_down)
     * while the background fades in.
     */
    private fun showSettingsView() {
        val animMove = AnimationUtils.loadAnimation(context, R.anim.up_down)
        val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        // The panel is made visible before its animations start so they play on a shown view.
        binding?.layoutSettings?.visible()
        binding?.windowSettings?.startAnimation(animMove)
        binding?.backgroundSettings?.startAnimation(animFade)
    }

    /**
     * Same show pattern as showSettingsView, applied to the level panel's window and background.
     */
    private fun showLevelView() {
        val animMove = AnimationUtils.loadAnimation(context, R.anim.up_down)
        val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        binding?.layoutLevel?.visible()
        binding?.windowLevel?.startAnimation(animMove)
        binding?.backgroundLevel?.startAnimation(animFade)
    }

    /**
     * The safe cast and safe calls make this a no-op when there is no binding or the adapter has
     * another type; projects inserted at the top trigger the observer from adapterDataObserver.
     */
    private fun updateList(projects: List<Project>) {
        val adapter = binding?.listProjects?.adapter as? ProjectListAdapter
        adapter?.apply {
            submitList(projects)
        }
    }
}
