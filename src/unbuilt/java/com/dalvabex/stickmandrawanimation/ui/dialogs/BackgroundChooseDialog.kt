/*
 * Lets the user choose a drawing background from a preset pattern, a solid color, a gallery image
 * or a new camera photo, and stores it as a bitmap in the activity-scoped ProjectsViewModel.
 * Patterns and colors are turned into a bitmap at once, sized by getSizeProject, and the dialog is
 * then closed with a back press. Gallery and camera images go through a second step: each returns
 * to onActivityResult, which opens the crop screen at the project's aspect ratio. The crop result
 * comes back to onActivityResult too, where it is scaled to the project size before the dialog is
 * popped.
 */
package com.dalvabex.stickmandrawanimation.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvabex.stickmandrawanimation.R
import com.dalvabex.stickmandrawanimation.databinding.FragmentBackgroundChooseDialogBinding
import com.dalvabex.stickmandrawanimation.repository.ProjectsViewModel
import com.dalvabex.stickmandrawanimation.ui.adapters.BackgroundListAdapter
import com.dalvabex.stickmandrawanimation.utils.SharedPreferences
import com.dalvabex.stickmandrawanimation.utils.createBackgroundFromColor
import com.dalvabex.stickmandrawanimation.utils.createBackgroundFromPattern
import com.dalvabex.stickmandrawanimation.utils.log
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import fox.colorpicker.ColorPickerDialog
import fox.colorpicker.ColorPickerDialogListener
import kotlinx.coroutines.launch
import java.io.File

class BackgroundChooseDialog : DialogFragment(), ColorPickerDialogListener {

    private var _binding: FragmentBackgroundChooseDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding get() = _binding!!

    private val projectsViewModel by activityViewModels<ProjectsViewModel>()

    private val listBackgroundPreset = listOf(
        R.drawable.pattern0,
        R.drawable.pattern1,
        R.drawable.pattern2,
        R.drawable.pattern3,
        R.drawable.pattern4,
        R.drawable.pattern5
    )

    companion object {
        const val REQUEST_IMAGE_CAPTURE = 1000
        const val GALLERY_REQUEST_CODE = 1001
    }

    /**
     * Set by pickFromCamera and restored from the saved instance state. If the camera result
     * branch reads it before then, it throws, and the catch in onActivityResult shows that as a toast.
     */
    private lateinit var uriCamera: Uri

    /**
     * The camera app may run while this fragment's state is saved and restored, so the Uri written
     * by onSaveInstanceState is read back here; without it the camera result branch would find
     * uriCamera unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        setStyle(STYLE_NO_FRAME, R.style.Default)
        savedInstanceState?.getParcelable<Uri>("uriCamera")?.let { uri -> uriCamera = uri }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is needed because putting an unset lateinit property would throw
        // when the camera was never opened.
        if (::uriCamera.isInitialized) outState.putParcelable("uriCamera", uriCamera)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window bar colors exist only from Lollipop on, and dialog can be null, hence the
        // version check and the safe calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            with(dialog?.window) {
                this?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.background)
                this?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)
            }
        }
        _binding = FragmentBackgroundChooseDialogBinding.inflate(inflater, container, false)

        setupUI()
        setupAdapter()

        return binding.root
    }

    /**
     * Each button starts one path: color picker, gallery, camera, or plain dismissal.
     */
    private fun setupUI() = with(binding) {
        fabColor.setOnClickListener {
            ColorPickerDialog.newBuilder().setColor(Color.WHITE).create()
                .show(childFragmentManager, null)
        }
        fabGallery.setOnClickListener {
            pickFromGallery()
        }
        fabCamera.setOnClickListener {
            pickFromCamera()
        }
        btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The camera button is hidden on devices that report no camera at all, so pickFromCamera
        // is only reachable where a camera exists.
        fabCamera.visibility = if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            View.VISIBLE else View.GONE

    }

