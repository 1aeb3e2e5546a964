/*
 * Shows a full-width, dimmed dialog that pages through a list of gallery entries with a dot
 * indicator, a title and previous and next buttons. getInstance puts the list and title into the
 * fragment arguments, and onCreate reads them back. onCreateView inflates the layout, and
 * onViewCreated wires the adapter, indicator and buttons. The buttons move the pager one page at a
 * time within its bounds and are hidden when there is only one entry. onResume sets the window to
 * match its parent's width each time the dialog resumes.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.pelteno.android.takefive.R
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class GalleryDialog : DialogFragment() {
    /**
     * Read in onCreate from the arguments that getInstance sets, so a dialog that the system
     * recreates has them too. onViewCreated reads both.
     */
    private lateinit var gallery: List<String>
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! throw if the dialog was not created through getInstance, since the keys would
        // then be missing.
        gallery = requireArguments().getStringArrayList("gallery")!!
        title = requireArguments().getString("title")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transparent background removes the default dialog backdrop behind the layout; 0.4
        // sets how strongly the screen behind is darkened, on a 0 to 1 scale.
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.4f)
        }

        val adapter =
            GalleryViewPagerAdapter(requireContext(), gallery)
        view.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        val indicator = view.findViewById<SpringDotsIndicator>(R.id.dots_indicator)
        indicator.setViewPager(view.findViewById(R.id.viewPager))

        view.findViewById<TextView>(R.id.text_title).text = title
        view.findViewById<TextView>(R.id.text_close).setOnClickListener { dismiss() }
        view.findViewById<ImageButton>(R.id.image_button_previous).setOnClickListener {
            val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
            if (viewPager.currentItem != 0) {
                viewPager.currentItem = viewPager.currentItem - 1
            }
        }
        view.findViewById<ImageButton>(R.id.image_button_next).setOnClickListener {
            val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
            // Stops at the last index: with three entries, page 2 is the last, so a tap there does
            // nothing.
            if (viewPager.currentItem != gallery.size - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }

        view.findViewById<View>(R.id.group_navigation).visibility =
            if (gallery.size > 1) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window!!.attributes =
            dialog!!.window!!.attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    companion object {
        fun getInstance(gallery: List<String>, title: String): GalleryDialog =
            GalleryDialog().apply {
                arguments = bundleOf("gallery" to ArrayList(gallery), "title" to title)
            }
    }
}
