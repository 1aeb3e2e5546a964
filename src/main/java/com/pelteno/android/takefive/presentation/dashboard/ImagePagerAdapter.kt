/*
 * Base pager adapter for image pages. For each position, instantiateItem inflates the layout, lets
 * the subclass fill it through show, and attaches it. destroyItem detaches the view that
 * instantiateItem returned. The page view is its own key, so the pager matches pages by identity.
 * The item list is read on each call and is never copied, and getCount reports its size.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per item, each an ImageView inflated from layout and filled by show.
 */
abstract class ImagePagerAdapter<T>(
    protected val context: Context,
    private val items: List<T>,
    @LayoutRes private val layout: Int
) : PagerAdapter() {

    /**
     * Called once per page creation with the freshly inflated view; subclasses only fill the image
     * and must not add it to a parent.
     */
    abstract fun show(image: ImageView, item: T)

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough to
     * match them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with attachToRoot false gives back the ImageView itself, which the cast needs,
        // and leaves the adding to the next lines. The layout's root must be an ImageView or the
        // cast throws.
        val image = LayoutInflater.from(context).inflate(layout, container, false) as ImageView
        show(image, items[position])
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view from instantiateItem, so removing it undoes exactly that addView.
        container.removeView(`object` as View)
    }
}
