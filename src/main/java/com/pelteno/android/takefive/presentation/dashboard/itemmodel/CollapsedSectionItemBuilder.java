/*
 * Declares the chained setters for a collapsible section row model, typed against
 * CollapsedSectionItem_ and its Holder. It sets a title, an image given as an Integer id, an
 * expanded flag and a click handler. It also sets the list id, layout, lifecycle and visibility
 * callbacks, and grid span size. Each setter returns the builder, so calls can be strung together.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for configuring a CollapsedSectionItem model.
 */
public interface CollapsedSectionItemBuilder {

  CollapsedSectionItemBuilder title(String title);

  /**
   * Takes a boxed Integer, so null is a legal argument at the type level.
   */
  CollapsedSectionItemBuilder imageDrawable(Integer id);

  CollapsedSectionItemBuilder isExpanded(boolean isExpanded);

  /**
   * There are two click overloads. This one passes the model, its holder, the clicked view and the
   * position to the callback, while the View.OnClickListener form receives only the view.
   */
  CollapsedSectionItemBuilder clickListener(
      OnModelClickListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> clickListener);

  CollapsedSectionItemBuilder clickListener(View.OnClickListener clickListener);

  /**
   * As with the category title builder, every id overload sets the one id the list uses to match
   * this row across updates.
   */
  CollapsedSectionItemBuilder id(long id);

  CollapsedSectionItemBuilder id(long id1, long id2);

  CollapsedSectionItemBuilder id(CharSequence key);

  CollapsedSectionItemBuilder id(CharSequence key, long id1);

  CollapsedSectionItemBuilder id(CharSequence key, CharSequence... otherKeys);

  CollapsedSectionItemBuilder id(Number... ids);

  CollapsedSectionItemBuilder layout(int layoutRes);

  CollapsedSectionItemBuilder onBind(
      OnModelBoundListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener);

  CollapsedSectionItemBuilder onUnbind(
      OnModelUnboundListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener);

  CollapsedSectionItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener);

  CollapsedSectionItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener);

  CollapsedSectionItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
