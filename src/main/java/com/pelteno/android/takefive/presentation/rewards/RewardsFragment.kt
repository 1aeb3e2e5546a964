/*
 * Shows the rewards home screen: the user's reward points in an Epoxy list driven by
 * RewardsController. renderUI starts the points request and attaches the controller, and
 * subscribeUI maps each Resource state onto the controller's loading flag and points value. As the
 * controller's Listener, the fragment turns click callbacks into navigation actions from
 * rewardsFragment to the my-rewards landing, merchant list and points history screens.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentRewardsBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.rewards.controller.RewardsController
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsFragment : BaseFragment(), RewardsController.Listener {

    private val viewModel: RewardsViewModel by viewModel()
    /**
     * Built with the fragment as its listener, so clicks come back to the onClick methods below;
     * it is created once with the fragment and reused if the view is rebuilt.
     */
    private var rewardsController = RewardsController(this)

    companion object {
        fun newInstance() = RewardsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back)
            .setOnClickListener {
                mNavController.navigateUp()
            }
    }

    override fun renderUI(view: View) {
        // The request starts before the list is attached; its states reach the controller only
        // through the observer in subscribeUI.
        viewModel.getRewardPoints()
        val rewardsRecyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        with(rewardsRecyclerView) {
            layoutManager = LinearLayoutManager(rewardsRecyclerView.context)
            setControllerAndBuildModels(rewardsController)
        }
    }

    override fun subscribeUI(view: View) {
        viewModel.rewardPointsResponse.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    rewardsController.setRewardPointsLoading(true)
                    // Points are cleared while loading, so a value from an earlier request is not
                    // shown alongside the loading state.
                    rewardsController.setRewardPoints(null)
                }
                Resource.Status.SUCCESS -> {
                    rewardsController.setRewardPointsLoading(false)
                    // data!! throws if a SUCCESS carries no data.
                    rewardsController.setRewardPoints(resource.data!!)
                }
                Resource.Status.ERROR -> {
                    // Only the loading flag is reset on error; the points keep whatever the last
                    // state set, which is null when LOADING came first.
                    rewardsController.setRewardPointsLoading(false)
                    showError(resource.error?.localizedMessage ?: "Something went wrong")
                }
            }
        })
    }

    override fun onClickMyRewards() {
        findNavController().ensureNavigate(
            actionId = R.id.action_rewardsFragment_to_myRewardsLandingFragment,
            destinationId = R.id.rewardsFragment
        )
    }

    override fun onClickRewardCategory(id: Int?) {
        // The categoryId key is stored even when id is null, so the receiving screen finds a null
        // entry rather than no entry.
        val bundle = bundleOf("categoryId" to id)
        findNavController().ensureNavigate(
            actionId = R.id.action_rewardsFragment_to_merchantListLandingFragment,
            args = bundle,
            destinationId = R.id.rewardsFragment
        )
    }

    override fun onClickPointsHistory() {
        findNavController().ensureNavigate(
            actionId = R.id.action_rewardsFragment_to_pointsHistoryFragment,
            destinationId = R.id.rewardsFragment
        )
    }
}
