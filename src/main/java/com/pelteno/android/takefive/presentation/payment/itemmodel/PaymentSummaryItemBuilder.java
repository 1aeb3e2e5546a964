/*
 * Declares the chainable setters for a payment summary row: id forms, layout and span size, the
 * summary text, and four lifecycle listeners typed to PaymentSummaryItem_ and its Holder.
 */
package com.pelteno.android.takefive.presentation.payment.itemmodel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for a {@link PaymentSummaryItem} model.
 */
public interface PaymentSummaryItemBuilder {
  /**
   * Epoxy reduces each id form to one long that identifies the row across updates.
   */
  PaymentSummaryItemBuilder id(long id);

  PaymentSummaryItemBuilder id(long id1, long id2);

  PaymentSummaryItemBuilder id(CharSequence key);

  PaymentSummaryItemBuilder id(CharSequence key, long id);

  PaymentSummaryItemBuilder id(CharSequence key, CharSequence... otherKeys);

  PaymentSummaryItemBuilder id(Number... id);

  PaymentSummaryItemBuilder layout(int layoutRes);

  PaymentSummaryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback listener);

  /**
   * The summary string is the only content setter; no click listener setter is declared.
   */
  PaymentSummaryItemBuilder summary(String summary);

  /**
   * Listener types name the concrete model, so a callback receives it without a cast.
   */
  PaymentSummaryItemBuilder onBind(OnModelBoundListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener);

  PaymentSummaryItemBuilder onUnbind(OnModelUnboundListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener);

  PaymentSummaryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener);

  PaymentSummaryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener);
}
