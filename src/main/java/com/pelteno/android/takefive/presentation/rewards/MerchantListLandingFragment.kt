/*
 * Hosts eight MerchantListFragment pages in a pager, with one tab per category and a back button
 * that navigates up. setupViewPager builds the pages in a fixed order, positions 0 to 7. The
 * tab-title mapping and the categoryId-to-position mapping both depend on that order, so adding or
 * moving a category means changing all three places together. On the first setup only, it selects
 * the page for the "categoryId" argument, deferring the switch with post until the current setup
 * pass has finished.
 */
package com.pelteno.android.takefive.presentation.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.databinding.FragmentMerchantListLandingBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.util.adapter.ViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.android.synthetic.main.fragment_merchant_list_landing.view.*

/**
 * A simple [Fragment] subclass.
 * Use the [MerchantListLandingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MerchantListLandingFragment : BaseFragment() {

    private var isPageLoaded = false
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    companion object {
        fun newInstance() = MerchantListLandingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentMerchantListLandingBinding = FragmentMerchantListLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        view.image_back.setOnClickListener { mNavController.navigateUp() }
    }

    override fun renderUI(view: View) {
        setupViewPager(view)
    }

    override fun subscribeUI(view: View) {}

    private fun setupViewPager(view: View) {
        // The position in this list is the page index that the two when blocks below refer to.
        val fragments: ArrayList<Fragment> = arrayListOf(
            MerchantListFragment.newInstance(null), // All
            MerchantListFragment.newInstance(25), // Food
            MerchantListFragment.newInstance(29), // Shop
            MerchantListFragment.newInstance(1030), // Entertainment
            MerchantListFragment.newInstance(26), // Service
            MerchantListFragment.newInstance(28), // Health & Wellness
            MerchantListFragment.newInstance(27), // Travel & Leisure
            MerchantListFragment.newInstance(1031), // Others
        )

        viewPagerAdapter = ViewPagerAdapter(this, fragments)

        view.view_pager.adapter = viewPagerAdapter
        // Set to the page count, eight, so every page is kept alongside the current one; each
        // category fragment can start its fetch early and is not rebuilt when tabs change.
        view.view_pager.offscreenPageLimit = fragments.size

        // Titles are chosen by page position, so each branch must match the fragment at the same
        // index; a position above 7 would leave its tab without text.
        TabLayoutMediator(view.layout_tabs, view.view_pager) { tabs, position ->
            when (position) {
                0 -> tabs.text = getString(R.string.text_reward_categories_all)
                1 -> tabs.text = getString(R.string.text_reward_categories_food)
                2 -> tabs.text = getString(R.string.text_reward_categories_shop)
                3 -> tabs.text = getString(R.string.text_reward_categories_entertainment)
                4 -> tabs.text = getString(R.string.text_reward_categories_service)
                5 -> tabs.text = getString(R.string.text_reward_categories_health_and_wellness)
                6 -> tabs.text = getString(R.string.text_reward_categories_travel_and_leisure)
                7 -> tabs.text = getString(R.string.text_reward_categories_others)
            }
        }.attach()

        // Applied only once per fragment instance, so a recreated view does not jump back to the
        // argument's category.
        if (isPageLoaded.not()) {
            view.view_pager.post {
                val args: Bundle = arguments ?: Bundle()
                // No arguments, or a missing "categoryId" key, reads as 0, which falls through to
                // the All tab.
                val categoryId: Int = args.getInt("categoryId")
                // Mirrors the order of the fragments list; for example 1030 selects position 3,
                // the page created with newInstance(1030).
                when (categoryId) {
                    25 -> view.view_pager.setCurrentItem(1) // Food
                    29 -> view.view_pager.setCurrentItem(2) // Shop
                    1030 -> view.view_pager.setCurrentItem(3) // Entertainment
                    26 -> view.view_pager.setCurrentItem(4) // Service
                    28 -> view.view_pager.setCurrentItem(5) // Health & Wellness
                    27 -> view.view_pager.setCurrentItem(6) // Travel & Leisure
                    1031 -> view.view_pager.setCurrentItem(7) // Others
                    else -> view.view_pager.setCurrentItem(0) // All
                }
            }
            // Set straight away rather than inside the posted block, so a second setup before the
            // post runs still skips the selection.
            isPageLoaded = true
        }
    }
}
