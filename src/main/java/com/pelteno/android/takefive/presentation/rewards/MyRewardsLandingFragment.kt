/*
 * Hosts the user's own rewards as two swipeable tabs, active and used, each a MyRewardsFragment
 * created with its status string. onCreateView registers a back-press callback and inflates the
 * layout, initEvents wires the back image, and renderUI builds the pager and binds it to the tab
 * strip. The system back press and the back image choose their target from the
 * calledFromMerchantRewardDetails argument the same way: true pops the stack down to
 * rewardsFragment, anything else navigates up.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.databinding.FragmentMyRewardsLandingBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.util.adapter.ViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

class MyRewardsLandingFragment : BaseFragment() {

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    companion object {
        fun newInstance() = MyRewardsLandingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Enabled from creation; registering it with this fragment as owner ties its lifetime to
        // the fragment's lifecycle, and while active it takes over the system back press.
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // requireArguments throws if the fragment was created without arguments; a bundle
                // without the key reads as false.
                if (requireArguments().getBoolean("calledFromMerchantRewardDetails")) {
                    // Passing false keeps rewardsFragment itself on the stack and removes every
                    // destination above it.
                    findNavController().popBackStack(R.id.rewardsFragment, false)
                } else {
                    mNavController.navigateUp()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        val binding = FragmentMyRewardsLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back)
            .setOnClickListener {
                handleOnBackPressed()
            }
    }

    private fun handleOnBackPressed() {
        // Unlike the callback, a null arguments bundle here falls through to navigateUp instead of
        // throwing.
        if (arguments?.getBoolean("calledFromMerchantRewardDetails") == true) {
            findNavController().popBackStack(R.id.rewardsFragment, false)
        } else {
            mNavController.navigateUp()
        }
    }

    override fun renderUI(view: View) {
        setupViewPager(view)
    }

    override fun subscribeUI(view: View) {
    }

    private fun setupViewPager(view: View) {
        val fragmentsList = arrayListOf<Fragment>(
            MyRewardsFragment.newInstance("active"),
            MyRewardsFragment.newInstance("used")
        )
        viewPagerAdapter = ViewPagerAdapter(this, fragmentsList)
        view.findViewById<ViewPager2>(R.id.view_pager).adapter = viewPagerAdapter
        // With two pages, a limit equal to the list size keeps both tab fragments alive off
        // screen, so switching tabs does not recreate them.
        view.findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit =
            fragmentsList.size
        TabLayoutMediator(
            view.findViewById(R.id.layout_tabs),
            view.findViewById(R.id.view_pager)
        ) { tab, position ->
            when (position) {
                // Tab positions follow the order of fragmentsList; a page added past index 1 would
                // get a tab with no text.
                0 -> tab.text = getString(R.string.text_voucher_status_active)
                1 -> tab.text = getString(R.string.text_voucher_status_used)
            }
        }.attach()
    }
}
