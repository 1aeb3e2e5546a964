/*
 * Landing screen that offers guest entry, registration and login, and lists featured events in an
 * Epoxy-driven list. renderUI asks the view model for the stored token and the featured events,
 * then installs EventController on the recycler view. subscribeUI observes both results: events
 * fill the controller, and a stored token sends the user straight to the dashboard. The fragment
 * never writes the LiveData itself; it only starts loads through the view model and reacts to what
 * arrives.
 */
package com.pelteno.android.takefive.presentation.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentLandingBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.landing.controller.EventController
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingFragment : BaseFragment(), EventController.Listener {

    private val viewModel: LandingViewModel by viewModel()
    /**
     * Assigned in renderUI; the events observer calls it, so a SUCCESS value must not be delivered
     * before renderUI has run.
     */
    lateinit var controller: EventController

    override fun initEvents(view: View) {
        view.findViewById<TextView>(R.id.text_login_guest)
            .setOnClickListener { mNavController.navigate(R.id.action_landingFragment_to_dashboardFragment) }
        view.findViewById<Button>(R.id.button_register)
            .setOnClickListener { mNavController.navigate(R.id.action_landingFragment_to_registerFragment) }
        view.findViewById<Button>(R.id.button_login)
            .setOnClickListener { mNavController.navigate(R.id.action_landingFragment_to_loginFragment) }
    }

    override fun renderUI(view: View) {
        viewModel.getUserToken()
        // Epoxy carousel padding in pixels: 12 left and right, 24 top and bottom, and 24 between
        // items, handed to the controller.
        val carouselPadding = Carousel.Padding(12, 24, 12, 24, 24)
        viewModel.getFeaturedEvents()
        controller = EventController(this, carouselPadding)
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setControllerAndBuildModels(controller)
    }

    override fun subscribeUI(view: View) {
        viewModel.events.observe(viewLifecycleOwner, Observer { resource: Resource<List<Events>>? ->
            resource?.let {
                when (it.status) {
                    Resource.Status.ERROR -> showError(it.error?.localizedMessage ?: "Unknown Error")
                    Resource.Status.LOADING -> showToast("Login Loading")
                    Resource.Status.SUCCESS -> {
                        // Null data counts as empty: null or an empty list shows the no-events
                        // text, while a list of three events hides it.
                        this.view?.findViewById<View>(R.id.text_no_events_found)!!.visibility =
                            if (it.data?.isEmpty() ?: true)
                                View.VISIBLE
                            else View.GONE
                        controller.setEvents(it.data)
                    }
                }
            }
        })

        viewModel.isLoggedIn.observe(viewLifecycleOwner, Observer { resource: Resource<Boolean>? ->
            resource?.let {
                when(it.status) {
                    // Only a successful true result navigates; false, and any non-success status,
                    // keep the user here to pick an option.
                    Resource.Status.SUCCESS -> if (it.data!!) mNavController.navigate(R.id.action_landingFragment_to_dashboardFragment)
                    else -> {}
                }
            }
        })
    }

    override fun setEvent(event: Events) {

    }

    companion object {
        fun newInstance(): LandingFragment {
            return LandingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentLandingBinding.inflate(inflater, container, false).root
}
