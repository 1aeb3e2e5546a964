/*
 * Shows one merchant reward built from the navigation arguments, along with the user's current
 * points, and lets the user redeem the reward after confirming in a dialog. renderUI fills the
 * fixed fields from the arguments and asks the ViewModel for points. subscribeUI observes the
 * points and redemption LiveData and switches progress, text and navigation by Resource status.
 * The redeem click reads merchantId and rewardId, so it relies on renderUI having stored them. A
 * successful redemption navigates to the rewards landing screen and then marks the stored result
 * IDLE.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentMerchantRewardDetailsBinding
import com.pelteno.android.takefive.extensions.ensureNavigate
import com.pelteno.android.takefive.extensions.loadImageUrl
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.util.validator.DateUtil

import java.text.DecimalFormat

import org.koin.androidx.viewmodel.ext.android.viewModel

class MerchantRewardDetailsFragment : BaseFragment() {
    companion object {
        fun newInstance() = MerchantRewardDetailsFragment()
    }

    private val viewModel by viewModel<MerchantRewardsDetailsViewModel>()

    /**
     * Holds the display name with the value appended; both the title text and the confirmation
     * message use it.
     */
    private lateinit var merchantName: String
    private lateinit var points: String
    private var merchantId: Int? = null
    private var rewardId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMerchantRewardDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mNavController.navigateUp()
        }

        view.findViewById<Button>(R.id.button_redeem).setOnClickListener {
            showConfirmationDialog(
                "You will redeem $merchantName for $points points.",
                "Redeem Reward",
                "Proceed", "Cancel", { dialog: DialogInterface, _ ->
                    viewModel.redeemReward(merchantId!!, rewardId!!)
                    dialog.dismiss()
                }
            )
        }
    }

    override fun renderUI(view: View) {
        // Starts the points request; its LOADING, SUCCESS or ERROR result arrives in the observer
        // registered in subscribeUI.
        viewModel.getRewardPoints()
        requireArguments().apply {
            // For example, merchantName "Shop" and value 100 give "Shop P100".
            merchantName = "${getString("merchantName")} P${getInt("value")}"
            points = getInt("points").toString()

            requireView().findViewById<TextView>(R.id.text_toolbar_name).text =
                getString("merchantName")
            requireView().findViewById<TextView>(R.id.text_merchant_name).text =
                merchantName
            requireView().findViewById<TextView>(R.id.text_points).text =
                "$points POINTS"
            requireView().findViewById<TextView>(R.id.text_description).text =
                getString("about")
            requireView().findViewById<TextView>(R.id.text_reminder).text =
                getStringArrayList("reminder")?.toBulletedList()
            // Validity and description are hidden when their argument is null or empty, so no
            // blank line is left.
            requireView().findViewById<View>(R.id.text_validity).visibility =
                if (getString("daysValid").isNullOrEmpty()) View.GONE
                else View.VISIBLE
            requireView().findViewById<View>(R.id.text_description).visibility =
                if (getString("about").isNullOrEmpty()) View.GONE
                else View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_validity).text =
                getString("daysValid")

            requireView().findViewById<ImageView>(R.id.image_logo).loadImageUrl(
                requireContext(),
                getString("logoUrl")
            )

            // getInt yields 0 for a missing key, so neither id is null after this point.
            merchantId = getInt("merchantId")
            rewardId = getInt("rewardId")
        }
    }

    override fun subscribeUI(view: View) {
        // Bound to viewLifecycleOwner, so observation stops with the view and restarts with the
        // latest value when a new view is created.
        viewModel.rewardPointsResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                        View.VISIBLE
                    // Old values are cleared while loading, so stale numbers are not shown next to
                    // the spinner.
                    view.findViewById<TextView>(R.id.text_available_points).text = ""
                    view.findViewById<TextView>(R.id.text_date).text = ""
                }
                Resource.Status.SUCCESS -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                        View.GONE
                    view.findViewById<TextView>(R.id.text_available_points).text =
                        DecimalFormat("#,###,###").format(it.data!!.points)
                    view.findViewById<TextView>(R.id.text_date).text =
                        "as of ${
                            DateUtil.format(
                                it.data.fetchedAt,
                                inputFormat = "yyyy-MM-dd HH:mm:ss",
                                outputFormat = "MMMM dd, yyyy hh:mm aa"
                            )
                        }"
                }
                Resource.Status.ERROR -> {
                    view.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                        View.GONE
                    // Falls back to a fixed message when the error or its localized message is
                    // null.
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
                else -> {
                }
            }
        }

        viewModel.rewardTransactionResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // Makes redeem and back unclickable while the request runs, so the user cannot
                    // resubmit or leave mid-request.
                    showButtonLoading(true, view)
                }
                Resource.Status.SUCCESS -> {
                    showButtonLoading(false, view)
                    findNavController().ensureNavigate(
                        R.id.action_merchantRewardDetailsFragment_to_myRewardsLandingFragment,
                        bundleOf("calledFromMerchantRewardDetails" to true),
                        R.id.merchantRewardDetailsFragment
                    )
                    // Changing status in place does not notify observers. It does mean that a
                    // later re-observation of this value, for example after returning to this
                    // screen, falls to the else branch instead of navigating again.
                    viewModel.rewardTransactionResponse.value!!.status = Resource.Status.IDLE
                }
                Resource.Status.ERROR -> {
                    showButtonLoading(false, view)
                    showError(it.error?.localizedMessage ?: "Something went wrong")
                }
                else -> {
                }
            }
        }
    }

    // Each bullet span covers its line plus the following newline, if any.
    fun List<String>.toBulletedList(): CharSequence {
        // For ["a", "bc"] the text is "a\nbc", which gives bullet spans 0..2 and 2..4.
        val string = SpannableString(joinToString("\n"))
        var start = 0
        forEachIndexed { index, line ->
            val end =
                (start + line.length + if (index == size - 1) 0 else 1)
            string.setSpan(
                BulletSpan(
                    16,
                    ContextCompat.getColor(requireContext(), R.color.primary)
                ),
                start,
                end,
                0
            )
            start = end
        }
        return string
    }

    private fun showButtonLoading(isLoading: Boolean, view: View) {
        view.findViewById<ProgressBar>(R.id.progress_bar_redeem).visibility =
            if (isLoading) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.button_redeem).text =
            if (isLoading) "" else "Redeem"
        view.findViewById<Button>(R.id.button_redeem).isClickable =
            !isLoading
        view.findViewById<ImageView>(R.id.image_back).isClickable =
            !isLoading
    }
}
