/*
 * Lists the chained setters a controller uses to configure a passenger row model. Each returns the
 * builder, so calls can be strung together before the model is added. It covers Epoxy ids, layout,
 * bind and unbind and visibility callbacks, span size, and the row's name, phone and two click
 * handlers.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AdditionalPaxItemViewBuilder {
  /**
   * The id overloads combine numbers or strings into the single Epoxy id used to match rows
   * between rebuilds.
   */
  AdditionalPaxItemViewBuilder id(long id);

  AdditionalPaxItemViewBuilder id(long id1, long id2);

  AdditionalPaxItemViewBuilder id(CharSequence key);

  AdditionalPaxItemViewBuilder id(CharSequence key1, long id1);

  AdditionalPaxItemViewBuilder id(CharSequence key1, CharSequence... keys2);

  AdditionalPaxItemViewBuilder id(Number... key);

  /**
   * Overrides the default row layout.
   */
  AdditionalPaxItemViewBuilder layout(int layoutRes);

  AdditionalPaxItemViewBuilder onBind(
      OnModelBoundListener<AdditionalPaxItemView_, AdditionalPaxItemView.AdditionalPaxHolder> listener
  );

  AdditionalPaxItemViewBuilder onUnbind(
      OnModelUnboundListener<AdditionalPaxItemView_, AdditionalPaxItemView.AdditionalPaxHolder> listener
  );

  AdditionalPaxItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalPaxItemView_, AdditionalPaxItemView.AdditionalPaxHolder> listener
  );

  AdditionalPaxItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalPaxItemView_, AdditionalPaxItemView.AdditionalPaxHolder> listener
  );

  AdditionalPaxItemViewBuilder name(String name);

  AdditionalPaxItemViewBuilder phone(String phone);

  /**
   * This model-aware form receives the model, parent view, clicked view and adapter position,
   * which AdditionalPaxController uses to find the tapped Pax.
   */
  AdditionalPaxItemViewBuilder editClickListener(
      OnModelClickListener<AdditionalPaxItemView_, AdditionalPaxItemView.AdditionalPaxHolder> listener
  );

  /**
   * This plain form receives only the clicked view.
   */
  AdditionalPaxItemViewBuilder editClickListener(View.OnClickListener listener);

  AdditionalPaxItemViewBuilder deleteClickListener(
      OnModelClickListener<AdditionalPaxItemView_, AdditionalPaxItemView.AdditionalPaxHolder> listener
  );

  AdditionalPaxItemViewBuilder deleteClickListener(View.OnClickListener listener);

  /**
   * Lets the row span a custom number of columns in a grid layout.
   */
  AdditionalPaxItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
