package com.pelteno.android.takefive.presentation.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.loadImageUrl

/**
 * One page per image URL of the event gallery.
 */
class GalleryViewPagerAdapter(private val context: Context, private val gallery: List<String>) : PagerAdapter() {

    override fun getCount(): Int = gallery.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gallery, container, false)
        view.findViewById<ImageView>(R.id.image_gallery).loadImageUrl(context, gallery[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
