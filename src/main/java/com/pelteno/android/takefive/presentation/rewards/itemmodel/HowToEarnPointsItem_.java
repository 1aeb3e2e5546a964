/*
 * Concrete Epoxy model for the how-to-earn-points row that adds four optional callbacks (bound,
 * unbound, visibility state, visibility change) to HowToEarnPointsItem and returns its own type
 * from every chainable setter. Each callback setter calls onMutation before storing the value.
 * addTo registers the model with a controller, and the pre-bind and post-bind hooks then check
 * that the model's state has not changed since that point. equals and hashCode consider each
 * callback only by whether it is set. reset clears all four callbacks before the base reset runs.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pelteno.android.takefive.R;

/**
 * Generated file. Do not modify! */
public class HowToEarnPointsItem_ extends HowToEarnPointsItem implements GeneratedModel<HowToEarnPointsItem.Holder>, HowToEarnPointsItemBuilder {
  /**
   * Called from handlePostBind after each bind with the model, holder and adapter position; null
   * means no callback. It is set by onBind and cleared by reset.
   */
  private OnModelBoundListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * The unbind and two visibility callbacks below follow the same pattern: null means none, one
   * setter each, and equality sees only whether each one is set.
   */
  private OnModelUnboundListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  /**
   * Adds the model to the controller first, then lets the base model record that controller and
   * the current state, so the bind-time checks below have a baseline to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, HowToEarnPointsItem.Holder dataBindingHolder, final int position) {
    // If a setter changed the model after addTo, this base check throws before any view is
    // touched; the position is passed so the error can name the item.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HowToEarnPointsItem.Holder dataBindingHolder, int position) {
    // The bound callback runs before the second check, so a callback that changes this model, even
    // through one of its own setters, makes that check fail with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HowToEarnPointsItem_ onBind(
      OnModelBoundListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener) {
    // onMutation runs before the assignment so the base model can react to a change made after the
    // model was added to a controller; every callback setter in this class uses the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HowToEarnPointsItem.Holder dataBindingHolder) {
    // The base unbind runs first, so the callback gets the holder after the base class has
    // finished with it.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public HowToEarnPointsItem_ onUnbind(
      OnModelUnboundListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HowToEarnPointsItem.Holder dataBindingHolder) {
    // Unlike unbind, the callback here runs before the base class handles the new visibility
    // state; the same order is used in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public HowToEarnPointsItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HowToEarnPointsItem.Holder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public HowToEarnPointsItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HowToEarnPointsItem_, HowToEarnPointsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload delegates to the base and returns this typed as HowToEarnPointsItem_, so
   * chained calls keep access to the callback setters.
   */
  @Override
  public HowToEarnPointsItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  /**
   * A non-zero layoutRes set here is used instead of getDefaultLayout.
   */
  @Override
  public HowToEarnPointsItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ show() {
    super.show();
    return this;
  }

  @Override
  public HowToEarnPointsItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HowToEarnPointsItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HowToEarnPointsItem.Holder createNewHolder() {
    return new HowToEarnPointsItem.Holder();
  }

  @Override
  public HowToEarnPointsItem_ reset() {
    // Dropping the callbacks here, with the base reset clearing what it owns, means a reused model
    // carries no callbacks from earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HowToEarnPointsItem_)) return false;
    if (!super.equals(o)) return false;
    HowToEarnPointsItem_ that = (HowToEarnPointsItem_) o;
    // Callbacks count only by presence, so two models that have different non-null bound callbacks
    // still compare equal and the diff does not rebind for a new callback alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, if only the bound callback is set and super.hashCode() is h, the steps give 1,
    // then 31, 961 and 29791 on top of the base term, so the result is 923521·h + 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing is printed between the braces because the only fields this class adds are callbacks,
    // and those are left out.
    return "HowToEarnPointsItem_{"
      + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_how_to_earn_points;
  }
}
