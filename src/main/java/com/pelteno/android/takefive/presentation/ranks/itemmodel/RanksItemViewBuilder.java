/*
 * Declares the chainable setters that configure a rank row model: its identity through the id
 * overloads, its layout and span size, its lifecycle and visibility listeners, and the row's data
 * fields. Every method returns the builder so calls can be chained, and RanksItemView_ implements
 * it by returning itself.
 */
package com.pelteno.android.takefive.presentation.ranks.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RanksItemViewBuilder {
  RanksItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads offer several ways to give the row one stable id: from numbers, from strings,
   * or from both.
   */
  RanksItemViewBuilder id(Number... ids);

  RanksItemViewBuilder id(long id);

  RanksItemViewBuilder id(long id1, long id2);

  RanksItemViewBuilder id(CharSequence key);

  RanksItemViewBuilder id(CharSequence key, long id);

  RanksItemViewBuilder id(CharSequence key1, CharSequence... key2);

  RanksItemViewBuilder layout(int arg0);

  RanksItemViewBuilder onBind(
      OnModelBoundListener<RanksItemView_, RanksItemView.VouchersItemHolder> arg0);

  RanksItemViewBuilder onUnbind(
      OnModelUnboundListener<RanksItemView_, RanksItemView.VouchersItemHolder> arg0);

  RanksItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RanksItemView_, RanksItemView.VouchersItemHolder> arg0);

  RanksItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RanksItemView_, RanksItemView.VouchersItemHolder> arg0);

  /**
   * These four setters fill the fields that bind copies into the row's image and text views.
   */
  RanksItemViewBuilder rankImage(String rankImage);

  RanksItemViewBuilder rankNo(String rankNo);

  RanksItemViewBuilder rankDescription(String rankDescription);

  RanksItemViewBuilder requiredExp(Integer requiredExp);

  /**
   * There are two clickListener forms: one receives the model and its holder, the other is a plain
   * view listener.
   */
  RanksItemViewBuilder clickListener(
      OnModelClickListener<RanksItemView_, RanksItemView.VouchersItemHolder> clickListener);

  RanksItemViewBuilder clickListener(View.OnClickListener clickListener);
}
