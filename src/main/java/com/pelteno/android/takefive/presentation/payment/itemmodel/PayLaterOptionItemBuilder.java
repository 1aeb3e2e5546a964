/*
 * Declares the chainable setters used to configure a pay-later option row before it is added to a
 * controller; PayLaterOptionItem_ implements every one and returns itself, so a row is built in a
 * single expression.
 */
package com.pelteno.android.takefive.presentation.payment.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for a {@link PayLaterOptionItem} model.
 */
public interface PayLaterOptionItemBuilder {
  /**
   * Epoxy reduces each id form to one long that identifies the row across updates.
   */
  PayLaterOptionItemBuilder id(long id);

  PayLaterOptionItemBuilder id(long id1, long id2);

  /**
   * A text key identifies the row without a number.
   */
  PayLaterOptionItemBuilder id(CharSequence key);

  PayLaterOptionItemBuilder id(CharSequence key, long id);

  PayLaterOptionItemBuilder id(CharSequence key, CharSequence... otherKeys);

  PayLaterOptionItemBuilder id(Number... id);

  PayLaterOptionItemBuilder layout(int layoutRes);

  PayLaterOptionItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback listener);

  PayLaterOptionItemBuilder title(String title);

  PayLaterOptionItemBuilder summary(String summary);

  /**
   * The two clickListener overloads take unrelated reference types, so a call with a bare null is
   * ambiguous and must be cast to one of them.
   */
  PayLaterOptionItemBuilder clickListener(View.OnClickListener clickListener);

  /**
   * This form is wrapped by the implementation so the callback also gets the model and its holder.
   */
  PayLaterOptionItemBuilder clickListener(OnModelClickListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> clickListener);

  PayLaterOptionItemBuilder onBind(OnModelBoundListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener);

  PayLaterOptionItemBuilder onUnbind(OnModelUnboundListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener);

  PayLaterOptionItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener);

  PayLaterOptionItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener);
}
