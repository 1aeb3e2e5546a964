package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface for a {@link MyRewardsItem} model.
 *
 */
public interface MyRewardsItemBuilder {
    /**
     *
     * @param key Key used to generate model ID
     */
    MyRewardsItemBuilder id(CharSequence key);

    /**
     *
     * @param clickListener Attribute value
     */
    MyRewardsItemBuilder clickListener(OnModelClickListener<MyRewardsItem_, MyRewardsItem.Holder> clickListener);
}
