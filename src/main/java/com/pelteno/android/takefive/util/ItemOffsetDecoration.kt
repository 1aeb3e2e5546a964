/*
 * Adds an equal pixel margin on all four sides of every RecyclerView item, given directly or read
 * from a dimension resource.
 */
package com.pelteno.android.takefive.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same offset on every side of each item.
 */
class ItemOffsetDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    /**
     * getDimensionPixelSize turns the dimension into a whole number of pixels.
     */
    constructor(context: Context, @DimenRes id: Int) : this(context.resources.getDimensionPixelSize(id))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Since every item gets the offset on every side, neighbours end up twice as far apart:
        // with 8px, items sit 16px apart and 8px from the list edges.
        outRect.set(offset, offset, offset, offset)
    }
}
