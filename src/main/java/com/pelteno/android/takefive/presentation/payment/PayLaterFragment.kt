/*
 * Shows a pay-later summary for the cached event and, once the user confirms an option, opens the
 * returned payment URL in a web view. renderUI attaches two Epoxy controllers to their recycler
 * views and asks the view model to load the cached event. The cached-event observer then requests
 * the summary with the event id and fills the passenger list, so the summary fetch waits on that
 * event. Summary results go to PayLaterController, whose confirm callback starts the URL request;
 * a successful URL response navigates and then resets its status to IDLE.
 */
package com.pelteno.android.takefive.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.pelteno.android.takefive.databinding.FragmentPayLaterBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.dashboard.controller.DisplayPaxController
import com.pelteno.android.takefive.presentation.payment.controller.PayLaterController
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayLaterFragment : BaseFragment(), PayLaterController.Listener {

    /**
     * Set only by the cached-event observer; onClickConfirmBooking dereferences it with !!, so a
     * confirm is only valid after the event has been delivered.
     */
    private var event: Events? = null

    private val viewModel: PayLaterViewModel by viewModel()
    /**
     * Created in renderUI; the summary observer writes into it, so it must be initialised before
     * any summary result is delivered.
     */
    lateinit var controller: PayLaterController
    lateinit var displayPaxController: DisplayPaxController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentPayLaterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mNavController.navigateUp()
        }
    }

    override fun renderUI(view: View) {
        controller = PayLaterController(this)
        displayPaxController = DisplayPaxController()

        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(controller)
        }

        this.view!!.findViewById<EpoxyRecyclerView>(R.id.recyclerViewPaxDisplay).run {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(displayPaxController)
        }

        // Sets cachedEvent synchronously, which fires the observer in subscribeUI and, through it,
        // the summary request.
        viewModel.loadCachedEvent()
    }

    override fun subscribeUI(view: View) {
        viewModel.cachedEvent.observe(viewLifecycleOwner) {
            // A null cached event throws here; otherwise its id starts the summary request, and
            // the "no additional" label is visible only when paxList is empty.
            event = it!!.apply {
                viewModel.getXenditPayLaterSummary(id)

                this@PayLaterFragment.view!!.findViewById<View>(R.id.tvNoAddtional).isVisible = paxList.isEmpty()

                displayPaxController.setPax(paxList)
            }
        }


        viewModel.xenditPayLaterSummaryResponse.observe(viewLifecycleOwner) {
            // The progress bar is shown only for LOADING and hidden for both SUCCESS and ERROR; a
            // SUCCESS with null data just hides it without touching the controller.
            when (it.status) {
                Resource.Status.LOADING -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).run {
                        isVisible = true
                    }
                }
                Resource.Status.SUCCESS -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).run {
                        isVisible = false
                    }
                    it.data?.let {
                        controller.setXenditPayLaterSummaryResponse(it)
                    }
                }
                Resource.Status.ERROR -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).run {
                        isVisible = false
                    }
                    // Falls back to a fixed message when the error is null or has no localized
                    // message.
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
                Resource.Status.IDLE -> { /* no-op */
                }
            }
        }

        viewModel.xenditPayLaterUrlResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    it.data?.let { url ->
                        findNavController().ensureNavigate(
                            R.id.action_PayLaterFragment_to_webViewFragment,
                            bundleOf("url" to url.payLaterUrl, "toolbarTitle" to "Xendit"),
                            R.id.payLaterFragment
                        )
                    }
                    // The status is changed in place, which notifies nobody; when the observer
                    // re-attaches after returning from the web view, LiveData redelivers this
                    // value as IDLE, so the same URL is not navigated to twice.
                    viewModel.xenditPayLaterUrlResponse.value!!.status = Resource.Status.IDLE
                }
                Resource.Status.ERROR -> {
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
                Resource.Status.IDLE -> { /* no-op */
                }
            }
        }
    }

    /**
     * Called by PayLaterController on confirm; pairs the chosen pay-later id with the current
     * event's id to request the payment URL.
     */
    override fun onClickConfirmBooking(payLaterId: String) {
        viewModel.getXenditPayLaterUrl(event!!.id, payLaterId)
    }
    companion object {
        fun newInstance(): PayLaterFragment {
            return PayLaterFragment()
        }
    }
}
