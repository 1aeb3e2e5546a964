/*
 * Screen for paying for a booking online. It shows the cached event's pax list and an invoice
 * summary, and on Confirm asks for an invoice URL, then opens it in a web view. Data flows in one
 * direction: renderUI asks the ViewModel for the cached event, and the cachedEvent observer stores
 * it and starts the summary request. The Confirm click reuses the stored event's id for the URL
 * request. Two further observers map each Resource status of those requests onto progress
 * indicators, the controller, error messages or navigation.
 */
package com.pelteno.android.takefive.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentOnlinePaymentBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.dashboard.controller.DisplayPaxController
import com.pelteno.android.takefive.presentation.payment.controller.OnlinePaymentController

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnlinePaymentFragment : BaseFragment() {
    companion object {
        fun newInstance() = OnlinePaymentFragment()
    }

    /**
     * Assigned in renderUI, which must therefore run before any invoice summary success reaches
     * the observer in subscribeUI.
     */
    lateinit var controller: OnlinePaymentController

    lateinit var displayPaxController: DisplayPaxController

    private val viewModel: OnlinePaymentViewModel by viewModel()

    /**
     * Filled only by the cachedEvent observer. The Confirm click dereferences it with !!, so a tap
     * needs an event to have been delivered first.
     */
    private var event: Events? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentOnlinePaymentBinding.inflate(inflater, container, false).root
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mNavController.navigateUp()
        }

        requireView().findViewById<Button>(R.id.button_confirm).setOnClickListener {
            viewModel.getXenditInvoiceUrl(
                eventId = event!!.id
            )
        }
    }

    override fun renderUI(view: View) {
        controller = OnlinePaymentController()

        displayPaxController = DisplayPaxController()

        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(controller)
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.recyclerViewPaxDisplay).apply {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(displayPaxController)
        }

        // LiveData hands its latest value to an observer when it starts observing, so the event
        // set here reaches the cachedEvent observer whether subscribeUI registers before or after
        // this call.
        viewModel.loadCachedEvent()
    }

    override fun subscribeUI(view: View) {
        viewModel.cachedEvent.observe(viewLifecycleOwner) { event ->
            this.event = event
            // Runs on every delivery of the event, including redelivery after the view is
            // recreated, so each delivery starts a new summary request.
            viewModel.getXenditInvoiceSummary(event.id)
            // Example: an empty paxList shows the no-additional label, while a list of two hides
            // it.
            requireView().findViewById<View>(R.id.tvNoAddtional).isVisible = event.paxList.isEmpty()
            displayPaxController.setPax(event.paxList)
        }

        viewModel.xenditInvoiceSummaryResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).isVisible = true
                }
                Resource.Status.SUCCESS -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).isVisible = false
                    val xenditInvoiceSummaryResponse = it.data
                    xenditInvoiceSummaryResponse?.let { response ->
                        controller.setXenditInvoiceSummaryResponse(response)
                    }
                }
                Resource.Status.ERROR -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).isVisible = false
                    // Falls back to a fixed message when the error is null or has no localized
                    // message.
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
                Resource.Status.IDLE -> {
                    // Nothing to do
                }
            }
        }

        viewModel.xenditInvoiceUrlResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // Blocks further taps while the URL request is pending, so Confirm cannot
                    // start a second request.
                    showButtonLoading(true, view)
                }
                Resource.Status.SUCCESS -> {
                    showButtonLoading(false, view)
                    val xenditInvoiceUrlResponse = it.data
                    xenditInvoiceUrlResponse?.let { response ->
                        val url = response.invoiceUrl
                        // The web view destination reads the invoice URL and the toolbar title
                        // under these two keys.
                        val bundle = bundleOf(
                            "url" to url,
                            "toolbarTitle" to "Xendit"
                        )
                        findNavController().ensureNavigate(
                            R.id.action_onlinePaymentFragment_to_webViewFragment,
                            bundle,
                            R.id.onlinePaymentFragment
                        )
                    }
                    // Marks the held value as handled without posting a new one. When the view is
                    // recreated, for example on returning from the web view, LiveData redelivers
                    // this same object, and the IDLE branch then ignores it instead of navigating
                    // again.
                    viewModel.xenditInvoiceUrlResponse.value!!.status = Resource.Status.IDLE
                }
                Resource.Status.ERROR -> {
                    showButtonLoading(false, view)
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
                Resource.Status.IDLE -> {
                    // Nothing to do
                }
            }
        }
    }

    /**
     * Blanks the button label while its spinner shows, and disables both Confirm and Back. With
     * isLoading true the label is "", and with false it returns to "Confirm Booking".
     */
    private fun showButtonLoading(isLoading: Boolean, view: View) {
        view.findViewById<ProgressBar>(R.id.progress_bar_confirm).isVisible = isLoading
        view.findViewById<Button>(R.id.button_confirm).text = if (isLoading) "" else "Confirm Booking"
        view.findViewById<Button>(R.id.button_confirm).isClickable = !isLoading
        view.findViewById<ImageView>(R.id.image_back).isClickable = !isLoading
    }
}
