/*
 * Shows one event loaded by its "eventId" argument and lets the user book, reserve, join or cancel
 * a waitlist or reservation, pick a voucher, edit extra joiners and choose a payment route.
 * renderUI builds two Epoxy controllers and asks the view model for the event. The eventDetails
 * observer in subscribeUI passes the result to populateFields, which stores it in event and sets
 * toolbar, buttons and panels from its status. Bus events from other screens replace pax and fill
 * the voucher field. The booking, reservation and payment handlers read event!!, so they rely on a
 * details load having succeeded first.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.PrivacyPolicyActivity
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.TermsAndConditionsActivity
import com.pelteno.android.takefive.WaiverActivity
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Pax
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.Voucher
import com.pelteno.android.takefive.data.remote.request.PaxListRequest
import com.pelteno.android.takefive.databinding.FragmentEventDetailsBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.common.checkoutAnalytics
import com.pelteno.android.takefive.presentation.common.purchaseAnalytics
import com.pelteno.android.takefive.presentation.common.viewEventAnalytics
import com.pelteno.android.takefive.presentation.dashboard.controller.DisplayPaxController
import com.pelteno.android.takefive.presentation.dashboard.controller.EventDetailsController
import com.pelteno.android.takefive.presentation.dashboard.event.PaxListEvent
import com.pelteno.android.takefive.presentation.dashboard.event.VoucherEvent
import com.pelteno.android.takefive.util.StringUtil
import com.pelteno.android.takefive.util.helper.AppBusHelper
import com.pelteno.android.takefive.util.validator.DateUtil
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements EventDetailsController.Listener, so gallery and payment-option clicks inside the
 * event-details list come back to this fragment as the three onClick callbacks near the end of the
 * class.
 */
