/*
 * Builds the start screen: buttons hand fixed destinations to navigationViewModel, a grid lists
 * project files from projectViewModel, and first-start, rate and start popups appear depending on
 * view-model values and preferences. Picking a project passes its path to the activity-scoped
 * SharedViewModel and resets animation values before the editor destination is given. Callbacks
 * tied to viewLifecycleOwner copy non-null animation view and time values into SharedViewModel
 * parameters under fixed keys. The binding is null before onCreateView and after onDestroy, so
 * views are reached through safe calls.
 */
package com.dalvabex.stickmandrawanimation.ui

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.MainActivity
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentStartBinding
import com.dalvabex.stickmandrawanimation.utils.preferences
import e3.SharedViewModel
import g3.BaseFragment
import g3.ProjectViewModel
import g3.StartViewModel
import h3.ProjectListAdapter
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import t2.ScreenState

class StartScreen : BaseFragment(R.layout.fragment_start) {

    /**
     * startViewModel and projectViewModel belong to this fragment, while sharedViewModel is the
     * instance held by the hosting activity.
     */
    val startViewModel: StartViewModel by viewModels()
    val projectViewModel: ProjectViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    private var binding: FragmentStartBinding? = null
    private var adapter: ProjectListAdapter? = null

    /**
     * These are getters, so each access loads a new Animation; every playIntroAnimation call
     * attaches its listener to fresh instances.
     */
    private val introAnimationUpper: Animation get() = AnimationUtils.loadAnimation(context, R.anim.down_up)
    private val introAnimationFadeOut: Animation get() = AnimationUtils.loadAnimation(context, R.anim.fade_out)

    /**
     * The slide on introLayout and the fade on introImage start together, but only the slide's end
     * hides introView.
     */
    fun playIntroAnimation() {
        val anim = introAnimationUpper
        val fadeOut = introAnimationFadeOut

        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding?.introView?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        binding?.introLayout?.startAnimation(anim)
        binding?.introImage?.startAnimation(fadeOut)
    }

    /**
     * Returns quietly when the binding or hintView is missing, and leaves an already hidden hint
     * alone.
     */
    fun hideHint() {
        val hintView = binding?.hintView ?: return
        if (hintView.visibility == View.VISIBLE) {
            binding?.hintView?.visibility = View.GONE
        }
    }

