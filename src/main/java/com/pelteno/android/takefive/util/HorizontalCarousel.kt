package com.pelteno.android.takefive.util

import android.content.Context
import com.airbnb.epoxy.Carousel

/** Custom Carousel that allows horizontal scrolling with no snapping. */
internal class HorizontalCarousel(context: Context) : Carousel(context) {
    /**
     * Returning no factory turns off snapping, so scrolling can stop anywhere.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? = null
}
