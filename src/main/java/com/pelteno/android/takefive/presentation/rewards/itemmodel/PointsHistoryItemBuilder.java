package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface for a {@link PointsHistoryItem} model.
 *
 */
public interface PointsHistoryItemBuilder {
    /**
     *
     * @param key Key used to generate model ID
     */
    PointsHistoryItemBuilder id(CharSequence key);

    /**
     *
     * @param clickListener Attribute value
     */
    PointsHistoryItemBuilder clickListener(OnModelClickListener<PointsHistoryItem_, PointsHistoryItem.Holder> clickListener);
}
