/*
 * Chained setter contract for the voucher row model: each method returns the builder, so a
 * controller can set id, voucherDiscount, voucherCode and a click listener in one expression
 * before the model is added. The listener parameters are typed with VouchersItemView_ and
 * VouchersItemHolder.
 */
package com.pelteno.android.takefive.presentation.vouchers.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface VouchersItemViewBuilder {
  VouchersItemViewBuilder id(long id);

  VouchersItemViewBuilder id(long id1, long id2);

  VouchersItemViewBuilder id(CharSequence key);

  VouchersItemViewBuilder id(CharSequence key, long id);

  /**
   * The id overloads form one id from a long, two longs, a string key, a key plus a long, several
   * keys or several numbers; Epoxy needs each row's id to be distinct to tell the rows apart.
   */
  VouchersItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  VouchersItemViewBuilder id(Number... ids);

  VouchersItemViewBuilder layout(int layoutRes);

  VouchersItemViewBuilder onBind(
      OnModelBoundListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener);

  VouchersItemViewBuilder onUnbind(
      OnModelUnboundListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener);

  VouchersItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener);

  VouchersItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener);

  VouchersItemViewBuilder voucherDiscount(String voucherDiscount);

  VouchersItemViewBuilder voucherCode(String voucherCode);

  /**
   * There are two forms: a plain View.OnClickListener, or an OnModelClickListener that is typed
   * with the model and holder so its callback can receive them.
   */
  VouchersItemViewBuilder clickListener(View.OnClickListener clickListener);

  VouchersItemViewBuilder clickListener(
      OnModelClickListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> clickListener);

  VouchersItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
