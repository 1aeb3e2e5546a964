package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A convenience builder to create groups of models.
 */
public interface SectionBackgroundBuilder {
    /**
     * Add an ID to this model
     */
    SectionBackgroundBuilder id(long id);

    /**
     * Add an ID to this model
     */
    SectionBackgroundBuilder id(long id1, long id2);

    /**
     * Add an ID to this model
     */
    SectionBackgroundBuilder id(CharSequence key);

    /**
     * Add an ID to this model
     */
    SectionBackgroundBuilder id(CharSequence key1, CharSequence... key2);

    /**
     * Add an ID to this model
     */
    SectionBackgroundBuilder id(CharSequence key, long id);

    /**
     * Add an ID to this model
     */
    SectionBackgroundBuilder id(Number... ids);

    /**
     * Set a layout for the RecyclerView.
     */
    SectionBackgroundBuilder layout(int layoutRes);

    /**
     * The bound, unbound and visibility listeners receive the concrete SectionBackground_ model
     * together with its ModelGroupHolder.
     */
    SectionBackgroundBuilder onBind(OnModelBoundListener<SectionBackground_, ModelGroupHolder> listener);

    SectionBackgroundBuilder onUnbind(OnModelUnboundListener<SectionBackground_, ModelGroupHolder> listener);

    SectionBackgroundBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SectionBackground_, ModelGroupHolder> listener);

    SectionBackgroundBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SectionBackground_, ModelGroupHolder> listener);

    /**
     * Set a custom span size callback for this model. This will only apply if using a GridLayoutManager.
     */
    SectionBackgroundBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Sets the color as a plain int. The model's equals and hashCode include it, so changing it
     * counts as a model change.
     */
    SectionBackgroundBuilder backgroundColor(int backgroundColor);
}
