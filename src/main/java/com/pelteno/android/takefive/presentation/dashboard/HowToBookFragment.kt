/*
 * Shows a six-page how-to-book walkthrough in a ViewPager, with a dots indicator, a title that
 * follows the current page, and previous/next buttons that stop at the first and last page.
 * onCreateView only inflates the layout. initEvents wires the back button, and renderUI builds the
 * pager and its listeners. renderUI finds every view through getView()!!, so it must run only
 * after the view has been created. The image list and the title list are read by the same page
 * index.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.databinding.FragmentHowToBookBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import io.reactivex.disposables.CompositeDisposable

class HowToBookFragment : BaseFragment() {

    companion object {
        fun newInstance(): HowToBookFragment {
            return HowToBookFragment()
        }
    }

    /**
     * Disposed in onDestroy, before the base class's own teardown.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentHowToBookBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back)
            .setOnClickListener {
                // A missing arguments bundle or a missing key gives null or false, so only an
                // explicit true pops back. Any other case navigates forward along the
                // splash-to-landing action.
                if (arguments?.getBoolean("calledFromSideNavigationMenu") == true) {
                    mNavController.navigateUp()
                } else {
                    mNavController.navigate(R.id.action_splashFragment_to_landingFragment)
                }
            }
    }

    override fun renderUI(view: View) {
        val imagesList = listOf(R.drawable.img_how_to_book_1, R.drawable.img_how_to_book_2, R.drawable.img_how_to_book_3,
            R.drawable.img_how_to_book_4, R.drawable.img_how_to_book_5, R.drawable.img_how_to_book_6
        )
        // Index i here titles page i of imagesList. onPageSelected reads titleList[position], so
        // this list must be at least as long as imagesList (six entries each).
        val titleList = listOf("Select Event", "Book Event", "Confirm Booking", "See you Takers!", "FAQs",
            "FAQs")

        val adapter = HowToBookViewPagerAdapter(requireContext(), imagesList)
        getView()!!.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        getView()!!.findViewById<SpringDotsIndicator>(R.id.dots_indicator)
            .setViewPager(getView()!!.findViewById<ViewPager>(R.id.viewPager))
        // The page-change listener is added below and reports only later changes, so the first
        // page's title is set here directly.
        getView()!!.findViewById<TextView>(R.id.text_title).text = titleList.first()

        getView()!!.findViewById<ImageButton>(R.id.image_button_previous)
            .setOnClickListener {
                // On page 0 the tap does nothing, so the index never goes below zero.
                if (getView()!!.findViewById<ViewPager>(R.id.viewPager).currentItem == 0)
                    return@setOnClickListener

                getView()!!.findViewById<ViewPager>(R.id.viewPager).currentItem = getView()!!
                    .findViewById<ViewPager>(R.id.viewPager).currentItem.minus(1)
            }

        getView()!!.findViewById<ImageButton>(R.id.image_button_next)
            .setOnClickListener {
                // The last index is imagesList.size - 1, which is 5 for six images. A tap there
                // does nothing.
                if (getView()!!.findViewById<ViewPager>(R.id.viewPager).currentItem == imagesList.size - 1)
                    return@setOnClickListener

                getView()!!.findViewById<ViewPager>(R.id.viewPager).currentItem = getView()!!
                    .findViewById<ViewPager>(R.id.viewPager).currentItem.plus(1)
            }

        getView()!!.findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Fires for swipes and for the button-driven currentItem changes above, so the
                // title stays in step with either kind of navigation.
                override fun onPageSelected(position: Int) {
                    getView()!!.findViewById<TextView>(R.id.text_title).text = titleList[position]
                }

            })
    }

    override fun subscribeUI(view: View) {

    }
}
