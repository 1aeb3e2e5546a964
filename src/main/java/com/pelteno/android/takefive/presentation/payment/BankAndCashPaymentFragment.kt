/*
 * Lets the user pay for a cached event by bank transfer or cash and attach a proof-of-payment
 * image before booking. The view model's cached event fills in the bank list, the fee fields and
 * the pax list. Tapping the image goes through a runtime permission check to an EasyImage chooser.
 * The picked file is loaded by Glide, scaled, shown and kept as a Base64 PNG in encodedImage.
 * Confirming opens a dialog whose booking option sends the event id, encodedImage and pax list to
 * updateReservation. easyImage must be built in renderUI before the chooser or activity result is
 * used, and event must have been emitted before booking.
 */
package com.pelteno.android.takefive.presentation.payment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelteno.android.takefive.PrivacyPolicyActivity
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.TermsAndConditionsActivity
import com.pelteno.android.takefive.WaiverActivity
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentBankAndCashPaymentBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.common.paymentAnalytics
import com.pelteno.android.takefive.presentation.common.purchaseAnalytics
import com.pelteno.android.takefive.presentation.dashboard.controller.DisplayPaxController
import com.pelteno.android.takefive.util.validator.DateUtil
import java.io.ByteArrayOutputStream
import kotlinx.android.synthetic.main.fragment_bank_and_cash_payment.*
import kotlinx.android.synthetic.main.fragment_bank_and_cash_payment.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * Screen state lives in the fields below; the cachedEvent observer and the image picker fill them,
 * and the confirm dialog reads them.
 */
class BankAndCashPaymentFragment : BaseFragment() {
    companion object {
        /**
         * checkPermission sends this code with its permission request. The chooser is reopened
         * only for this code, and only once the first permission is granted.
         */
        private const val CHOOSER_PERMISSIONS_REQUEST_CODE: Int = 7459
        /**
         * Takes no arguments; the event shown comes from the view model's cached event.
         */
        fun newInstance(): BankAndCashPaymentFragment {
            return BankAndCashPaymentFragment()
        }
    }

    /**
     * Koin's viewModel() delegate resolves this lazily on first access.
     */
    private val viewModel: BankAndCashPaymentViewModel by viewModel()
    /**
     * Built in renderUI; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var easyImage: EasyImage
    /**
     * Holds the last 300 by 500 image passed to setCameraResult.
     */
    private var bitmap: Bitmap? = null
    /**
     * Stays empty until an image is picked; each new pick replaces it, and the booking option
     * sends whatever it holds.
     */
    private var encodedImage: String = ""
    /**
     * Null until cachedEvent first emits; the booking option dereferences it with !!.
     */
    private var event: Events? = null
    /**
     * Created in renderUI; the cachedEvent observer passes it the pax list.
     */
    lateinit var displayPaxController: DisplayPaxController
    /**
     * Rebuilt from scratch on every cachedEvent emission.
     */
    private var bankDetails: String = ""
    // Set once the runtime request has been made; before that no rationale is due either.
    private var permissionsRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the root is used; views are reached through the synthetic imports instead of the
        // binding.
        val _binding = FragmentBankAndCashPaymentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun renderUI(view: View) {
        // Configured for a single pick from camera or gallery, without copying images into the
        // public gallery.
        this.easyImage = EasyImage.Builder(requireContext())
            .allowMultiple(false)
            .setCopyImagesToPublicGalleryFolder(false)
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .build()
        displayPaxController = DisplayPaxController()
        recyclerViewPaxDisplay.apply {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(displayPaxController)
        }
        // This load is what makes cachedEvent emit and fill the screen.
        viewModel.loadCachedEvent()
    }

    override fun initEvents(view: View) {
        view.apply {
            image_back.setOnClickListener {
                mNavController.navigateUp()
            }
            // Every tap runs the permission check; the chooser opens from there or after the
            // permission result.
            ivProofOfPayment.setOnClickListener {
                checkPermission()
            }
        }
        button_confirm.setOnClickListener {
            // A null drawable means nothing has been set on ivProofOfPayment yet, so booking is
            // blocked.
            if (view.ivProofOfPayment.drawable == null) {
                showError("Add proof of payment first")
            } else {

                // Inflated with no parent because it becomes the dialog's custom title.
                val dialogTitleView =
                    layoutInflater.inflate(R.layout.text_dialog_title, null)
                dialogTitleView.findViewById<TextView>(R.id.tvEventStatusTitle).text =
                    "Book Event"

                // The callback receives the chosen position: 0 to 2 open the terms, privacy and
                // waiver screens, 3 books, 4 closes the dialog.
                showCustomDialog(dialogTitleView) { di, pos ->
                    when (pos) {
                        0 -> {
                            activity!!.startActivity(
                                TermsAndConditionsActivity.newIntent(
                                    activity!!
                                )
                            )
                        }
                        1 -> {
                            activity!!.startActivity(
                                PrivacyPolicyActivity.newIntent(
                                    activity!!
                                )
                            )
                        }
                        2 -> {
                            activity!!.startActivity(
                                WaiverActivity.newIntent(
                                    activity!!
                                )
                            )
                        }
                        // Sends the Base64 image built by setCameraResult; event!! throws if
                        // cachedEvent has not emitted yet.
                        3 -> {
                            viewModel.updateReservation(
                                event!!.id,
                                encodedImage,
                                event!!.paxList
                            )
                        }
                        4 -> di.dismiss()
                    }
                }
            }

        }
    }


