/*
 * Epoxy model for a points card with a loading flag, an available-points string and a date, plus
 * four lifecycle listeners stored here. A caller chains setters and adds the model to an
 * EpoxyController; Epoxy then creates a Holder, binds it from item_my_points unless another layout
 * is set, and routes bind, unbind and visibility events through these overrides to any listener
 * that is set. The points and date live in the base class behind a setter and getter each, while
 * isLoading is written as a field. Every setter for those three values calls onMutation first.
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
public class MyPointsItem_ extends MyPointsItem implements GeneratedModel<MyPointsItem.Holder>, MyPointsItemBuilder {
  /**
   * Null means no callback; each is set by its on... setter and counted by presence in equality.
   */
  private OnModelBoundListener<MyPointsItem_, MyPointsItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyPointsItem_, MyPointsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyPointsItem_, MyPointsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyPointsItem_, MyPointsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller first, then records the state the bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, MyPointsItem.Holder dataBindingHolder, final int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MyPointsItem.Holder dataBindingHolder, int position) {
    // The bound listener runs before the state check, so a listener that changes the model during
    // bind is reported by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyPointsItem_ onBind(
      OnModelBoundListener<MyPointsItem_, MyPointsItem.Holder> listener) {
    // Listener setters call onMutation because listener presence feeds equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyPointsItem.Holder dataBindingHolder) {
    // The base unbind runs first, then the listener gets this model and the holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public MyPointsItem_ onUnbind(
      OnModelUnboundListener<MyPointsItem_, MyPointsItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyPointsItem.Holder dataBindingHolder) {
    // Listener first, then the base class, with the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public MyPointsItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyPointsItem_, MyPointsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MyPointsItem.Holder dataBindingHolder) {
    // Same order for the size-based hook: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public MyPointsItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyPointsItem_, MyPointsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyPointsItem_ isLoading(boolean isLoading) {
    // The flag is written straight to the field, while the two strings below go through the base
    // class setters.
    onMutation();
    this.isLoading = isLoading;
    return this;
  }

  @Override
  public MyPointsItem_ availablePoints(String availablePoints) {
    onMutation();
    // equals and hashCode read this value back through getAvailablePoints, not a field here.
    super.setAvailablePoints(availablePoints);
    return this;
  }

  @Override
  public MyPointsItem_ date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  @Override
  public MyPointsItem_ id(long id) {
    // Forwards to the base id and narrows the return type so chaining keeps this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public MyPointsItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyPointsItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyPointsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyPointsItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyPointsItem_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public MyPointsItem_ layout(int layoutRes) {
    // A layout set here replaces item_my_points from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyPointsItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected MyPointsItem.Holder createNewHolder() {
    // Epoxy asks for a fresh holder for each view it creates.
    return new MyPointsItem.Holder();
  }

  /**
   * The loading card and the loaded card share one id, so the attributes take part in equality:
   * that is what makes Epoxy rebind the row when the points arrive.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyPointsItem_)) return false;
    if (!super.equals(o)) return false;
    MyPointsItem_ that = (MyPointsItem_) o;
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
    // Date and points compare by value through their getters; null equals only null.
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    // A change in the loading flag alone is enough to make two models differ.
    if (isLoading != that.isLoading) {
      return false;
    }
    if (getAvailablePoints() != null ? !getAvailablePoints().equals(that.getAvailablePoints()) : that.getAvailablePoints() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Flipping only isLoading changes the result by exactly 31, because one more term, the points,
    // is mixed in after it and multiplies the flag's 0 or 1 by 31 once.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (isLoading ? 1 : 0);
    result = 31 * result + (getAvailablePoints() != null ? getAvailablePoints().hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_my_points;
  }
}