    /**
     * In portrait the six presets show as a two-column grid, giving three rows; in landscape they
     * show as one horizontal row.
     */
    private fun setupAdapter() = with(binding.listBackground) {
        setHasFixedSize(true)
        layoutManager = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            GridLayoutManager(context, 2) else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter =
            BackgroundListAdapter(requireContext(), listBackgroundPreset) { resId: Int ->
                projectsViewModel.viewModelScope.launch {
                    // first is used as the width and second as the height, both here and in every
                    // other call of getSizeProject in this class.
                    val sizeProjects = projectsViewModel.getSizeProject()
                    val images = projectsViewModel.backgroundBitmap
                    images.value = createBackgroundFromPattern(
                        requireContext(),
                        sizeProjects.first, sizeProjects.second, resId
                    )
                }
                requireActivity().onBackPressed()
            }
    }

    override fun onDestroyView() = super.onDestroyView().also {
        _binding = null
    }

    /**
     * Called by the color picker with the chosen color; the flow matches a preset tap, only with a
     * plain color fill instead of a pattern.
     */
    override fun onColorSelected(color: Int) {
        projectsViewModel.viewModelScope.launch {
            val sizeProjects = projectsViewModel.getSizeProject()
            val images = projectsViewModel.backgroundBitmap
            images.value = createBackgroundFromColor(
                sizeProjects.first, sizeProjects.second, color
            )
        }
        requireActivity().onBackPressed()
    }

    private fun launchImageCrop(uri: Uri) {
        val sizeProjects = projectsViewModel.getSizeProject()

        // The crop frame is locked to the project's ratio, for example 1080 by 1920 gives a 9:16
        // frame, so the later scale to project size does not stretch the image. The result returns
        // to this fragment with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setFixAspectRatio(true)
            .setAspectRatio(sizeProjects.first, sizeProjects.second)
            .setCropShape(CropImageView.CropShape.RECTANGLE)
            .start(requireContext(), this)
    }

    private fun pickFromGallery() {
        // Create an Intent with action as ACTION_PICK
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Sets the type as image/*. This ensures only components of type image are selected
        intent.type = "image/*"
        //We pass an extra array with the accepted mime types. This will ensure only components with these MIME types as targeted.
        val mimeTypes = arrayOf("image/jpeg", "image/png", "image/jpg")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // Assigning flags replaces any flags set before rather than adding to them.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Launching the Intent
        startActivityForResult(intent, GALLERY_REQUEST_CODE)
    }

    private fun pickFromCamera() {
        // The capture file path comes from SharedPreferences.absPathCapture; the Uri is stored
        // before the camera starts because the result branch reads it from this field.
        uriCamera = FileProvider.getUriForFile(
            requireContext(),
            "com.dalvabex.stickmandrawanimation.provider",
            File(SharedPreferences.absPathCapture)
        )
        startActivityForResult(
            CropImage.getCameraIntent(requireContext(), uriCamera).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            },
            REQUEST_IMAGE_CAPTURE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log(requestCode.toString())
        try {
            // Three requests share this method: camera and gallery each lead on to
            // launchImageCrop, and the crop result ends the flow.
            when (requestCode) {
                REQUEST_IMAGE_CAPTURE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        launchImageCrop(uriCamera)
                    } else {
                        log("Image selection error: Couldn't select that image from memory.")
                    }
                }
                GALLERY_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // A successful result with no intent or no Uri does nothing, and the
                        // dialog stays open.
                        data ?: return
                        val imageUri = data.data
                        imageUri?.let { uri -> launchImageCrop(uri) }

                    } else {
                        log("Image selection error: Couldn't select that image from memory.")
                    }
                }

                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = CropImage.getActivityResult(data)
                    if (resultCode == Activity.RESULT_OK) {
                        val sizeProjects = projectsViewModel.getSizeProject()
                        // The cropped image is scaled to exactly the project size, without
                        // filtering; for example a 540 by 960 crop on a 1080 by 1920 project is
                        // doubled in each direction.
                        val bitmap = Bitmap.createScaledBitmap(
                            MediaStore.Images.Media.getBitmap(
                                requireContext().contentResolver,
                                result.uri
                            ),
                            sizeProjects.first, sizeProjects.second, false
                        )
                        projectsViewModel.backgroundBitmap.value = bitmap
                        findNavController().popBackStack()
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        log("Crop error: ${result.error}")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the branches above ends here, for example when the crop Uri cannot
            // be read; the message is joined to the text without a space.
            Toast.makeText(activity, "Something went wrong" + e.message, Toast.LENGTH_LONG).show()
        }
    }
}
