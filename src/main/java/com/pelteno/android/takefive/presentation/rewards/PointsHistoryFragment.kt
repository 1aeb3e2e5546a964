/*
 * Shows the user's points history in an Epoxy list, with a progress bar while loading and an
 * empty-state text when the list comes back empty. renderUI asks the ViewModel to load and
 * attaches the controller to the recycler view. subscribeUI observes the ViewModel's Resource
 * stream, toggles the progress bar per state, and on success hands the list to the controller;
 * errors go to showError.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentPointsHistoryBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.rewards.controller.PointsHistoryController
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointsHistoryFragment : BaseFragment() {

    private val viewModel: PointsHistoryViewModel by viewModel()
    /**
     * Created once with the fragment, so the same controller is reattached if the view is rebuilt.
     */
    private var controller = PointsHistoryController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPointsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back)
            .setOnClickListener {
                mNavController.navigateUp()
            }
    }

    override fun renderUI(view: View) {
        // The request starts before the list is set up; its results arrive only through the
        // LiveData observed in subscribeUI.
        viewModel.getPointsHistory()
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setControllerAndBuildModels(controller)
    }

    override fun subscribeUI(view: View) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a newly
        // attached observer receives the latest state right away.
        viewModel.rewardPointsHistoryResponse.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    // A SUCCESS with an empty list shows the no-transaction text and hides it
                    // otherwise; a SUCCESS with null data throws at data!!.
                    this.view?.findViewById<View>(R.id.text_no_transaction_found)?.visibility =
                        if (!resource.data!!.isEmpty()) View.GONE else View.VISIBLE
                    controller.setRewardPointsHistoryList(resource.data!!)
                }
                Resource.Status.ERROR -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    // Falls back to a fixed message when the error is null or has no localized
                    // message.
                    showError(resource.error?.localizedMessage ?: "Something went wrong")
                }
            }
        })
    }

    companion object {
        fun newInstance() = PointsHistoryFragment()
    }
}
