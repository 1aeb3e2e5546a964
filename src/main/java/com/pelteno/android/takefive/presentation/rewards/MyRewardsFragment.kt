/*
 * Lists the user's reward transactions for one status, "active" or "used", which is given through
 * newInstance. On render it asks MyRewardsViewModel for transactions with that status, observes
 * the resulting Resource stream to switch the progress bar and the empty-state text, and passes
 * non-empty results to MyRewardsController. Clicking a voucher opens its URL in a web view when
 * the reward is active, or shows a dialog when it is used.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentMyRewardsBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.rewards.controller.MyRewardsController
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyRewardsFragment : BaseFragment(), MyRewardsController.Listener {
    private val viewModel: MyRewardsViewModel by viewModel()
    /**
     * Set by newInstance in the arguments, so a fragment the system recreates keeps it.
     */
    private val status: String get() = requireArguments().getString("status")!!
    private val controller = MyRewardsController(this)

    companion object {
        // These are the two status values onClickVoucher handles; a click with any other status
        // does nothing.
        const val REWARD_TRANSACTION_STATUS_ACTIVE = "active"
        const val REWARD_TRANSACTION_STATUS_USED = "used"

        // The status getter uses !!, so a fragment created without this method throws when it
        // first renders.
        fun newInstance(status: String): MyRewardsFragment = MyRewardsFragment().apply {
            arguments = bundleOf("status" to status)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * No view events are wired here; clicks arrive through the controller's listener callback.
     */
    override fun initEvents(view: View) {}

    override fun renderUI(view: View) {
        // Transactions are requested on every render, including when the view is recreated from
        // the back stack.
        viewModel.getRewardTransactions(status)

        view.findViewById<EpoxyRecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setControllerAndBuildModels(controller)
        }
    }

    override fun subscribeUI(view: View) {
        viewModel.rewardTransactionResponse.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                            View.VISIBLE
                    // Passing an empty list clears the previous rows while the request is in
                    // flight.
                    controller.setRewardTransactions(emptyList())
                }
                Resource.Status.SUCCESS -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                            View.GONE
                    // For example, a response with zero transactions shows the empty-state text
                    // and leaves the list as it was cleared during loading, while three
                    // transactions hide the text and pass all three to the controller.
                    view.findViewById<TextView>(R.id.text_no_rewards_found)
                            .visibility = if (resource.data!!.isNotEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    if (resource.data.isNotEmpty()) {
                        controller.setRewardTransactions(resource.data)
                    }
                }
                Resource.Status.ERROR -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                            View.GONE
                    // On error the list keeps the empty list set during loading.
                    showError(resource.error?.localizedMessage ?: "Something went wrong")
                }
            }
        })
    }

    /**
     * The status parameter comes from the controller for the clicked voucher and shadows the
     * fragment's own status property.
     */
    override fun onClickVoucher(merchantName: String, url: String, status: String) {
        when (status) {
            REWARD_TRANSACTION_STATUS_ACTIVE -> {
                val bundle = bundleOf(
                        "url" to url,
                        "toolbarTitle" to merchantName
                )
                // The voucher URL and the merchant name go to the web view as its arguments, the
                // name serving as the toolbar title.
                findNavController().ensureNavigate(
                        R.id.action_myRewardsLandingFragment_to_webViewFragment,
                        bundle,
                        R.id.myRewardsLandingFragment
                )
            }
            REWARD_TRANSACTION_STATUS_USED -> {
                val builder = AlertDialog.Builder(context)
                builder.setMessage("This reward is already used.")
                // Because it is not cancelable, the dialog closes only through its Ok button.
                builder.setCancelable(false)

                builder.setPositiveButton(
                        "Ok"
                ) { dialog, _ -> dialog.dismiss() }

                builder.show()
            }
        }
    }
}
