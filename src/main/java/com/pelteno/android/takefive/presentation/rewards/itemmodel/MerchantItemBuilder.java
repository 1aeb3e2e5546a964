package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for a {@link MerchantItem} model.
 *
 */
public interface MerchantItemBuilder {
    /**
     *
     * @param id Model ID
     */
    MerchantItemBuilder id(long id);

    /**
     *
     * @param id1 Model ID
     */
    MerchantItemBuilder id(long id1, long id2);

    /**
     *
     * @param key Key used to generate model ID
     */
    MerchantItemBuilder id(CharSequence key);

    /**
     *
     * @param key Key used to generate model ID
     */
    MerchantItemBuilder id(CharSequence key, long id);

    /**
     *
     * @param key Key used to generate model ID
     */
    MerchantItemBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     *
     * @param id Model ID
     */
    MerchantItemBuilder id(Number... id);

    /**
     *
     * @param layoutRes Model layout resource
     */
    MerchantItemBuilder layout(int layoutRes);

    /**
     *
     * @param listener The value
     */
    MerchantItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback listener);

    /**
     *
     * @param imageUrl Attribute value
     */
    MerchantItemBuilder imageUrl(String imageUrl);

    /**
     *
     * @param merchantName Attribute value
     */
    MerchantItemBuilder merchantName(String merchantName);

    /**
     *
     * @param clickListener Attribute value
     */
    MerchantItemBuilder clickListener(View.OnClickListener clickListener);

    /**
     *
     * @param clickListener Attribute value
     */
    MerchantItemBuilder clickListener(OnModelClickListener<MerchantItem_, MerchantItem.Holder> clickListener);

    /**
     * Add a callback to listen for when this model is bound to a view.
     *
     * @param listener The value
     */
    MerchantItemBuilder onBind(OnModelBoundListener<MerchantItem_, MerchantItem.Holder> listener);

    /**
     * Add a callback to listen for when this model is unbound from a view.
     *
     * @param listener The value
     */
    MerchantItemBuilder onUnbind(OnModelUnboundListener<MerchantItem_, MerchantItem.Holder> listener);

    /**
     * Add a callback to listen for when this model is visible on screen.
     *
     * @param listener The value
     */
    MerchantItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MerchantItem_, MerchantItem.Holder> listener);

    /**
     * Add a callback to listen for when this model visibility changes.
     *
     * @param listener The value
     */
    MerchantItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MerchantItem_, MerchantItem.Holder> listener);
}
