/*
 * Lists the user's events from the repository, split by status across three tabs: Reserved,
 * Approved and Wait-listed. Clicking a tab asks MyEventsViewModel for that status and turns that
 * tab's label orange. The filtered list comes back through the view model's events LiveData, which
 * subscribeUI passes to the Epoxy controller. A tapped row calls setEvent through the controller's
 * Listener, which opens the event details screen.
 */
package com.pelteno.android.takefive.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentMyEventsBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.profile.controller.MyEventsController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements MyEventsController.Listener so that the controller can report row taps back to
 * setEvent.
 */
class MyEventsFragment : BaseFragment(), MyEventsController.Listener {

    /**
     * Koin supplies the view model lazily, scoped to this fragment, so the last loaded list
     * outlives the view.
     */
    private val viewModel: MyEventsViewModel by viewModel()
    /**
     * Assigned in initEvents and used by subscribeUI's SUCCESS branch, so it must be set before
     * the first successful result is observed.
     */
    lateinit var controller: MyEventsController

    companion object {

        fun newInstance(): MyEventsFragment =
            MyEventsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment attaches the root itself; the
        // binding isn't kept, and later code finds views by id.
        val binding = FragmentMyEventsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initEvents(view: View) {
        // Reserved is the default tab, so opening the screen starts a load of reserved and pending
        // events straight away.
        reservedEventsIsSelected(view)
        view.findViewById<TextView>(R.id.tvReserved).setOnClickListener {
            reservedEventsIsSelected(view)
        }
        view.findViewById<TextView>(R.id.tvApproved).setOnClickListener {
            approvedEventsIsSelected(view)
        }
        view.findViewById<TextView>(R.id.tvWaitListed).setOnClickListener {
            waitListedEventsIsSelected(view)
        }
        // The fragment passes itself as the listener, so taps on rows built by this controller
        // reach setEvent.
        controller = MyEventsController(this)
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // Builds the initial models now; each later list reaches the controller through
            // setEvents.
            setControllerAndBuildModels(controller)
        }
    }

    override fun renderUI(view: View) {
        mMainActivity.setToolbarTitle("My Events")
    }

    override fun subscribeUI(view: View) {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and a
        // recreated view receives the latest value again.
        viewModel.events.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    // An empty result, for example the Wait-listed tab with no WAITING events,
                    // shows tvNoData and still hands the empty list to the controller.
                    Resource.Status.SUCCESS -> {
                        //TODO: Hide Spinner
                        view.findViewById<TextView>(R.id.tvNoData).visibility = if(it.data!!.isEmpty()) View.VISIBLE else View.GONE
                        controller.setEvents(it.data)
                    }
                    Resource.Status.LOADING -> {
                        //TODO: SHOW SPINNER
                        showToast("My Events Loading")
                    }
                    // Shows the throwable's localized message, or the fixed fallback text when
                    // there is no error or no message.
                    Resource.Status.ERROR -> {
                        //TODO: Hide Spinner
                        showError(resource.error?.localizedMessage ?: "Something went wrong")
                    }
                }
            }
        }
    }

    override fun setEvent(view: View, event: Events?) {
        // The event id goes to the details screen as a string under the "eventId" key; event must
        // not be null here.
        mNavController.navigate(R.id.action_myEventsFragment_to_eventDetailsFragment, bundleOf("eventId" to event!!.id.toString()))
    }

    /**
     * Each tab selector sends one of the three status strings that the view model's filter
     * matches. It then colors its own label orange and the other two gray, and the view model
     * drops any earlier request.
     */
    private fun reservedEventsIsSelected(view: View) {
        viewModel.getMyEvents("RESERVED")
        view.findViewById<TextView>(R.id.tvReserved).setTextColor(ContextCompat.getColor(requireContext(), R.color.orangeDefault))
        view.findViewById<TextView>(R.id.tvApproved).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        view.findViewById<TextView>(R.id.tvWaitListed).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
    }

    private fun approvedEventsIsSelected(view: View) {
        viewModel.getMyEvents("APPROVED")
        view.findViewById<TextView>(R.id.tvReserved).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        view.findViewById<TextView>(R.id.tvApproved).setTextColor(ContextCompat.getColor(requireContext(), R.color.orangeDefault))
        view.findViewById<TextView>(R.id.tvWaitListed).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
    }

    private fun waitListedEventsIsSelected(view: View) {
        viewModel.getMyEvents("WAITING")
        view.findViewById<TextView>(R.id.tvReserved).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        view.findViewById<TextView>(R.id.tvApproved).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        view.findViewById<TextView>(R.id.tvWaitListed).setTextColor(ContextCompat.getColor(requireContext(), R.color.orangeDefault))
    }
}