class EventDetailsFragment : BaseFragment(),
        EventDetailsController.Listener {

    // REGION Extra functions

    companion object {
        /**
         * Returns a fragment with no arguments. renderUI reads arguments!!.getString("eventId")!!,
         * so a fragment made here needs an arguments bundle holding that key before its view is
         * created.
         */
        fun newInstance(): EventDetailsFragment {
            return EventDetailsFragment()
        }
    }

    // ENDREGION

    // REGION Local variables

    lateinit var controller: DisplayPaxController
    /**
     * Built in renderUI with this fragment as its listener. setStatus tells it whether the event
     * is reserved, and populateFields hands it the loaded event.
     */
    lateinit var eventDetailsController: EventDetailsController

    /**
     * Null until the first successful details load. Every click handler and payment callback that
     * uses event!! depends on that load having happened.
     */
    private var event: Events? = null
    /**
     * Assigned from each VoucherEvent, at the same moment the voucher code is copied into the
     * etVoucherCode field.
     */
    private var voucher : Voucher? = null
    /**
     * Starts empty and is replaced by each PaxListEvent. populateFields shows it only when it is
     * non-empty, and otherwise falls back to the event's own paxList. reserveEvent and the
     * additional-pax screen both receive this list.
     */
    private var pax : List<Pax>? = ArrayList()
    private var totalPrice = ""

    /**
     * Holds only the two bus subscriptions. It is cleared in onDestroy, not when the view goes,
     * and the size check in initEvents relies on that.
     */
    private val disposable = CompositeDisposable()

    //endregion

    // REGION ViewModel

    private val viewModel : EventDetailsViewModel by viewModel()

    // ENDREGION

    val appBusHelper : AppBusHelper by inject()

    // REGION Fragment life cycle functions

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is used only to inflate the layout. Every later view lookup goes through
        // findViewById on the root, so the binding is not kept.
        val binding = FragmentEventDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposing here ends the bus subscriptions together with the fragment. After dispose, a
     * CompositeDisposable disposes anything added to it at once, so no subscription can outlive
     * this call.
     */
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    //ENDREGION

    // REGION Base Fragment life cycle functions

    override fun initEvents(view: View) {

        // REGION Rx Bus listeners

        // Subscribed with the first view only: the subscriptions live until onDestroy, so events
        // sent while this screen is on the back stack still arrive, and a new view adds none.
        if (disposable.size() == 0) {
            // observeOn(mainThread) delivers the callback on the UI thread, which it needs because
            // it touches views and the Epoxy controller.
            appBusHelper.subscribeOnMainThread(PaxListEvent::class.java)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // pax is updated even when no view exists. Example: two joiners sent while
                        // this screen is on the back stack are stored here, and when the view
                        // returns, populateFields shows those two instead of the event's paxList.
                        pax = it.paxList.paxList
                        // view is null while the screen is on the back stack. Skipping the
                        // visibility update in that case is harmless, because populateFields sets
                        // tvNoAddtional again on the next load.
                        this@EventDetailsFragment.view?.run {
                            findViewById<View>(R.id.tvNoAddtional)?.apply {
                                visibility = if(it.paxList.paxList.isEmpty()) {
                                    View.VISIBLE
                                } else
                                    View.GONE
                            }
                        }
                        // controller is lateinit and is assigned only in renderUI, so this line
                        // needs renderUI to have run before the first PaxListEvent arrives.
                        controller.setPax(it.paxList.paxList)
                    }.addTo(disposable)


            appBusHelper.subscribeOnMainThread(VoucherEvent::class.java)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        voucher = it.voucher
                        // The code is written into etVoucherCode, which is where reserveEvent
                        // reads the voucher from. If no view exists at that time, setVoucherText
                        // does nothing and only the voucher field keeps the value.
                        setVoucherText(it.voucher.code)
                    }.addTo(disposable)
        }

        view.findViewById<ImageView>(R.id.image_back)
                .setOnClickListener {
                    findNavController().navigateUp()
                }

        // ENDREGION


        // REGION Button click listeners

        view.findViewById<TextView>(R.id.tvEditAdditional)
                .setOnClickListener {
                    // The current pax list is wrapped in PaxListRequest and passed as a JSON
                    // string under the key "pax". setPaxListener turns clicks off for PENDING,
                    // RESERVED and APPROVED events, and populateFields hides this link unless the
                    // status is null.
                    val bundle = bundleOf("pax" to StringUtil.convertObjectToJSONString(PaxListRequest(pax!!)))
                    mNavController.navigate(R.id.action_eventDetailsFragment_to_additionalPaxFragment, bundle)
                }

        view.findViewById<TextView>(R.id.tvCancelReservation)
                .setOnClickListener {
                    // The title view is inflated with no parent and handed to showCustomDialog.
                    // The callback's listType picks the action: 0, 1 and 2 open the terms, privacy
                    // and waiver screens, 3 runs the request, and 4 closes the dialog.
                    val v = layoutInflater.inflate(
                            R.layout.text_dialog_title,
                            null
                    )
                    v.findViewById<TextView>(R.id.tvEventStatusTitle).text = "Cancel Reservation"
                    showCustomDialog(v) { dialog, listType ->
                        when(listType){

                            0 -> {
                                activity!!.startActivity(TermsAndConditionsActivity.newIntent(activity!!))
                            }

                            1 -> {
                                activity!!.startActivity(PrivacyPolicyActivity.newIntent(activity!!))
                            }

                            2 -> {
                                activity!!.startActivity(WaiverActivity.newIntent(activity!!))
                            }

                            3 -> {
                                // Sends the loaded event's id. The result arrives through the
                                // bookingResp observer, which shows the message and reloads the
                                // details.
                                viewModel.cancelReservation(event!!.id)
                            }

                            4 -> {
                                dialog.dismiss()
                            }
                        }
                    }
                }

        // Uses the same dialog and the same index mapping as the reservation link, and its confirm
        // branch also calls cancelReservation with the event id. Only the title text differs.
        view.findViewById<TextView>(R.id.tvCancelWaitlist)
                .setOnClickListener {
                    val v = layoutInflater.inflate(
                            R.layout.text_dialog_title,
                            null
                    )
                    v.findViewById<TextView>(R.id.tvEventStatusTitle).text = "Cancel Waitlist"
                    showCustomDialog(v) { dialog, listType ->
                        when(listType){

                            0 -> {
                                activity!!.startActivity(TermsAndConditionsActivity.newIntent(activity!!))
                            }

                            1 -> {
                                activity!!.startActivity(PrivacyPolicyActivity.newIntent(activity!!))
                            }

                            2 -> {
                                activity!!.startActivity(WaiverActivity.newIntent(activity!!))
                            }

                            3 -> {
                                viewModel.cancelReservation(event!!.id)
                            }

                            4 -> {
                                dialog.dismiss()
                            }
                        }
                    }
                }

        view.findViewById<Button>(R.id.btnBookNow)
                .setOnClickListener {
                    // A null or empty userToken counts as logged out. The user is offered a login
                    // screen instead of the booking dialog.
                    if(userToken.isNullOrEmpty()){
                        showConfirmationDialog(
                            msg = "Please Login to book an Event.",
                            title = "Error",
                            positiveButton = "Login",
                            negativeButton = "Cancel"
                        ) { dialog, _ ->
                            mNavController.navigate(R.id.action_eventDetailsFragment_to_loginFragment)
                            dialog.dismiss()
                        }
                    } else {
                        // A RESERVED event opens no dialog here. setStatus also hides this button
                        // for that status.
                        if (event!!.status != "RESERVED") {
                            val v = layoutInflater.inflate(
                                    R.layout.text_dialog_title,
                                    null
                            )
                            // Example: with availableSlots 0 the title reads "Be on Waitlist", and
                            // with 3 it reads "Reserve Event".
                            v.findViewById<TextView>(R.id.tvEventStatusTitle).text =
                                    if (event!!.availableSlots == 0) "Be on Waitlist" else "Reserve Event"
                            showCustomDialog(v) { dialog, listType ->
                                when(listType){

                                    0 -> {
                                        activity!!.startActivity(TermsAndConditionsActivity.newIntent(activity!!))
                                    }

                                    1 -> {
                                        activity!!.startActivity(PrivacyPolicyActivity.newIntent(activity!!))
                                    }

                                    2 -> {
                                        activity!!.startActivity(WaiverActivity.newIntent(activity!!))
                                    }

                                    3 -> {
                                        // Sends the event id, the current pax list and the raw
                                        // text of etVoucherCode. That text is what the user typed
                                        // or what a VoucherEvent filled in, and an empty string
                                        // when neither happened.
                                        viewModel.reserveEvent(
                                                event!!.id,
                                                pax!!,
                                                requireView().findViewById<TextInputEditText>(R.id.etVoucherCode).text.toString()
                                        )
                                    }

                                    4 -> {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }

        view.findViewById<TextView>(R.id.tvSelectVoucher)
                .setOnClickListener {
                    mNavController.navigate(R.id.action_eventDetailsFragment_to_vouchersFragment)
                }

        view.findViewById<TextView>(R.id.tvCancelEvent)
                .setOnClickListener {
                    // Cancelling a booked event makes no view-model call. It only hands off to the
                    // main activity's messenger redirect.
                    mMainActivity.redirectToTakeFiveMessenger()
                }

        // ENDREGION

    }

    override fun renderUI(view: View) {
        // Both controllers are rebuilt for each new view. They must exist before populateFields or
        // a PaxListEvent callback reaches them.
        controller = DisplayPaxController()
        eventDetailsController = EventDetailsController(
                requireContext(),
                this
        )
        // Only starts the request. The result comes back through the eventDetails LiveData
        // observed in subscribeUI. The "eventId" argument must be present as a String.
        viewModel.getEventDetails(arguments!!.getString("eventId")!!)
        view.findViewById<EpoxyRecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(eventDetailsController)
        }
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerViewPaxDisplay).apply {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(controller)
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed with the view and attached
     * again when the view is rebuilt.
     */
    override fun subscribeUI(view: View) {

        // REGION Live data observers


        viewModel.eventReservationSuccess
                .observe(viewLifecycleOwner, Observer {
                    // Only SUCCESS is handled, to log checkout analytics. Loading and error states
                    // of this LiveData are not shown to the user.
                    when (it?.status) {
                        Resource.Status.SUCCESS -> {
                            val response = it.data
                            response?.event?.let { event ->
                                val date =
                                        DateUtil.format(
                                                event.startDate,
                                                "yyyy-MM-dd",
                                                "MMM dd, yyyy"
                                        )
                                val eventId = event.id.toString()
                                val eventName = "${event.name} on $date"
                                val price = event.price
                                // Falls back to an empty string when there is no total, voucher or
                                // code. The pax argument below calls toString on a nullable value,
                                // so a missing total gives the text "null".
                                val voucher = event.total?.voucher?.code?:""
                                checkoutAnalytics(
                                        eventId,
                                        eventName,
                                        price,
                                        event.total?.pax.toString(),
                                        voucher,
                                        firebaseAnalytics
                                )
                            }
                        }
                    }
                })

        viewModel.eventBookingSuccess
                .observe(viewLifecycleOwner, Observer {
                    when (it?.status) {
                        Resource.Status.SUCCESS -> {
                            val response = it.data
                            response?.event?.let { event ->
                                val date =
                                        DateUtil.format(
                                                event.startDate,
                                                "yyyy-MM-dd",
                                                "MMM dd, yyyy"
                                        )
                                // Example: userId 7 and event id 42 give "user7event42".
                                val transactionId = "user" + userId + "event" + event.id
                                val eventId = event.id.toString()
                                val eventName = "${event.name} on $date"
                                val price = event.price
                                val voucher = event.total?.voucher?.code?:""
                                val quantity = event.total?.pax.toString()
                                // This local shadows the fragment's totalPrice field. It is the
                                // total after the voucher, as text.
                                val totalPrice = event.total?.priceWithVoucher.toString()
                                purchaseAnalytics(
                                        transactionId = transactionId,
                                        eventId = eventId,
                                        eventName = eventName,
                                        eventPrice = price,
                                        voucherCode = voucher,
                                        paxCount = quantity,
                                        totalPrice = totalPrice,
                                        firebaseAnalytics = firebaseAnalytics
                                )
                            }
                        }
                    }
                })

        viewModel.bookingResp
                .observe(viewLifecycleOwner, Observer {
                    when (it?.status) {
                        Resource.Status.LOADING -> {
                            showLoading()
                        }
                        Resource.Status.SUCCESS -> {
                            hideLoading()
                            val response = it.data
                            showSuccess(response?.message!!)
                            // Reloading the details lets populateFields redraw the buttons and
                            // panels for the new status.
                            viewModel.getEventDetails(event!!.id.toString())
                            // Marking the held value IDLE means that when LiveData hands its last
                            // value to a new observer, such as after the view is rebuilt, the
                            // success message and reload are not repeated.
                            viewModel.bookingResp.value!!.status = Resource.Status.IDLE
                        }
                        Resource.Status.ERROR -> {
                            hideLoading()
                            // Reset before branching, for the same redelivery reason as the
                            // success case.
                            viewModel.bookingResp.value!!.status = Resource.Status.IDLE
                            when {

                                // Matches the exact server message text. The two profile messages
                                // lead to the profile screen, the two login messages lead to
                                // login, any other message is shown as-is, and a null message
                                // falls through to "Unknown Error". equals on a null String?
                                // returns false.
                                it.error?.localizedMessage.equals("You need to add your mobile number & email address in your profile to update your reservation for this event.") -> {
                                    showConfirmationDialog(
                                        msg = it.error?.localizedMessage!!,
                                        title = "Error",
                                        positiveButton = "Update Profile",
                                        negativeButton = "Cancel"
                                    ) { dialog, _ ->
                                            mNavController.navigate(R.id.action_eventDetailsFragment_to_profileFragment)
                                            dialog.dismiss()
                                    }
                                }
                                it.error?.localizedMessage.equals("You need to add your mobile number & email address in your profile to reserve this event.") -> {
                                    showConfirmationDialog(
                                        msg = it.error?.localizedMessage!!,
                                        title = "Error",
                                        positiveButton = "Update Profile",
                                        negativeButton = "Cancel"
                                    ) { dialog, _ ->
                                        mNavController.navigate(R.id.action_eventDetailsFragment_to_profileFragment)
                                        dialog.dismiss()
                                    }
                                }
                                it.error?.localizedMessage.equals("Please login to book an event.") -> {
                                    showConfirmationDialog(
                                        msg = it.error?.localizedMessage!!,
                                        title = "Error",
                                        positiveButton = "Login",
                                        negativeButton = "Cancel"
                                    ) { dialog, _ ->
                                            mNavController.navigate(R.id.action_eventDetailsFragment_to_loginFragment)
                                            dialog.dismiss()
                                    }
                                }
                                it.error?.localizedMessage.equals("Please login to reserve an event.") -> {
                                    showConfirmationDialog(
                                        msg = it.error?.localizedMessage!!,
                                        title = "Error",
                                        positiveButton = "Login",
                                        negativeButton = "Cancel"
                                    ) { dialog, _ ->
                                            mNavController.navigate(R.id.action_eventDetailsFragment_to_loginFragment)
                                            dialog.dismiss()
                                    }
                                }
                                else -> {
                                    showError(it.error?.localizedMessage ?: "Unknown Error")
                                }
                            }
                        }
                    }
                })


        viewModel.eventDetails
                .observe(viewLifecycleOwner, Observer {
                    when (it?.status) {
                        Resource.Status.LOADING -> {
                            showLoading()
                        }
                        Resource.Status.SUCCESS -> {
                            hideLoading()
                            // Assumes a SUCCESS result always carries data. Setting IDLE
                            // afterwards keeps a rebuilt view from receiving the same result
                            // again.
                            populateFields(it.data!!)
                            viewModel.eventDetails.value!!.status = Resource.Status.IDLE
                        }
                        Resource.Status.ERROR -> {
                            hideLoading()
                            // The status stays ERROR here, unlike the success branch.
                            showError(it.error?.localizedMessage ?: "Unknown Error")
                        }
                    }
                })

        // ENDREGION

    }

    // ENDREGION


    // REGION Listener Listeners

    override fun onClickOpenGallery(gallery: ArrayList<String>, title: String) {
        val dialog = GalleryDialog.getInstance(gallery, title)
        // Skips show when this dialog instance is already attached to a fragment manager.
        if (!dialog.isAdded)
            dialog.show(childFragmentManager, "galleryDialog")
    }

    override fun onClickOnlinePayment() {
        // All three payment callbacks store the event through the view model and then navigate
        // with null arguments. Any event data the target screen uses therefore cannot come from
        // navigation arguments.
        viewModel.saveEvent(event!!)
        findNavController().ensureNavigate(
                R.id.action_eventDetailsFragment_to_onlinePaymentFragment,
                null,
                R.id.eventDetailsFragment
        )
    }

    override fun onClickPayLater() {
        viewModel.saveEvent(event!!)
        findNavController().ensureNavigate(
                R.id.action_eventDetailsFragment_to_payLaterFragment,
                null,
                R.id.eventDetailsFragment
        )
    }

    override fun onClickBankDepositAndCash() {
        viewModel.saveEvent(event!!)
        findNavController().ensureNavigate(
                R.id.action_eventDetailsFragment_to_bankAndCashPaymentFragment,
                null,
                R.id.eventDetailsFragment
        )
    }

    // ENDREGION

    // REGION Private functions


    private fun setVoucherText(code : String){
        // Does nothing when the fragment has no view.
        view?.findViewById<TextInputEditText>(R.id.etVoucherCode)
                ?.setText(code)
    }

    // ENDREGION

    // REGION Common Ui functions

    private fun setStatus(status : String?){
        // Only the else branch sets all six views. The other branches change a subset, so views
        // they leave alone keep the state from the layout or an earlier call. Example: a null
        // status shows the book button and voucher card and hides both cancel links and the booked
        // panel.
        when(status){
            "PENDING" -> {
                eventDetailsController.setIsReservedEvent(false)
                requireView().findViewById<ConstraintLayout>(R.id.clNotBooked)
                        .visibility = View.GONE
                requireView().findViewById<CardView>(R.id.cvVoucher)
                        .visibility = View.GONE
            }
            "RESERVED" -> {
                eventDetailsController.setIsReservedEvent(true)
                requireView().findViewById<TextView>(R.id.tvCancelReservation)
                        .visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clNotBooked)
                        .visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnBookNow)
                        .visibility = View.GONE
                requireView().findViewById<CardView>(R.id.cvVoucher)
                        .visibility = View.GONE
            }
            "WAITING" -> {
                eventDetailsController.setIsReservedEvent(false)
                requireView().findViewById<ConstraintLayout>(R.id.clNotBooked)
                        .visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnBookNow)
                        .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvCancelWaitlist)
                        .visibility = View.VISIBLE
            }
            "APPROVED" -> {
                eventDetailsController.setIsReservedEvent(false)
                requireView().findViewById<ConstraintLayout>(R.id.clNotBooked)
                        .visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clBooked)
                        .visibility = View.VISIBLE
                requireView().findViewById<CardView>(R.id.cvVoucher)
                        .visibility = View.GONE
            }
            else -> {
                eventDetailsController.setIsReservedEvent(false)
                requireView().findViewById<ConstraintLayout>(R.id.clNotBooked)
                        .visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnBookNow)
                        .visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.clBooked)
                        .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvCancelReservation)
                        .visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvCancelWaitlist)
                        .visibility = View.GONE
                requireView().findViewById<CardView>(R.id.cvVoucher)
                        .visibility = View.VISIBLE
            }
        }
    }

    private fun setPaxListener(status: String?){
        // Clicks stay on for WAITING, CANCELLED and a null status. Setting isClickable to false
        // after setOnClickListener stops the edit link from firing.
        when(status){
            "PENDING", "RESERVED", "APPROVED" -> {
                requireView().findViewById<TextView>(R.id.tvEditAdditional)
                        .isClickable = false
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tvEditAdditional)
                        .isClickable = true
            }
        }
    }

    private fun populateFields( event : Events) {
        // Stored first, so the click handlers and payment callbacks see the latest load.
        this.event = event
        val date = DateUtil.format(event.startDate, "yyyy-MM-dd", "MMM dd, yyyy")
        viewEventAnalytics(
                eventId = event.id.toString(),
                eventName = "${event.name} on $date",
                eventPrice = event.price,
                firebaseAnalytics = firebaseAnalytics
        )
        eventDetailsController.setEventDetails(event)
        requireView().findViewById<TextView>(R.id.text_toolbar_event_name)
                .text = event.shortName
        requireView().findViewById<TextView>(R.id.text_toolbar_event_slots)
                .text = event.status ?: "${event.availableSlots} slots left"
        setStatus(event.status)
        setPaxListener(event.status)
        // Example: a CANCELLED event with 0 slots reads "Be on waitlist", while a CANCELLED event
        // with 2 slots reads "Book now".
        requireView().findViewById<Button>(R.id.btnBookNow).text =
                if (event.availableSlots == 0 && (event.status == null || event.status == "CANCELLED")) {
                    "Be on waitlist"
                } else if (event.status == "RESERVED") {
                    "Confirm Booking"
                } else {
                    "Book now"
                }
        // Shows the joiners edited through PaxListEvent, else the pax list that came with the
        // event.
        val shownPax = pax?.takeIf { it.isNotEmpty() } ?: event.paxList
        // tvNoAddtional appears only when the list that was picked has no joiners.
        requireView().findViewById<View>(R.id.tvNoAddtional).visibility =
                if (shownPax.isEmpty())
                    View.VISIBLE
                else
                    View.GONE
        // Extra joiners can be edited only before any booking status exists.
        requireView().findViewById<View>(R.id.tvEditAdditional)
                .visibility = if (event.status == null) View.VISIBLE else View.GONE
        // Gives the pax Epoxy controller the same list that decided tvNoAddtional, so the empty
        // message and the list always agree.
        controller.setPax(shownPax)
    }

    // ENDREGION

}
