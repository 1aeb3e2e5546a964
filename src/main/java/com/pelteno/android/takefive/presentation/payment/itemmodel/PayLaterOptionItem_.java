/*
 * Epoxy model for one pay-later option row, holding a title, a summary, a click listener and four
 * optional lifecycle listeners. Callers chain setters and add the model to an EpoxyController;
 * Epoxy then creates a Holder, binds it from item_pay_later_option unless another layout is set,
 * and calls the bind, unbind and visibility hooks, each of which forwards to its listener when one
 * is set. The click listener is kept in the base class and reached only through its getter and
 * setter, while the other values are written here. equals and hashCode decide whether Epoxy
 * rebinds the row.
 */
package com.pelteno.android.takefive.presentation.payment.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pelteno.android.takefive.R;

/**
 * Model for one pay-later option row. Every setter calls onMutation() before writing, so a change
 * made after the model joins a controller is caught.
 */
public class PayLaterOptionItem_ extends PayLaterOptionItem implements GeneratedModel<PayLaterOptionItem.Holder>, PayLaterOptionItemBuilder {
  /**
   * Null means no callback; each field is set by its matching on... setter and cleared by reset.
   */
  private OnModelBoundListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller first, then records the state the bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, PayLaterOptionItem.Holder holder,
      final int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PayLaterOptionItem.Holder holder, int position) {
    // The bound listener runs before the state check, so a listener that changes the model during
    // bind is reported by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PayLaterOptionItem_ onBind(
      OnModelBoundListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener) {
    // Listener setters also call onMutation because listener presence feeds equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PayLaterOptionItem.Holder holder) {
    // The base unbind runs first, so the listener is called after the base class has done its own
    // unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PayLaterOptionItem_ onUnbind(
      OnModelUnboundListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PayLaterOptionItem.Holder holder) {
    // The listener is told first and the base class second; it receives this model, the holder and
    // the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public PayLaterOptionItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PayLaterOptionItem.Holder holder) {
    // Same order as the state hook: listener first, then the base class with the raw percentages
    // and pixel sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public PayLaterOptionItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PayLaterOptionItem_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public PayLaterOptionItem_ summary(String summary) {
    onMutation();
    this.summary = summary;
    return this;
  }

  public String summary() {
    return this.summary;
  }

  /**
   * clickListener is a Kotlin property, so it is written through its setter. A non-null listener
   * is wrapped so a plain View click is forwarded with this model, its holder and the view.
   */
  @Override
  public PayLaterOptionItem_ clickListener(
      OnModelClickListener<PayLaterOptionItem_, PayLaterOptionItem.Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public PayLaterOptionItem_ clickListener(View.OnClickListener clickListener) {
    // Stored as given, unlike the model-click overload, so the listener receives only the clicked
    // view.
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * After the model-click overload this returns the wrapper object, not the callback that was
   * passed in.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public PayLaterOptionItem_ id(long id) {
    // Forwards to the base id and narrows the return type so chaining keeps this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public PayLaterOptionItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PayLaterOptionItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PayLaterOptionItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PayLaterOptionItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PayLaterOptionItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PayLaterOptionItem_ layout(int layoutRes) {
    // A layout set here replaces item_pay_later_option from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PayLaterOptionItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PayLaterOptionItem_ show() {
    // Visibility calls forward to the base class and only narrow the return type for chaining.
    super.show();
    return this;
  }

  @Override
  public PayLaterOptionItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PayLaterOptionItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PayLaterOptionItem.Holder createNewHolder() {
    return new PayLaterOptionItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_pay_later_option;
  }

  @Override
  public PayLaterOptionItem_ reset() {
    // Clears every value this class owns, including the click listener through its setter, then
    // lets the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    summary = null;
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PayLaterOptionItem_)) return false;
    // The base model state, such as the id, is checked before any row field.
    if (!super.equals(o)) return false;
    PayLaterOptionItem_ that = (PayLaterOptionItem_) o;
    // Listeners count only by presence, not identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Title and summary compare by value, with null equal only to null.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (summary != null ? !summary.equals(that.summary) : that.summary != null) return false;
    // The click listener, read through its getter, also counts only by presence, so replacing one
    // listener with another does not mark the row as changed.
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is multiplied by 31 at every later step; with everything else fixed, setting only
    // the click listener raises the result by 1, while setting only the bound listener changes it
    // by 31^6 (887,503,681), with int wrap-around.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints title, summary and the click listener object, then appends the base model's own text.
    return "PayLaterOptionItem_{" +
        "title=" + title +
        ", summary=" + summary +
        ", clickListener=" + getClickListener() +
        "}" + super.toString();
  }
}
