/*
 * Pager adapter that shows each gallery image URL on its own page, inflating R.layout.item_gallery
 * and loading the URL into it.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.content.Context
import android.widget.ImageView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.loadImageUrl

/**
 * One page per image URL of the event gallery.
 */
class GalleryViewPagerAdapter(context: Context, gallery: List<String>) :
    ImagePagerAdapter<String>(context, gallery, R.layout.item_gallery) {

    /**
     * The loading is handed to the loadImageUrl extension with the adapter's context, so fetching
     * and caching follow that helper.
     */
    override fun show(image: ImageView, item: String) {
        image.loadImageUrl(context, item)
    }
}
