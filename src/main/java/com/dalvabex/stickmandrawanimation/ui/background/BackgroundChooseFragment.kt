/*
 * The fragment shows a grid of backgrounds, turns taps into view-model events, and carries out the
 * effects the view model sends back. Those effects navigate to the crop, color-picker or dialog
 * screens, launch the camera or gallery, show a rewarded ad, or draw a color or pattern bitmap and
 * save it to a file. State updates refill the list adapter, and effects are routed through
 * renderBackgroundChooseViewEffect. Gallery picks, camera shots and bundled drawables all reach
 * the crop screen as a Uri. The view model is sent onLoadState when the view is created and
 * onSaveState on each onStop.
 */
package com.dalvabex.stickmandrawanimation.ui.background

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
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
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.core.ad.AdEngine
import com.dalvabex.stickmandrawanimation.data.core.data.Background
import com.dalvabex.stickmandrawanimation.databinding.FragmentBackgroundChooseBinding
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.OnPopBackStack
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.OnShowNewFramesThanksDialog
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.OnShowSaleRewardDialog
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.OpenCamera
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.SaveBackgroundColor
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.SaveBackgroundPattern
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.ShowColorPickerDialog
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.ShowCropImageScreen
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.ShowGalleryImage
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseEffect.ShowRewardAds
import com.dalvabex.stickmandrawanimation.shared.viewmodel.backgroundchoose.BackgroundChooseViewModel
import com.dalvabex.stickmandrawanimation.ui.base.BaseBackStackFragment
import com.dalvabex.stickmandrawanimation.util.createBackgroundBitmapByColor
import com.dalvabex.stickmandrawanimation.util.createBackgroundFromPattern
import com.dalvabex.stickmandrawanimation.util.saveBitmapToFile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.LazyThreadSafetyMode

class BackgroundChooseFragment : BaseBackStackFragment<FragmentBackgroundChooseBinding>() {

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBackgroundChooseBinding =
        FragmentBackgroundChooseBinding.inflate(inflater, container, false)

    private val backgroundChooseViewModel: BackgroundChooseViewModel by viewModel()

    /**
     * Resolved from Koin only on first use, which is the first showRewardAds call.
     */
    private val adEngine by inject<AdEngine>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    // Hides the buttons while scrolling down and shows them again when scrolling up.
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // dy is the vertical scroll delta: a positive value means the user scrolls toward the end
        // of the list, a negative value means toward the start, and zero leaves every button as it
        // is.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            binding?.apply {
                if (dy > 0) {
                    if (fabColor.isOrWillBeShown) {
                        fabColor.hide()
                    }
                } else if (dy < 0) {
                    if (fabColor.isOrWillBeHidden) {
                        fabColor.show()
                    }
                }
                if (dy > 0) {
                    if (fabGallery.isOrWillBeShown) {
                        fabGallery.hide()
                    }

                } else if (dy < 0) {
                    if (fabGallery.isOrWillBeHidden) {
                        fabGallery.show()
                    }
                }

