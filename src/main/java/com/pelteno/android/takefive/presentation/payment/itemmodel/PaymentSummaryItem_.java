/*
 * Epoxy model for a payment summary row that adds fluent setters, listener hooks and value
 * equality to PaymentSummaryItem. A caller chains summary, id and listener setters, then calls
 * addTo on a controller. Epoxy then creates a Holder, inflates item_payment_summary, runs
 * handlePreBind, bind and handlePostBind, and later unbind and the visibility callbacks. Every
 * setter of the four listener fields or summary calls onMutation first, so changes made after the
 * model was added can be caught. equals and hashCode decide whether a row is rebound after a
 * rebuild.
 */
package com.pelteno.android.takefive.presentation.payment.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pelteno.android.takefive.R;

public class PaymentSummaryItem_ extends PaymentSummaryItem implements GeneratedModel<PaymentSummaryItem.Holder>, PaymentSummaryItemBuilder {
  /**
   * Optional callbacks, each null until its setter is called; reset clears all four.
   */
  private OnModelBoundListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model, then calls addWithDebugValidation, whose recorded state the
   * validateStateHasNotChangedSinceAdded checks in the bind hooks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before bind and only verifies that nothing changed between addTo and this bind at the
   * given position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, PaymentSummaryItem.Holder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener, if set, sees the fully bound holder first. The second check then catches
   * any attribute changed by bind or by that listener.
   */
  @Override
  public void handlePostBind(final PaymentSummaryItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Stores the listener and returns this for chaining; null removes it. onMutation comes first so
   * a model already added to a controller is not changed unnoticed.
   */
  @Override
  public PaymentSummaryItem_ onBind(
      OnModelBoundListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener, so the listener sees the holder after the model's
   * own cleanup.
   */
  @Override
  public void unbind(PaymentSummaryItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PaymentSummaryItem_ onUnbind(
      OnModelUnboundListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, the listener is told of the new state before the base class handles it;
   * onVisibilityChanged below keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentSummaryItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public PaymentSummaryItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentSummaryItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public PaymentSummaryItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentSummaryItem_, PaymentSummaryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sets the row's text. Null is allowed, and equals treats two nulls as equal.
   */
  @Override
  public PaymentSummaryItem_ summary(String summary) {
    onMutation();
    this.summary = summary;
    return this;
  }

  public String summary() {
    return this.summary;
  }

  /**
   * Each id overload and the layout, span and show setters below only delegate to EpoxyModel and
   * narrow the return type so chaining keeps PaymentSummaryItem_.
   */
  @Override
  public PaymentSummaryItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentSummaryItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentSummaryItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentSummaryItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaymentSummaryItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PaymentSummaryItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaymentSummaryItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PaymentSummaryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PaymentSummaryItem_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentSummaryItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaymentSummaryItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PaymentSummaryItem.Holder createNewHolder() {
    return new PaymentSummaryItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_payment_summary;
  }

  /**
   * Nulls the listeners and summary before the base reset and returns this, leaving the model
   * empty.
   */
  @Override
  public PaymentSummaryItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    summary = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether each is set, not by identity. Two models with different
   * non-null lambdas and the same summary are therefore equal, and recreating a listener alone
   * does not trigger a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentSummaryItem_)) return false;
    if (!super.equals(o)) return false;
    PaymentSummaryItem_ that = (PaymentSummaryItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (summary != null ? !summary.equals(that.summary) : that.summary != null) return false;
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 if set and 0 if not, and summary adds its hash. With only
   * the bound listener set and summary null, the result is (h*31+1)*31*31*31*31, where h is the
   * base hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    return result;
  }

  /**
   * Only summary is printed before the base string; listeners are left out.
   */
  @Override
  public String toString() {
    return "PaymentSummaryItem_{" +
        "summary=" + summary +
        "}" + super.toString();
  }
}
