/*
 * Shows a grid of background choices for one project and forwards each button, list click and
 * lifecycle step to the view model as an event. The view model answers with effects, and this
 * fragment renders them: navigation, ads, the gallery or camera picker, or drawing a colour or
 * pattern bitmap and saving it to a path. The project id comes from the navigation arguments in
 * onViewCreated and is then used to load state. Each state emission replaces the adapter's list.
 * Gallery, camera and built-in pattern images all end on the crop screen with the same project id.
 */
package com.dalvabex.stickmandrawanimation.android.ui.background

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvabex.stickmandrawanimation.advertising.AdManagerAndroid
import com.dalvabex.stickmandrawanimation.android.R
import com.dalvabex.stickmandrawanimation.android.databinding.FragmentBackgroundChooseBinding
import com.dalvabex.stickmandrawanimation.android.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.android.util.createBackgroundFromPattern
import com.dalvabex.stickmandrawanimation.android.util.saveBitmapToFile
import com.dalvabex.stickmandrawanimation.model.Background
import com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose.BackgroundChooseEffect
import com.dalvabex.stickmandrawanimation.viewmodel.backgroundchoose.BackgroundChooseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class BackgroundChooseFragment : BaseBackStackFragment<FragmentBackgroundChooseBinding>() {

    /**
     * Null until onViewCreated reads the arguments and again after onDestroyView, so the launcher
     * callbacks and the colour picker do nothing in that gap.
     */
    private var projectId: Int? = null

    private val backgroundChooseViewModel by viewModel<BackgroundChooseViewModel>()
    private val adManagerAndroid: AdManagerAndroid by inject()

    /**
     * Points at capture.jpeg in the app cache dir, exposed as a content Uri through the
     * FileProvider authority. The camera writes the photo here, and the same Uri is later handed
     * to the crop screen. Being lazy, it is built once on first use and needs the fragment to be
     * attached.
     */
    private val imageUri: Uri by lazy {
        val file =
            File(requireActivity().application.cacheDir?.absolutePath + CAPTURE_JPEG)
        FileProvider.getUriForFile(requireContext(), PROVIDER, file)
    }

    /**
     * Read once; controls whether the camera button is shown at all and whether the scroll
     * listener may show it again.
     */
    private val isCameraExist: Boolean by lazy {
        requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    /**
     * Scrolling down (dy > 0) hides the floating buttons and scrolling up shows them. The
     * isOrWillBe checks avoid restarting an animation that is already running. The camera button
     * is only toggled when a camera exists, so scrolling up never reveals it on devices without
     * one.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding?.run {
                if (dy > 0 && fabColor.isOrWillBeShown) {
                    fabColor.hide()
                } else if (dy < 0 && fabColor.isOrWillBeHidden) {
                    fabColor.show()
                }
                if (dy > 0 && fabGallery.isOrWillBeShown) {
                    fabGallery.hide()
                } else if (dy < 0 && fabGallery.isOrWillBeHidden) {
                    fabGallery.show()
                }
                if (isCameraExist) {
                    if (dy > 0 && fabCamera.isOrWillBeShown) {
                        fabCamera.hide()
                    } else if (dy < 0 && fabCamera.isOrWillBeHidden) {
                        fabCamera.show()
                    }
                }
            }
        }
    }

    /**
     * Gallery result: the picked image's Uri comes back in the result intent's data. Nothing
     * happens if the user cancelled, no Uri came back, or projectId is null. Exceptions are only
     * printed.
     */
    private val resultImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    result.data?.data?.let { imageUri ->
                        projectId?.let { proId ->
                            navigateCropImageScreen(imageUri, proId)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * Camera result: the returned intent is ignored, because the photo was already written to
     * imageUri through EXTRA_OUTPUT.
     */
    private val resultCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    projectId?.let { proId ->
                        navigateCropImageScreen(imageUri, proId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * The base class handles the back press first, then the view model is told, as with the back
     * button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backgroundChooseViewModel.event.onClickBackButton()
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBackgroundChooseBinding = FragmentBackgroundChooseBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onDestroyView() {
        projectId = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Asks the view model to save its state each time the fragment stops.
        backgroundChooseViewModel.event.onSaveState()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initAdapter()
        observeBackgroundChooseEffect()
        observeBackgroundChooseState()
        // The argument is narrowed to Int here and widened again with toLong whenever it is passed
        // on, so 7L becomes 7 and then 7L again. Loading starts only after both flows are being
        // collected.
        projectId = BackgroundChooseFragmentArgs.fromBundle(requireArguments()).projectId.toInt()
        projectId?.let { proId -> backgroundChooseViewModel.event.onLoadState(proId) }
    }

    private fun initAdapter() {
        binding?.listBackground?.run {
            setHasFixedSize(true)
            // Two columns in portrait, three in any other orientation.
            layoutManager = if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                GridLayoutManager(context, TWO_SPAN_COUNT)
            } else {
                GridLayoutManager(context, THREE_SPAN_COUNT)
            }
            // List clicks go straight to the view model's onClickBackground, not through its event
            // object.
            adapter = BackgroundListAdapter(backgroundChooseViewModel::onClickBackground)
            addOnScrollListener(scrollListener)
        }
    }

    private fun initViews() {
        binding?.run {
            fabColor.setOnClickListener {
                backgroundChooseViewModel.event.onClickColorButton()
            }
            fabGallery.setOnClickListener {
                backgroundChooseViewModel.event.onClickGalleryButton()
            }
            fabCamera.setOnClickListener {
                backgroundChooseViewModel.event.onClickCameraButton()
            }
            btnBack.setOnClickListener {
                backgroundChooseViewModel.event.onClickBackButton()
            }
            // Hides the camera button on devices without a camera; the scroll listener keeps it
            // hidden.
            fabCamera.isVisible = isCameraExist
        }
    }

    /**
     * Shared by the gallery, camera and built-in pattern paths; the crop screen receives the image
     * Uri and the project id as a Long.
     */
    private fun navigateCropImageScreen(image: Uri, projectId: Int) {
        val action =
            BackgroundChooseFragmentDirections.actionBackgroundChooseScreenToCropImageScreen(
                image,
                projectId.toLong()
            )
        navigate(R.id.backgroundChooseScreen, action)
    }

    /**
     * Effects are collected only while the lifecycle is at least STARTED, in the view's lifecycle
     * scope, so collection ends when the view is destroyed.
     */
    private fun observeBackgroundChooseEffect() {
        backgroundChooseViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderBackgroundChooseViewEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeBackgroundChooseState() {
        // Every state emission replaces the whole list shown in the grid.
        backgroundChooseViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { state -> updateList(state.backgrounds) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    /**
     * Builds a bitmap of the requested size filled with the chosen colour and saves it to
     * backgroundPath. Only a successful save asks the view model to navigate back; a failed save
     * leaves the screen as it is. The coroutine runs in the fragment's scope, not the view's.
     */
    private fun onSaveBackgroundColor(it: BackgroundChooseEffect.SaveBackgroundColor) {
        lifecycleScope.launch {
            val bitmap = createBackgroundBitmapByColor(
                width = it.width,
                height = it.height,
                colorBackground = it.colorBackground
            )
            val isSuccess = saveBitmapToFile(bitmap, requireContext(), it.backgroundPath)
            if (isSuccess) {
                backgroundChooseViewModel.event.onRenderBackNavigation()
            }
        }
    }

    /**
     * Resolves the pattern's drawable name to a resource id, builds a bitmap of the requested size
     * from it, and saves it like the colour case. getIdentifier returns 0 when no drawable has
     * that name. The context is taken before the coroutine starts.
     */
    private fun onSaveBackgroundPattern(it: BackgroundChooseEffect.SaveBackgroundPattern) {
        val context = requireContext()
        lifecycleScope.launch {
            val backgroundImage = context.run {
                resources.getIdentifier(
                    it.backgroundImage,
                    "drawable",
                    packageName
                )
            }
            val bitmap = createBackgroundFromPattern(
                context,
                it.width,
                it.height,
                backgroundImage
            )
            val isSuccess = saveBitmapToFile(bitmap, requireContext(), it.backgroundPath)
            if (isSuccess) {
                backgroundChooseViewModel.event.onRenderBackNavigation()
            }
        }
    }

    private fun onShowColorPickerDialog() {
        projectId?.let { proId ->
            val directions =
                BackgroundChooseFragmentDirections.actionBackgroundChooseScreenToColorPickerDialog(
                    proId.toLong()
                )
            navigate(R.id.backgroundChooseScreen, directions)
        }
    }

    /**
     * A built-in pattern is turned into an android.resource Uri, so the crop screen can open it
     * like a gallery or camera image.
     */
    private fun onShowCropImageScreen(it: BackgroundChooseEffect.ShowCropImageScreen) {
        val context = requireContext()
        val backgroundImage = context.run {
            resources.getIdentifier(
                it.backgroundImage,
                "drawable",
                packageName
            )
        }
        val imageUri = context.resourceUri(backgroundImage)
        navigateCropImageScreen(imageUri, it.projectId)
    }

    private fun onShowInterstitial() {
        // Each callback reports one step of the interstitial ad back to the view model.
        adManagerAndroid.checkShowInterstitial(
            activity = requireActivity(),
            trigger = backgroundChooseViewModel.event::onSendAdIntTrig,
            start = backgroundChooseViewModel.event::onSendAdIntStart,
            show = backgroundChooseViewModel.event::onSendAdIntShow,
            failed = backgroundChooseViewModel.event::onSendAdIntFail,
            paid = backgroundChooseViewModel.event::onSendAdIntPaid
        )
    }

    private fun onShowSaleRewardDialog() {
        navigate(R.id.backgroundChooseScreen, R.id.action_global_sale_reward)
    }

    private fun openCameraInterface() {
        // EXTRA_OUTPUT makes the camera app write the full-size photo to the cache file behind
        // imageUri.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        resultCameraLauncher.launch(intent)
    }

    private fun pickFromGallery() {
        try {
            val intentPick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intentPick.run {
                type = IMAGE_TYPE
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(FORMAT_JPEG, FORMAT_PNG, FORMAT_JPG))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            resultImageLauncher.launch(intentPick)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * An exhaustive when over the effect types; each effect maps to exactly one handler.
     */
    private fun renderBackgroundChooseViewEffect(backgroundChooseEffect: BackgroundChooseEffect) =
        when (backgroundChooseEffect) {
            is BackgroundChooseEffect.OnPopBackStack -> onPopBackStack()
            is BackgroundChooseEffect.OnShowInterstitial -> onShowInterstitial()
            is BackgroundChooseEffect.OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is BackgroundChooseEffect.ShowColorPickerDialog -> onShowColorPickerDialog()
            is BackgroundChooseEffect.ShowGalleryImage -> pickFromGallery()
            is BackgroundChooseEffect.OpenCamera -> openCameraInterface()
            is BackgroundChooseEffect.ShowRewardAds -> showRewardAds()
            is BackgroundChooseEffect.SaveBackgroundColor -> onSaveBackgroundColor(
                backgroundChooseEffect
            )
            is BackgroundChooseEffect.SaveBackgroundPattern -> onSaveBackgroundPattern(
                backgroundChooseEffect
            )
            is BackgroundChooseEffect.ShowCropImageScreen -> onShowCropImageScreen(
                backgroundChooseEffect
            )
        }

    private fun Context.resourceUri(resourceId: Int) = with(resources) {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(resourceId))
            .appendPath(getResourceTypeName(resourceId))
            .appendPath(getResourceEntryName(resourceId))
            .build()
    }

    private fun showRewardAds() {
        // Same callback pattern as the interstitial, for rewarded video, but without a trigger
        // callback.
        adManagerAndroid.checkShowRewardedVideo(
            activity = requireActivity(),
            start = backgroundChooseViewModel.event::onSendAdRewStart,
            show = backgroundChooseViewModel.event::onSendAdRewShow,
            failed = backgroundChooseViewModel.event::onSendAdRewFail,
            paid = backgroundChooseViewModel.event::onSendAdRewPaid
        )
    }

    /**
     * Needs initAdapter to have set the adapter before the first state arrives, because the
     * adapter is cast straight to BackgroundListAdapter.
     */
    private fun updateList(backgrounds: List<Background>) {
        (binding?.listBackground?.adapter as BackgroundListAdapter).submitList(backgrounds)
    }

    private companion object {
        /**
         * Must match the FileProvider authority declared for the app, or getUriForFile fails.
         */
        const val PROVIDER = "com.dalvabex.stickmandrawanimation.provider"
        /**
         * Appended directly to the cache dir path, so it carries its own leading slash.
         */
        const val CAPTURE_JPEG = "/capture.jpeg"
        const val TWO_SPAN_COUNT = 2
        const val THREE_SPAN_COUNT = 3
        const val IMAGE_TYPE = "image/*"
        const val FORMAT_JPEG = "image/jpeg"
        const val FORMAT_PNG = "image/png"
        const val FORMAT_JPG = "image/jpg"
    }
}