    // Navigation can fail while the screen is not ready yet; retry after a short pause while attached.
    suspend fun navigateToNewProjectScreen() {
        // Only IllegalStateException is caught; each retry waits 500 ms and recurses, so attempts
        // continue while activity is non-null, and once detached the last exception is printed
        // rather than rethrown.
        try {
            navigationViewModel.destination.j(SplashViewModel.SplashDestination.NEW_PROJECT)
        } catch (e: IllegalStateException) {
            delay(500)
            if (activity != null) {
                navigateToNewProjectScreen()
            } else {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching to container because the fragment framework adds
        // the returned root; the !! below holds since binding was just set.
        binding = FragmentStartBinding.bind(inflater.inflate(R.layout.fragment_start, container, false))
        return binding!!.root
    }

    /**
     * After this, safe calls such as the one in the intro animation's end listener find no binding
     * and do nothing.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button gives one fixed destination; button4, button6 and button7 pick the human,
        // animal and characters editors, and buttonNoOp has an empty listener.
        binding?.button0?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.PHOTO) }
        binding?.button1?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.CAMERA) }
        binding?.button2?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.LIVE_DRAW) }
        binding?.hintView?.setOnClickListener { hideHint() }
        binding?.button4?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.EDITOR_HUMAN) }
        binding?.introView?.setOnClickListener { playIntroAnimation() }
        binding?.buttonNoOp?.setOnClickListener { }
        binding?.button6?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.EDITOR_ANIMAL) }
        binding?.button7?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.EDITOR_CHARACTERS) }
        binding?.button8?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.ANIMATE) }
        binding?.button9?.setOnClickListener { navigationViewModel.destination.j(SplashViewModel.SplashDestination.EXPORT_PROJECTS) }

        // Everything in this block needs the binding; screen supplies the context for the language
        // dialog.
        binding?.also { screen ->
            projectViewModel.projects.e(viewLifecycleOwner) { projects ->
                val newAdapter = createAdapter(projects)
                adapter = newAdapter
                setupRecyclerView(newAdapter)
            }

            // Null values are skipped, so only non-null view and time values reach the
            // animation_view and animation_time parameters.
            animationViewModel.animationView.e(viewLifecycleOwner) { time -> if (time != null) sharedViewModel.parameters.j(Pair("animation_view", time)) }
            animationViewModel.animationTime.e(viewLifecycleOwner) { time -> if (time != null) sharedViewModel.parameters.j(Pair("animation_time", time)) }

            // False is given here before the callback below is set up, and both dialog buttons
            // give false too; LANGUAGE is chosen from the flag only when that callback receives
            // true.
            startViewModel.isLanguageMenuStarted.j(false)
            startViewModel.isFirstStart.e(viewLifecycleOwner) { isFirstStart ->
                if (isFirstStart) {
                    val adb = AlertDialog.Builder(screen.root.context)
                    adb.setTitle(R.string.alert_language_title)
                    adb.setMessage(R.string.alert_language_message)
                    // The negative button leaves isLanguageMenuStarted false and stays on this
                    // screen; the positive button navigates directly and leaves the flag
                    // false.
                    adb.setNegativeButton(R.string.alert_language_no) { _, _ ->
                        startViewModel.isLanguageMenuStarted.j(false)
                    }
                    adb.setPositiveButton(R.string.alert_language_yes) { _, _ ->
                        startViewModel.isLanguageMenuStarted.j(false)
                        navigationViewModel.destination.j(SplashViewModel.SplashDestination.LANGUAGE)
                    }
                    adb.show()
                }
            }
            startViewModel.isLanguageMenuStarted.e(viewLifecycleOwner) { isLanguageMenuStarted ->
                if (isLanguageMenuStarted) {
                    navigationViewModel.destination.j(SplashViewModel.SplashDestination.LANGUAGE)
                }
            }
        }

        ScreenState.currentScreen = "Start"

        // The rate dialog needs show_rate true, the default when unset, and id_project above 0:
        // for example id_project 3 shows it after 5000 ms, while 0 or an unset key shows nothing.
        val isShowRate = preferences.getBoolean("show_rate", true)
        if (isShowRate) {
            val idProject = preferences.getInt("id_project", 0)
            if (idProject > 0) {
                lifecycleScope.launch {
                    delay(5000)
                    // The dialog has only an OK button, and nothing here writes show_rate, so the
                    // same check runs on each view creation.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.rate_app)
                        .setNegativeButton("OK", null)
                        .show()
                }
            }
        }

        binding?.also { screen ->
            if (preferences.getBoolean("popup_start", true)) {
                lifecycleScope.i {
                    // The pause comes before building the dialog, which calls requireContext and
                    // therefore needs the fragment attached at that moment.
                    delay(200)

                    val mainBuilder = AlertDialog.Builder(requireContext())
                    val inflater = LayoutInflater.from(requireContext())
                    // startAlert serves only as parent for layout parameters; the inflated layout
                    // is not attached to it and goes into the dialog through setView.
                    val layout = inflater.inflate(R.layout.alert_layout, screen.startAlert, false)
                    val view = layout.findViewById<View>(R.id.alertView)

                    mainBuilder.setView(layout)

                    (view as VideoView).setVideoPath("android.resource://${requireContext().packageName}/${R.raw.photo_finish}")
                    // The view is cast to VideoView and given the raw resource photo_finish from
                    // this package; looping is switched on once the player is prepared.
                    view.setOnPreparedListener { mp -> mp.isLooping = true }

                    mainBuilder.setTitle(R.string.start_popup_title)
                    mainBuilder.setMessage(R.string.start_popup_text)

                    mainBuilder.setNegativeButton(R.string.start_popup_close) { _: DialogInterface?, _: Int ->
                        preferences.edit().putBoolean("popup_start", false).apply()
                    }
                    mainBuilder.setPositiveButton(R.string.start_popup_close) { _: DialogInterface?, _: Int -> }

                    mainBuilder.show()
                }
            }
        }

        // The cast throws ClassCastException if the fragment sits in any activity other than
        // MainActivity.
        val activity = requireActivity() as MainActivity
        // A null ad counts the same as one whose isReady() is false, and either leads to the
        // adEvent call below with the activity as owner and an empty lambda.
        val isShowAd = activity.adsViewModel.ad?.isReady() ?: false
        if (!isShowAd) {
            activity.mainViewModel.adEvent.e(activity) { }
        }
    }

    /**
     * The click lambda finds the clicked file in the same list the adapter was built from; a file
     * not in list gives index -1, and list[-1] throws.
     */
    private fun createAdapter(list: List<File>): ProjectListAdapter =
        ProjectListAdapter(requireContext(), list, projectViewModel.selection) {
            val sharedViewModel = sharedViewModel
            val viewModel = animationViewModel
            val index = list.indexOf(it)

            sharedViewModel.parameters.j(Pair("project_path", list[index].path))

            // Time 0 and view null are given before the EDITOR destination, after project_path has
            // been passed on.
            viewModel.animationTime.j(0)
            viewModel.animationView.j(null)

            navigationViewModel.destination.j(SplashViewModel.SplashDestination.EDITOR)
        }

    /**
     * Portrait gets 2 columns and any other orientation 3; every call sets a new
     * GridLayoutManager, using the RecyclerView's own resources and context.
     */
    private fun setupRecyclerView(adapter: RecyclerView.Adapter<*>) {
        binding?.recyclerView?.run {
            layoutManager =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    GridLayoutManager(context, 2)
                else
                    GridLayoutManager(context, 3)
            this.adapter = adapter
        }
    }

    companion object
}
