/*
 * Pager adapter that shows each drawable resource id on its own page, inflating
 * R.layout.item_how_to_book_page for every page.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.content.Context
import android.widget.ImageView
import com.pelteno.android.takefive.R

/**
 * One page per drawable of the how-to-book tutorial.
 */
class HowToBookViewPagerAdapter(context: Context, images: List<Int>) :
    ImagePagerAdapter<Int>(context, images, R.layout.item_how_to_book_page) {

    /**
     * The item is a drawable resource id, so it is set straight from resources with no loading
     * step.
     */
    override fun show(image: ImageView, item: Int) {
        image.setImageResource(item)
    }
}
