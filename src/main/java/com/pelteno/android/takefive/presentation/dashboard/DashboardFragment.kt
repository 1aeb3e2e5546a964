/*
 * Shows events grouped by category and opens an event's details when one is chosen. Each time the
 * view is created, it sets the toolbar title, asks the view model to fetch categories and attaches
 * an Epoxy controller. The categorizedEvents LiveData drives a toast, an error, or the list and
 * empty-state label, observed against the view's lifecycle. A StatusEvent on the app bus triggers
 * another fetch, and that subscription lasts only as long as the view.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentDashboardBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.dashboard.controller.CategorizedEventsController
import com.pelteno.android.takefive.presentation.dashboard.event.StatusEvent
import com.pelteno.android.takefive.util.helper.AppBusHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment: BaseFragment(), CategorizedEventsController.Listener {

    private val viewModel: DashboardViewModel by viewModel()
    val appBusHelper: AppBusHelper by inject()
    lateinit var categorizedEventsController: CategorizedEventsController
    private val disposable = CompositeDisposable()

    companion object {
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDashboardBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun initEvents(view: View) { }

    override fun onDestroyView() {
        // clear, not dispose, leaves the composite reusable, so the next view's renderUI can add
        // its subscription. After dispose, addTo would dispose that new subscription at once.
        disposable.clear()
        super.onDestroyView()
    }

    override fun renderUI(view: View) {
        mMainActivity.setToolbarTitle("Events")

        // Runs on every view creation, including a return from the back stack, so the list is
        // reloaded each time.
        viewModel.fetchCategorizedEvents()

        // Every StatusEvent reloads the categories while this view exists. The event's contents
        // are ignored.
        appBusHelper.subscribeOnMainThread(StatusEvent::class.java).subscribe {
            viewModel.fetchCategorizedEvents()
        }.addTo(disposable)

        categorizedEventsController = CategorizedEventsController(this, context!!)

        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(categorizedEventsController)
        }
    }

    override fun subscribeUI(view: View) {
        viewModel.categorizedEvents.observe(viewLifecycleOwner, Observer { result ->
            when(result.status) {
                Resource.Status.LOADING -> {
                    // Shown for every LOADING emission, so each reload from the bus shows it
                    // again.
                    showToast("Dashboard Loading")
                }
                Resource.Status.SUCCESS -> {
                    // The label is hidden only if at least one category has events. With two
                    // categories that both have empty event lists, or with null data, any yields
                    // false or null, neither equals true, and the label shows.
                    this.view?.findViewById<View>(R.id.tvNoData)!!.visibility = if (result.data?.any { it.events.isNotEmpty() } == true) View.GONE else View.VISIBLE
                    categorizedEventsController.setCategory(result.data)
                }
                Resource.Status.ERROR -> {
                    // Falls back to "Unknown Error" when there is no error or it has no message.
                    showError(result.error?.localizedMessage ?: "Unknown Error")
                }
                else -> { }
            }
        })
    }

    override fun setEvent(view: View, event: Events?) {
        // The details screen receives the id as a string under "eventId". A null event throws.
        val bundle = bundleOf("eventId" to event!!.id.toString())

        mNavController.navigate(
            R.id.action_dashboardFragment_to_eventDetailsFragment, bundle
        )
    }
}