    override fun subscribeUI(view: View) {
        viewModel.let {
            it.cachedEvent.observe(viewLifecycleOwner, Observer { event ->
                this.event = event
                // Cleared first so a second emission does not append its banks after the first
                // ones.
                bankDetails = ""
                // paymentOptions!! throws when the list is null; with two options the text is two
                // blocks, each bank name, account name and account number, followed by a blank
                // line.
                if (event.paymentOptions!!.size > 0) {
                    for (j in 0 until event.paymentOptions!!.size) {
                        bankDetails += "${this.event!!.paymentOptions?.get(j)?.bankName}" +
                                "\nAccount Name: ${this.event!!.paymentOptions?.get(j)?.accountName}" +
                                "\nAccount #: ${this.event!!.paymentOptions?.get(j)?.accountNumber}" + "\n\n"
                    }
                }
                tvBankDetails.text = bankDetails
                // With no status only the base price is known, so the fields show the price, a
                // zero voucher and one pax; otherwise all totals come from event.total, which must
                // then be non-null.
                if (event.status.isNullOrEmpty()) {
                    tvEventFee.text =
                        "PHP ${event.price}"
                    tvTotalEventFee.text =
                        "PHP ${event.price}"
                    tvVoucher.text =
                        "PHP 0"
                    tvPax.text =
                        "1"
                    tvTotal.text =
                        "PHP ${event.price}"
                } else {
                    tvEventFee.text =
                        "PHP ${event.price}"
                    tvTotalEventFee.text =
                        "PHP ${event.total!!.price}"
                    // Shows 0 when the total carries no voucher.
                    tvVoucher.text =
                        "PHP ${event.total!!.voucher?.value ?: 0}"
                    tvPax.text =
                        event.total!!.pax
                    tvTotal.text =
                        "PHP ${event.total!!.priceWithVoucher}"
                }

                // The "no additional" label shows only when the pax list is empty.
                tvNoAddtional.visibility =
                    if (event.paxList.isNotEmpty()) View.GONE else View.VISIBLE
                displayPaxController.setPax(event.paxList)

            })
            it.eventBookingSuccess.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // LOADING shows the spinner; SUCCESS and ERROR both hide it before acting.
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            showLoading()
                        }
                        Resource.Status.SUCCESS -> {
                            hideLoading()
                            // Analytics run only when the response carries an event, but a SUCCESS
                            // always leaves the screen.
                            it.data?.event?.let { event ->
                                val startDateFormat = DateUtil.format(
                                    event.startDate,
                                    "yyyy-MM-dd",
                                    "MMM dd, yyyy",
                                )
                                // The first argument joins user and event ids, so user 12 booking
                                // event 34 gives "user12event34"; the start date is reformatted
                                // from the yyyy-MM-dd pattern to MMM dd, yyyy.
                                purchaseAnalytics(
                                    "user${userId}event${event.id}",
                                    "${event.id}",
                                    "${event.name} on $startDateFormat",
                                    event.price,
                                    event.total?.voucher?.code ?: "",
                                    "${(event.total?.pax)}",
                                    "${(event.total?.priceWithVoucher)}",
                                    firebaseAnalytics
                                )
                            }
                            findNavController().navigateUp()
                        }
                        Resource.Status.ERROR -> {
                            hideLoading()
                            // Falls back to a fixed message when the error has no localized
                            // message.
                            showError(
                                it.error?.localizedMessage ?: "Something went wrong"
                            )
                        }

                    }
                }
            })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is CAMERA because of the order checkPermission
        // requests them in; the storage results do not affect reopening the chooser.
        if (requestCode == CHOOSER_PERMISSIONS_REQUEST_CODE
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            easyImage.openChooser(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity: Activity = requireActivity()
        // EasyImage reads the picked files from the result and hands them to the callback below.
        easyImage.handleActivityResult(requestCode, resultCode, data,
            activity,
            object :
                DefaultCallback() {
                override fun onMediaFilesPicked(
                    imageFiles: Array<MediaFile>,
                    source: MediaSource
                ) {
                    // An empty pick leaves the current image and encodedImage unchanged.
                    if (imageFiles.isEmpty()) {
                        return
                    }

                    // Payment analytics are logged only when an event is loaded; pax falls back to
                    // "1" when the event has no total.
                    event?.let {
                        val startDateFormat = DateUtil.format(
                            it.startDate,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy",
                        )
                        paymentAnalytics(
                            "${it.id}",
                            "${it.name} on $startDateFormat",
                            it.price,
                            it.total?.voucher?.code
                                ?: "",
                            "${it.total?.pax ?: 1}",
                            "${(it.total?.priceWithVoucher)}",
                            firebaseAnalytics
                        )
                    }
                    // Only the first file is used; context!! throws if the fragment has been
                    // detached by the time the result arrives.
                    Glide.with(context!!)
                        .asBitmap()
                        .load(imageFiles.first().file.path)
                        .into(object :
                            SimpleTarget<Bitmap>() {

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Hides the placeholder label once an image is ready to show.
                                mView.findViewById<TextView>(R.id.tvProofOfPayment).visibility =
                                    View.GONE
                                val stream = ByteArrayOutputStream()
                                // Scale the picked image down before it is shown and encoded
                                val resized: Bitmap = Bitmap.createScaledBitmap(resource, 300, 500, true)
                                resized.compress(Bitmap.CompressFormat.PNG, 70, stream)
                                // The scaled image is always 300 by 500 pixels whatever the source
                                // shape, so a 1200 by 1200 photo is stretched to that size;
                                // setCameraResult then shows and encodes it.
                                setCameraResult(resized, mView)
                            }
                        })

                }
            })
    }

    private fun checkPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals
        // PERMISSION_GRANTED only when all three are granted; one denial gives -1 and three give
        // -3.
        val checkFor =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) +
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) +
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

        // lets See if we have Permission granted
        if (checkFor != PackageManager.PERMISSION_GRANTED) {


            // Now because Permission is disable,
            // Check whether the user, once asked, denied permanently !!!!
            if (permissionsRequested && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // This branch is taken when the runtime request has been made and none of the three
                // permissions asks for a rationale.
                // The dialog sends the user to this app's system settings page instead of asking
                // again.
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(requireContext())
                // Both buttons only close or redirect; nothing here requests the permissions
                // again.
                builder.setTitle("Permission needed")
                    .setMessage("Camera and Storage permission needed for accessing photos")
                    .setPositiveButton(
                        "Open Setting",
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            val i = Intent()
                            // The package URI makes the settings screen open on this app's own
                            // details page.
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            i.setData(
                                Uri.fromParts(
                                    "package",
                                    requireActivity().packageName,
                                    null
                                )
                            )
                            // Started from the activity, so no result comes back here; the user
                            // has to tap the image again after granting.
                            requireActivity().startActivity(i)
                        }).setNegativeButton(
                        "Cancel",
                        DialogInterface.OnClickListener { dialogInterface, which -> dialogInterface.dismiss() })
                val dialog: AlertDialog? = builder.create()
                // The builder always creates a dialog, so the !! does not fail here.
                dialog!!.show()
            } else {
                //just request the permission
                permissionsRequested = true
                // The fragment's own requestPermissions routes the answer to
                // onRequestPermissionsResult above with this request code; the flag lives only in
                // this instance, so a recreated fragment asks again before showing the settings
                // dialog.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    CHOOSER_PERMISSIONS_REQUEST_CODE
                )
            }
        } else {
            //You already have the permission, just go ahead.
            easyImage.openChooser(this)
        }
    }


    /**
     * Shows the image, keeps it in bitmap and replaces encodedImage with its Base64 text, which
     * the booking option later sends.
     */
    internal fun setCameraResult(bmp: Bitmap, view: View) {
        view.findViewById<ImageView>(R.id.ivProofOfPayment).setImageBitmap(bmp)


        bitmap = bmp
        val baos = ByteArrayOutputStream()
        // Quality 100 is passed with PNG, a lossless format, so the whole 300 by 500 image is
        // encoded.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bytes: ByteArray = baos.toByteArray()
        // Base64.DEFAULT wraps the output with line breaks, and those breaks are part of the
        // string that is sent.
        encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
