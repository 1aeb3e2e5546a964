/*
 * Epoxy model for a points-history row that inflates item_points_history and carries a click
 * listener on top of what PointsHistoryItem holds. Builder calls return the same instance for
 * chaining. The model's state is recorded when it is added to a controller and checked again
 * before and after each bind, so any attribute changed in between, the listener included, is
 * reported through that check.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pelteno.android.takefive.R;

/**
 * Generated file. Do not modify! */
public class PointsHistoryItem_ extends PointsHistoryItem implements GeneratedModel<PointsHistoryItem.Holder>, PointsHistoryItemBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded only after the parent has added the model, so the recorded value
    // matches what the controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, PointsHistoryItem.Holder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PointsHistoryItem.Holder dataBindingHolder, int position) {
    // Runs after the bind, so a bind that changes this model is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A null listener clears the click handler. Otherwise the listener is wrapped, because the base
   * class stores only a View.OnClickListener.
   */
  @Override
  public PointsHistoryItem_ clickListener(OnModelClickListener<PointsHistoryItem_, PointsHistoryItem.Holder> clickListener) {
    // onMutation runs before the listener is replaced, so changing a model that is already added
    // is reported before anything is stored.
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public PointsHistoryItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected PointsHistoryItem.Holder createNewHolder() {
    return new PointsHistoryItem.Holder();
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-circuits, then the type check and the parent's fields, and last the listener.
    if (o == this) return true;
    if (!(o instanceof PointsHistoryItem_)) return false;
    if (!super.equals(o)) return false;
    PointsHistoryItem_ that = (PointsHistoryItem_) o;
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The multiplier 31 combines the listener's hash with the parent's, matching the fields equals
    // compares.
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_points_history;
  }
}
