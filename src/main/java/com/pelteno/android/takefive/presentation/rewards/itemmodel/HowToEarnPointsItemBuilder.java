package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for a {@link HowToEarnPointsItem} model.
 *
 */
public interface HowToEarnPointsItemBuilder {
    /**
     *
     * @param id Model ID
     */
    HowToEarnPointsItemBuilder id(long id);

    /**
     *
     * @param id1 Model ID
     */
    HowToEarnPointsItemBuilder id(long id1, long id2);

    /**
     *
     * @param key Key used to generate model ID
     */
    HowToEarnPointsItemBuilder id(CharSequence key);

    /**
     *
     * @param key Key used to generate model ID
     */
    HowToEarnPointsItemBuilder id(CharSequence key, long id);

    /**
     *
     * @param key Key used to generate model ID
     */
    HowToEarnPointsItemBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     *
     * @param id Model ID
     */
    HowToEarnPointsItemBuilder id(Number... id);

    /**
     *
     * @param layoutRes Model layout resource
     */
    HowToEarnPointsItemBuilder layout(int layoutRes);

    /**
     *
     * @param listener The value
     */
    HowToEarnPointsItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback listener);

    /**
     * Add a callback to listen for when this model is bound to a view.
     *
     * @param listener The value
     */
    HowToEarnPointsItemBuilder onBind(OnModelBoundListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener);

    /**
     * Add a callback to listen for when this model is unbound from a view.
     *
     * @param listener The value
     */
    HowToEarnPointsItemBuilder onUnbind(OnModelUnboundListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener);

    /**
     * Add a callback to listen for when this model is visible on screen.
     *
     * @param listener The value
     */
    HowToEarnPointsItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener);

    /**
     * Add a callback to listen for when this model visibility changes.
     *
     * @param listener The value
     */
    HowToEarnPointsItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener);
}