                // Without this check, scrolling back up would show the camera button that
                // initViews hid on devices without a camera.
                if (isCameraExist) {
                    if (dy > 0) {
                        if (fabCamera.isOrWillBeShown) {
                            fabCamera.hide()

                        }
                    } else if (dy < 0) {
                        if (fabCamera.isOrWillBeHidden) {
                            fabCamera.show()
                        }
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapter must run before observeBackgroundChooseState, because updateList casts the
        // list's adapter to BackgroundListAdapter and a missing adapter would fail that cast.
        initViews()
        initAdapter()
        observeBackgroundChooseEffect()
        observeBackgroundChooseState()
        backgroundChooseViewModel.event.onLoadState()
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, as registerForActivityResult requires. A cancelled pick, or a result without a
     * data Uri, does nothing.
     */
    private val resultImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                result.data?.data?.let { uri ->
                    navigateCropImageScreen(uri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Cache file that the camera app writes the captured photo to.
    private val imageUri: Uri by lazy {
        // The path is the cache directory plus "/capture.jpeg", so each capture overwrites the
        // same file. FileProvider throws IllegalArgumentException if PROVIDER or the cache path is
        // not declared for the provider in the manifest.
        val file =
            File(requireActivity().application.cacheDir?.absolutePath + CAPTURE_JPEG)

        FileProvider.getUriForFile(
            requireContext(),
            PROVIDER,
            file
        )
    }

    /**
     * With EXTRA_OUTPUT set, the camera app writes to imageUri and returns no Uri of its own, so
     * the same lazily built imageUri is read back here.
     */
    private val resultCameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                navigateCropImageScreen(imageUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared by the gallery result, the camera result and onShowCropImageScreen, so every image
     * source reaches the crop screen as a plain Uri argument.
     */
    private fun navigateCropImageScreen(imageUri: Uri) {
        navigate(
            R.id.backgroundChooseScreen,
            BackgroundChooseFragmentDirections.actionBackgroundChooseScreenToCropImageScreen(
                imageUri
            )
        )
    }

    private fun initViews() {
        binding?.apply {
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

            // Hidden for good on devices without any camera; the scroll listener also skips it in
            // that case.
            fabCamera.isVisible = isCameraExist
            // The word beside each button shows and hides with it.
            for (fab in listOf(fabCamera, fabColor, fabGallery)) {
                (fab.parent as ViewGroup).addOnLayoutChangeListener { row, _, _, _, _, _, _, _, _ ->
                    (row as ViewGroup).getChildAt(1).visibility = fab.visibility
                }
            }
        }
    }

    private fun initAdapter() {
        binding?.listBackground?.apply {
            // The RecyclerView's own size does not change with its content, so adapter updates
            // don't trigger a layout of the list itself.
            setHasFixedSize(true)
            // Portrait uses two columns; landscape, or any other orientation, uses three.
            layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                GridLayoutManager(context, TWO_SPAN_COUNT)
            } else {
                GridLayoutManager(context, THREE_SPAN_COUNT)
            }

            // Item clicks call the view model's onClickBackground directly, not through its event
            // object like the buttons do.
            adapter = BackgroundListAdapter(backgroundChooseViewModel::onClickBackground)
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Lazy, so the package manager is queried only after the fragment is attached and at most
     * once.
     */
    private val isCameraExist: Boolean by lazy {
        requireActivity().run {
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        }
    }

    /**
     * Collects only while the fragment is at least STARTED, and stops when the view lifecycle's
     * scope ends.
     */
    private fun observeBackgroundChooseEffect() {
        backgroundChooseViewModel.effect
            .flowWithLifecycle(lifecycle)
            .onEach(::renderBackgroundChooseViewEffect)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each effect type maps to exactly one handler; the ones that save a bitmap pass the effect on
     * for its size, path and color or image name.
     */
    private fun renderBackgroundChooseViewEffect(effect: BackgroundChooseEffect) {
        when (effect) {
            is OnPopBackStack -> onPopBackStack()
            is OpenCamera -> openCameraInterface()
            is ShowColorPickerDialog -> onShowColorPickerDialog()
            is ShowGalleryImage -> pickFromGallery()
            is ShowRewardAds -> showRewardAds()
            is OnShowSaleRewardDialog -> onShowSaleRewardDialog()
            is ShowCropImageScreen -> onShowCropImageScreen(effect)
            is SaveBackgroundColor -> onSaveBackgroundColor(effect)
            is SaveBackgroundPattern -> onSaveBackgroundPattern(effect)
            is OnShowNewFramesThanksDialog -> onShowNewFramesThanksDialog()
        }
    }

    private fun onPopBackStack() {
        findNavController().popBackStack()
    }

    private fun openCameraInterface() {
        // EXTRA_OUTPUT makes the camera write the full-size photo to the cache file behind
        // imageUri.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        resultCameraLauncher.launch(cameraIntent)
    }

    private fun onShowColorPickerDialog() {
        navigate(
            R.id.backgroundChooseScreen,
            BackgroundChooseFragmentDirections.actionBackgroundChooseScreenToColorPickerDialog()
        )
    }

    private fun showRewardAds() {
        // The view model's callbacks are handed over so it hears when the rewarded ad starts,
        // shows, fails or pays.
        adEngine.checkShowRewardedVideo(
            activity = requireActivity(),
            sendAdRewStart = backgroundChooseViewModel.event::onSendAdRewStart,
            sendAdRewShow = backgroundChooseViewModel.event::onSendAdRewShow,
            sendAdRewFail = backgroundChooseViewModel.event::onSendAdRewFail,
            sendAdRewPaid = backgroundChooseViewModel.event::onSendAdRewPaid,
        )
    }

    private fun onShowCropImageScreen(effect: ShowCropImageScreen) {
        requireContext().run {
            // getIdentifier returns 0 when no drawable has that name, and the name lookups in
            // resourceUri then throw Resources.NotFoundException.
            val resId = resources.getIdentifier(effect.backgroundImage, "drawable", packageName)
            navigateCropImageScreen(resourceUri(resId))
        }
    }

    private fun Context.resourceUri(resourceId: Int): Uri = with(resources) {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(resourceId))
            .appendPath(getResourceTypeName(resourceId))
            .appendPath(getResourceEntryName(resourceId))
            .build()
    }

    private fun onShowSaleRewardDialog() {
        navigate(
            R.id.backgroundChooseScreen,
            R.id.action_global_sale_reward
        )
    }

    private fun onSaveBackgroundColor(effect: SaveBackgroundColor) {
        // Runs in the fragment's lifecycleScope, not the view's, so the save can finish while the
        // view is being torn down.
        lifecycleScope.launch { saveBackgroundColor(effect) }
    }

    private fun onSaveBackgroundPattern(effect: SaveBackgroundPattern) {
        // The context is read before the coroutine starts so the drawable lookup uses it even if
        // the save runs later.
        val context = requireContext()

        lifecycleScope.launch { saveBackgroundPattern(context, effect) }
    }

    private suspend fun saveBackgroundColor(effect: SaveBackgroundColor) {
        val background = createBackgroundBitmapByColor(
            width = effect.width,
            height = effect.height,
            color = effect.colorBackground
        )
        // Back navigation is requested only when the bitmap was written; if the save fails, the
        // screen stays as it is.
        if (background.saveBitmapToFile(
                context = requireContext(),
                path = effect.backgroundPath
            )
        ) {
            backgroundChooseViewModel.event.onRenderBackNavigation()
        }
    }

    private suspend fun saveBackgroundPattern(
        context: Context,
        effect: SaveBackgroundPattern
    ) {
        // The effect carries the pattern as a drawable name, which is resolved to a resource id in
        // the app's own package.
        val drawablePattern = context.resources.getIdentifier(
            effect.backgroundImage,
            "drawable",
            context.packageName
        )

        val background = context.createBackgroundFromPattern(
            w = effect.width,
            h = effect.height,
            resPattern = drawablePattern
        )
        if (background.saveBitmapToFile(
                context = requireContext(),
                path = effect.backgroundPath
            )
        ) {
            backgroundChooseViewModel.event.onRenderBackNavigation()
        }
    }

    private fun onShowNewFramesThanksDialog() {
        navigate(
            R.id.backgroundChooseScreen,
            R.id.action_new_frames_thanks
        )
    }

    private fun observeBackgroundChooseState() {
        // Each state emission hands the full background list to the adapter.
        backgroundChooseViewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { content ->
                updateList(content.backgrounds)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * submitList diffs the new list against the current one instead of redrawing every item.
     */
    private fun updateList(backgrounds: List<Background>) {
        (binding?.listBackground?.adapter as BackgroundListAdapter).submitList(backgrounds)
    }

    /**
     * The base back handling runs first, then the view model is told the same thing as a tap on
     * the back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backgroundChooseViewModel.event.onClickBackButton()
    }

    override fun onStop() {
        // Sent before super.onStop on every stop, including when the camera or gallery app comes
        // to the front.
        backgroundChooseViewModel.event.onSaveState()

        super.onStop()
    }

    private fun pickFromGallery() {
        // ACTION_PICK over external images, narrowed by EXTRA_MIME_TYPES to JPEG and PNG; if no
        // app can handle it, the exception is caught and nothing opens.
        try {
            Intent(Intent.ACTION_PICK).run {
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE)
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(FORMAT_JPEG, FORMAT_PNG, FORMAT_JPG))
                // Assigning flags replaces any flags already on the intent and grants read access
                // to the returned Uri.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                resultImageLauncher.launch(this)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * IMAGE_TYPE and the FORMAT values set which files the picker offers; PROVIDER and
     * CAPTURE_JPEG build the camera output Uri.
     */
    private companion object {
        const val IMAGE_TYPE = "image/*"
        const val TWO_SPAN_COUNT = 2
        const val THREE_SPAN_COUNT = 3

        const val FORMAT_PNG = "image/png"
        const val FORMAT_JPEG = "image/jpeg"
        const val FORMAT_JPG = "image/jpg"

        const val PROVIDER = "com.dalvabex.stickmandrawanimation.provider"
        const val CAPTURE_JPEG = "/capture.jpeg"
    }
}
