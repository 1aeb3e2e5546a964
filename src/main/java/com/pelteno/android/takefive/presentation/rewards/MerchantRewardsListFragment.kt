/*
 * Shows one merchant's rewards together with the user's reward points, and opens a reward's detail
 * screen when a row is clicked. The fragment asks MerchantRewardsListViewModel for points and for
 * merchant details, observes its two LiveData streams, and pushes each result into
 * MerchantRewardsListController, which builds the Epoxy list and calls back onClickMerchantReward.
 * The progress bars and the banner image are driven directly by the merchant-details stream. The
 * merchant id is read from the "merchantId" Int argument, so that argument has to be set before
 * the view is rendered.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.Reward
import com.pelteno.android.takefive.data.remote.response.RewardMerchantDetailsResponse
import com.pelteno.android.takefive.databinding.FragmentMerchantRewardsListBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.extensions.loadImageUrl
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.rewards.controller.MerchantRewardsListController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the controller's listener, so the controller holds a reference to this fragment from the
 * moment the field below is built.
 */
class MerchantRewardsListFragment : BaseFragment(),
        MerchantRewardsListController.Listener {
    private val viewModel: MerchantRewardsListViewModel by viewModel()
    /**
     * Lives on the fragment instance rather than on its view, so it stays true when the view is
     * destroyed and recreated, for example when returning from the back stack.
     */
    private var isPageLoaded = false
    private val controller = MerchantRewardsListController(this)

    companion object {
        fun newInstance() = MerchantRewardsListFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMerchantRewardsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mNavController.navigateUp()
        }
    }

    override fun renderUI(view: View) {
        // Points are re-requested on every render, unlike the merchant details below.
        viewModel.getRewardPoints()

        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setControllerAndBuildModels(controller)
        }

        // Merchant details are requested only once per fragment instance
        if (!isPageLoaded) {
            // requireArguments throws if no arguments were set, while Bundle.getInt returns 0 when
            // only the key is absent, so in that case merchant 0 is requested.
            val merchantId = requireArguments().getInt("merchantId")
            viewModel.getRewardMerchantDetails(merchantId)
            isPageLoaded = true
        }
    }

    override fun subscribeUI(view: View) {
        // Observing with viewLifecycleOwner ties each observer to the current view, so a recreated
        // view subscribes again and at once receives the latest stored Resource.
        viewModel.rewardPointsResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    controller.setRewardPointsLoading(true)
                    // Clearing the points during loading keeps the list from showing a stale value
                    // while the new request runs.
                    controller.setRewardPoints(null)
                }
                Resource.Status.SUCCESS -> {
                    controller.setRewardPointsLoading(false)
                    controller.setRewardPoints(it.data)
                }
                Resource.Status.ERROR -> {
                    controller.setRewardPointsLoading(false)
                    // On error the points stay at the null set in the loading branch, and only the
                    // loading flag is turned off.
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
            }
        })

        viewModel.rewardMerchantDetailsResponse.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireView().findViewById<View>(R.id.progress_bar_rewards_list).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.progress_bar_banner).visibility = View.VISIBLE
                    // Clearing the details during loading keeps the list from showing the previous
                    // merchant's rewards.
                    controller.setMerchantRewardDetails(null)
                }
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<View>(R.id.progress_bar_rewards_list).visibility = View.GONE
                    requireView().findViewById<View>(R.id.progress_bar_banner).visibility = View.GONE
                    // The banner is loaded from the response's coverUrl before the controller
                    // receives the same response.
                    requireView().findViewById<ImageView>(R.id.image_merchant_banner)
                            .loadImageUrl(requireContext(),
                                    (it.data as RewardMerchantDetailsResponse).coverUrl)

                    controller.setMerchantRewardDetails(it.data)
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<View>(R.id.progress_bar_rewards_list).visibility = View.GONE
                    requireView().findViewById<View>(R.id.progress_bar_banner).visibility = View.GONE
                    // The controller keeps the null details set during loading; only the progress
                    // bars are hidden.
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
            }
        })
    }

    /**
     * Called by the controller when a reward row is clicked; merchant-wide fields (about,
     * reminders, id) and the clicked reward's own fields are merged into one argument bundle.
     */
    override fun onClickMerchantReward(
            rewardMerchantDetails: RewardMerchantDetailsResponse,
            reward: Reward
    ) {
        // These key names are what the details screen has to read back, so renaming one here needs
        // the matching change there; the merchant's reminders go under the singular key
        // "reminder".
        val bundle = bundleOf(
                "about" to rewardMerchantDetails.about,
                "reminder" to rewardMerchantDetails.reminders,
                "merchantId" to rewardMerchantDetails.id,
                "rewardId" to reward.id,
                "logoUrl" to reward.logoUrl,
                "merchantName" to reward.merchantName,
                "value" to reward.value,
                "points" to reward.points,
                "daysValid" to reward.daysValid
        )

        // Besides the action and the bundle, this list's own destination id is passed to
        // ensureNavigate.
        findNavController().ensureNavigate(
                R.id.action_merchantRewardsListFragment_to_merchantRewardDetailsFragment,
                bundle,
                R.id.merchantRewardsListFragment
        )
    }
}
