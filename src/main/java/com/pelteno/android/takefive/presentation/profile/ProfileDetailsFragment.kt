/*
 * Shows the signed-in user's profile (name, contact details, photo, rank and the experience left
 * to the next rank) and counts of their events by status, and lets them change the profile photo.
 * During view setup the fragment asks the view model for the user and their events, builds an
 * image picker, and wires clicks to navigation and logout. LiveData observers then fill the views
 * as Resource results arrive. A photo change runs checkPermission, then the picker's chooser, then
 * onActivityResult, which hands the picked file to processAndUpload; that method compresses the
 * file and gives a multipart part to the view model. A successful upload triggers
 * reloadUserDetails, so the user observer redraws the screen.
 */
package com.pelteno.android.takefive.presentation.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.databinding.FragmentProfileDetailsBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class ProfileDetailsFragment : BaseFragment() {
    /**
     * Built in renderUI; the permission and activity-result callbacks use it, so they depend on
     * renderUI having run first.
     */
    private lateinit var easyImage: EasyImage
    /**
     * Set to the file just picked and read right away by processAndUpload.
     */
    private var imageFile: File? = null
    // Set once the runtime request has been made; before that no rationale is due either.
    private var permissionsRequested = false

    /**
     * Supplied by Koin and scoped to this fragment.
     */
    private val viewModel: ProfileDetailsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentProfileDetailsBinding.inflate(inflater, container, false).root
    }

    /**
     * Starts both loads; their results reach the views only through the observers registered in
     * subscribeUI.
     */
    override fun initEvents(view: View) {
        viewModel.getUser()
        viewModel.getMyEvents()
    }

    override fun renderUI(view: View) {
        mMainActivity.setToolbarTitle("Profile")

        // The picker allows a single image, keeps it out of the public gallery, and offers both
        // camera and gallery in one chooser.
        easyImage =
            EasyImage
                .Builder(requireContext())
                .allowMultiple(false)
                .setCopyImagesToPublicGalleryFolder(false)
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .build()

        view.findViewById<TextView>(R.id.tvUpdatePhoto).setOnClickListener {
            checkPermission()
        }

        view.findViewById<TextView>(R.id.tvUpdateProfile).setOnClickListener {
            mNavController.navigate(R.id.action_profileFragment_to_updateProfileFragment)
        }

        view.findViewById<ConstraintLayout>(R.id.clContainerMyEvents).setOnClickListener {
            // The my-events screen receives the status "RESERVED" as its argument.
            val bundle =
                bundleOf(
                    "status" to "RESERVED",
                )
            mNavController.navigate(
                R.id.action_profileFragment_to_myEventsFragment,
                bundle,
            )
        }

        view.findViewById<ConstraintLayout>(R.id.clContainerVoucher).setOnClickListener {
            mNavController.navigate(R.id.action_profileFragment_to_vouchersFragment)
        }

        view.findViewById<View>(R.id.incRank).setOnClickListener {
            mNavController.navigate(R.id.action_profileFragment_to_ranksFragment)
        }

        view.findViewById<TextView>(R.id.tvLogOut).setOnClickListener {
            // The analytics user id is cleared before the view model logout runs and before the
            // app returns to the splash screen.
            firebaseAnalytics.setUserId(null)
            viewModel.logout()
            mNavController.navigate(R.id.action_profileFragment_to_splashFragment)
        }
    }

    override fun subscribeUI(view: View) {
        // LOADING falls through to the empty branch because processAndUpload has already shown the
        // loading indicator.
        viewModel.profilePhoto.observe(viewLifecycleOwner) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    // The refreshed user is emitted through viewModel.user, and that observer
                    // repaints the photo and other fields.
                    viewModel.reloadUserDetails()
                }

                Resource.Status.ERROR -> {
                    hideLoading()
                    showToast(it.error?.localizedMessage ?: "Something went wrong")
                }

                else -> {
                    // nothing
                }
            }
        }

        viewModel.user.observe(viewLifecycleOwner) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    hideLoading()
                    // A SUCCESS result is expected to carry a non-null user; the !! throws
                    // otherwise.
                    val user: User = it.data!!
                    requireView().findViewById<TextView>(R.id.tvName).text = user.fullName
                    requireView().findViewById<TextView>(R.id.tvEmail).text =
                        if (user.email.isNullOrEmpty()) "email: ---" else user.email
                    requireView().findViewById<TextView>(R.id.tvContactNo).text =
                        if (user.mobileNo.isNullOrEmpty()) "mobile number: ---" else user.mobileNo
                    Glide.with(this)
                        .load(user.profilePicture)
                        .into(requireView().findViewById<ImageView>(R.id.ivProfileImage))
                    requireView().findViewById<TextView>(R.id.tvRankNo).text = user.rank?.rankName ?: "---"
                    // The rank description is parsed as HTML in legacy mode, and "---" is shown
                    // when it is null or empty.
                    requireView().findViewById<TextView>(R.id.tvDescription).text =
                        Html.fromHtml(
                            if (user.rank?.rankDescription.isNullOrEmpty()) "---" else user.rank?.rankDescription,
                            Html.FROM_HTML_MODE_LEGACY,
                        )
                    // For example, nextExp 500 and exp 320 give "180 EXP to next rank". Both
                    // values must be non-null, or the !! throws.
                    requireView().findViewById<TextView>(R.id.tvRequiredExp).text =
                        "${user.nextExp!! - user.exp!!} EXP to next rank"
                    // The image URL is the storage_url resource with the rank's image path
                    // appended. The chevron drawable shows while it loads.
                    Glide.with(this)
                        .load("${getString(R.string.storage_url)}${user.rank?.rankImage}")
                        .placeholder(R.drawable.ic_chevron)
                        .into(requireView().findViewById<ImageView>(R.id.ivRankImage))
                }

                Resource.Status.LOADING -> {
                    showLoading()
                }

                else -> {
                    // nothing
                }
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    val events: List<Events>? = it.data
                    // RESERVED and PENDING both count as reserved. For statuses [RESERVED,
                    // PENDING, APPROVED, WAITING] the labels read reserved (2), approved (1) and
                    // waitlisted (1), and a null list gives zeros. The tvPending and tvUpcoming
                    // views hold the approved and waitlisted counts.
                    val reserved = events?.count { event -> event.status == "RESERVED" || event.status == "PENDING" } ?: 0
                    requireView().findViewById<TextView>(R.id.tvReserved).text = "reserved ($reserved)"
                    val approved = events?.count { event -> event.status == "APPROVED" } ?: 0
                    requireView().findViewById<TextView>(R.id.tvPending).text = "approved ($approved)"
                    val waitlisted = events?.count { event -> event.status == "WAITING" } ?: 0
                    requireView().findViewById<TextView>(R.id.tvUpcoming).text = "waitlisted ($waitlisted)"
                }

                else -> {
                    // nothing
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is CAMERA because it is first in the request
        // array. The chooser opens when that is granted, and a denial does nothing.
        if (requestCode == CHOOSER_PERMISSIONS_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            easyImage.openChooser(this)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // EasyImage interprets the result and calls onMediaFilesPicked with the chosen files.
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            requireActivity(),
            object : DefaultCallback() {
                override fun onMediaFilesPicked(
                    imageFiles: Array<MediaFile>,
                    source: MediaSource,
                ) {
                    // A pick with no files returns without starting an upload.
                    if (imageFiles.isEmpty()) {
                        return
                    }

                    imageFile = imageFiles.first().file
                    processAndUpload(imageFile!!)
                }
            },
        )
    }

    private fun checkPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the three checks
        // equals GRANTED only when all three are granted. For example, one denial gives -1 and the
        // code goes down the request path.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // The settings dialog is shown only when the runtime request has been made and no
            // rationale is due for any of the three permissions; otherwise the runtime request is
            // made.
            if (permissionsRequested && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            ) {
                // Offers a shortcut to this app's system settings page, where the user can grant
                // the permissions by hand.
                val builder1: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                builder1.setTitle("Permission needed")
                    .setMessage("Camera and Storage permission needed for accessing photos")
                    .setPositiveButton(
                        "Open Setting",
                    ) { _, _ ->
                        val i = Intent()
                        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package:" URI naming this app makes the details-settings intent open
                        // this app's page.
                        val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                        i.data = uri
                        requireActivity().startActivity(i)
                    }
                    .setNegativeButton(
                        "Cancel",
                    ) { dialog, _ -> dialog.dismiss() }

                val alertDialog: AlertDialog = builder1.create()
                alertDialog.show()
            } else {
                // The flag is set before the request. On the next tap, if no rationale is due for
                // any of the three permissions, the user gets the settings dialog instead of
                // another request.
                permissionsRequested = true
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    CHOOSER_PERMISSIONS_REQUEST_CODE,
                )
            }
        } else {
            easyImage.openChooser(this)
        }
    }

    private fun processAndUpload(rawImage: File) {
        // The indicator is shown before the coroutine starts and is hidden by the profilePhoto
        // observer on SUCCESS or ERROR.
        showLoading()

        // The coroutine is tied to the fragment's lifecycle and is cancelled with it.
        // Compressor.compress is a suspend call and needs this scope.
        lifecycleScope.launch {
            // Step 1: Convert file path to bitmap
            val filePath = rawImage.path
            var bitmap = BitmapFactory.decodeFile(filePath)

            // Step 2: Save bitmap as JPEG with quality 100
            var bitmapFile = File(requireContext().cacheDir, "compressed-avatar.jpg")
            try {
                // Any failure while writing the JPEG is caught and printed, and the upload still
                // continues.
                FileOutputStream(bitmapFile).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Step 3: Compress as usual
            var compressedImageFile =
                Compressor.compress(requireContext(), rawImage) {
                    resolution(1280, 720)
                    quality(80)
                    format(Bitmap.CompressFormat.JPEG)
                    size(1_048_576) // 1 MB
                }

            // The server receives the form field "image" with the file name "avatar.jpg" and the
            // type image/jpeg.
            val part =
                MultipartBody.Part.createFormData(
                    "image",
                    "avatar.jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile),
                )

            // The upload result comes back through viewModel.profilePhoto.
            viewModel.updateProfilePhoto(part)
        }
    }

    companion object {
        /**
         * onRequestPermissionsResult acts only on results that carry this code.
         */
        private const val CHOOSER_PERMISSIONS_REQUEST_CODE = 7459

        /**
         * Builds the fragment with no arguments.
         */
        fun newInstance(): ProfileDetailsFragment {
            return ProfileDetailsFragment()
        }
    }
}
