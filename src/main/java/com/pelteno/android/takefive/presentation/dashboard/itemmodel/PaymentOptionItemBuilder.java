/*
 * Declares the chainable setters for a payment-option row model: identity, span and layout
 * options, bind/unbind/visibility listeners, the row's image resources and text, and a click
 * listener. Each setter returns the builder so configuration can be written as one chain.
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
 * Builder for {@link PaymentOptionItem_}.
 */
public interface PaymentOptionItemBuilder {
  PaymentOptionItemBuilder id(long id);

  PaymentOptionItemBuilder id(long id1, long id2);

  PaymentOptionItemBuilder id(CharSequence key);

  PaymentOptionItemBuilder id(CharSequence key1, CharSequence... key2s);

  PaymentOptionItemBuilder id(CharSequence key, long id);

  PaymentOptionItemBuilder id(Number... ids);

  PaymentOptionItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PaymentOptionItemBuilder layout(int layoutRes);

  PaymentOptionItemBuilder onBind(
      OnModelBoundListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener);

  PaymentOptionItemBuilder onUnbind(
      OnModelUnboundListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener);

  PaymentOptionItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener);

  PaymentOptionItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener);

  PaymentOptionItemBuilder isPoweredByXendit(boolean isPoweredByXendit);

  /**
   * The image values are boxed Integers, so callers can pass null.
   */
  PaymentOptionItemBuilder iconImageDrawable(Integer iconImageDrawable);

  PaymentOptionItemBuilder illustrationImageDrawable(Integer illustrationImageDrawable);

  PaymentOptionItemBuilder header(String header);

  PaymentOptionItemBuilder message(String message);

  /**
   * The two overloads accept either a model-aware listener or a plain view listener for the same
   * click.
   */
  PaymentOptionItemBuilder clickListener(OnModelClickListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener);

  PaymentOptionItemBuilder clickListener(View.OnClickListener clickListener);
}
