/*
 * Shows a two-column grid of reward merchants for one category, using MerchantListViewModel to
 * fetch and MerchantListController to render. The category comes from the "categoryId" argument
 * that newInstance stores, and may be null. renderUI sets up the grid and the retry label and
 * starts the first fetch. subscribeUI maps each Resource state of rewardMerchantResponse to the
 * visibility of the progress bar, retry label and empty-state text, and to the controller's list.
 * Tapping a merchant comes back through the controller's Listener and opens that merchant's
 * rewards with its id.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentMerchantListBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.rewards.controller.MerchantListController
import com.pelteno.android.takefive.util.ItemOffsetDecoration

import kotlinx.android.synthetic.main.fragment_merchant_list.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 * Use the [MerchantListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MerchantListFragment : BaseFragment(), MerchantListController.Listener {

    /**
     * Read on every access; the cast gives null when the key is absent or holds null.
     */
    private val categoryId: Int? get() = arguments?.get("categoryId") as Int?
    private var isPageLoaded = false
    private val viewModel: MerchantListViewModel by viewModel()
    /**
     * The controller receives this fragment as its Listener, so merchant taps arrive in
     * onClickRewardMerchant.
     */
    private val rewardsController = MerchantListController(this)

    companion object {
        fun newInstance(categoryId: Int?) =
            MerchantListFragment().apply {
                // A null category is stored as well, since bundleOf accepts null values.
                arguments = bundleOf("categoryId" to categoryId)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentMerchantListBinding = FragmentMerchantListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun renderUI(view: View) {
        // Setup Recycler view
        recycler_view.layoutManager = GridLayoutManager(context, 2)
        recycler_view.setControllerAndBuildModels(rewardsController)
        recycler_view.addItemDecoration(
            ItemOffsetDecoration(requireContext(), R.dimen.grid_1_half)
        )

        text_tap_to_try_again.setOnClickListener {
            // Retries the same category; the LOADING state it triggers hides this label again.
            viewModel.getRewardMerchants(categoryId)
        }

        // Fetch merchants
        if (isPageLoaded.not()) {
            // isPageLoaded lives on the fragment, not the view, so a recreated view does not
            // refetch; the LiveData hands its latest value to the new observer instead.
            viewModel.getRewardMerchants(categoryId)
            isPageLoaded = true
        }
    }

    override fun initEvents(view: View) {}

    override fun subscribeUI(view: View) {
        // Tied to the view's lifecycle so the observer is removed when the view is destroyed and
        // added again by the next subscribeUI.
        viewModel.rewardMerchantResponse.observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {
                    text_tap_to_try_again.visibility = View.GONE
                    progress_bar.visibility = View.VISIBLE
                    // Clears the grid so merchants from an earlier result don't stay visible
                    // during a retry.
                    rewardsController.setRewardMerchants(listOf())
                }
                Resource.Status.SUCCESS -> {
                    text_tap_to_try_again.visibility = View.GONE
                    progress_bar.visibility = View.GONE
                    // For an empty list the no-merchants text is shown and the grid stays empty;
                    // for three merchants the text is hidden and three cells appear.
                    text_no_merchants_found.visibility = if (it.data!!.isNotEmpty()) View.GONE else View.VISIBLE
                    rewardsController.setRewardMerchants(it.data)
                }
                Resource.Status.ERROR -> {
                    // The grid is not touched here, so it keeps whatever the preceding LOADING
                    // state left, an empty list.
                    text_tap_to_try_again.visibility = View.VISIBLE
                    progress_bar.visibility = View.GONE
                }
                else -> {}
            }
        })
    }

    override fun onClickRewardMerchant(merchantId: Int) {
        // The merchant id travels under the "merchantId" key to the merchant rewards destination.
        val bundle: Bundle = bundleOf("merchantId" to merchantId)
        findNavController().ensureNavigate(
            actionId = R.id.action_merchantListLandingFragment_to_merchantRewardsListFragment,
            destinationId = R.id.merchantListLandingFragment,
            args = bundle,
        )
    }
}
