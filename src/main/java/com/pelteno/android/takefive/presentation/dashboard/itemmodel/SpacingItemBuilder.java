/*
 * Declares the chainable setters for a spacing list model, each returning the builder so calls can
 * be strung together: six id overloads, a layout override, four lifecycle listener hooks typed to
 * SpacingItem_ and its Holder, a span-size callback, and height and width resource values.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SpacingItemBuilder {
  SpacingItemBuilder id(long id);

  SpacingItemBuilder id(CharSequence key);

  SpacingItemBuilder id(long idHi, long idLow);

  SpacingItemBuilder id(CharSequence key1, long key2);

  SpacingItemBuilder id(CharSequence key, CharSequence... otherKeys);

  SpacingItemBuilder id(Number... ids);

  SpacingItemBuilder layout(int layoutRes);

  SpacingItemBuilder onBind(OnModelBoundListener<SpacingItem_, SpacingItem.Holder> listener);

  SpacingItemBuilder onUnbind(OnModelUnboundListener<SpacingItem_, SpacingItem.Holder> listener);

  SpacingItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacingItem_, SpacingItem.Holder> listener);

  SpacingItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacingItem_, SpacingItem.Holder> listener);

  SpacingItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Takes a resource id; SpacingItem_ passes it to the parent setter and resets it to 0 in
   * reset().
   */
  SpacingItemBuilder heightRes(int heightRes);

  SpacingItemBuilder widthRes(int widthRes);
}
