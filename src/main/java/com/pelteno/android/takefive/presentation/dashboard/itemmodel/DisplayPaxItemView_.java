/*
 * Concrete Epoxy model for the read-only pax row. A screen chains the id, name and phone setters
 * and then adds the model. addTo records its hash, and the bind checks fail if the name or phone
 * changes afterwards. equals and hashCode cover name and phone on top of the base state, so rows
 * with the same values count as unchanged.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelteno.android.takefive.R;

/**
 * Concrete read-only pax row model. Every setter calls onMutation() and returns this so calls
 * chain.
 */
public class DisplayPaxItemView_ extends DisplayPaxItemView implements GeneratedModel<DisplayPaxItemView.DisplayPaxHolder>, DisplayPaxItemViewBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DisplayPaxHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DisplayPaxHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DisplayPaxItemView_ name(String name) {
    onMutation();
    // Writing name or phone after the model has been added is rejected by onMutation before the
    // field changes.
    this.name = name;
    return this;
  }

  @Override
  public DisplayPaxItemView_ phone(String phone) {
    onMutation();
    this.phone = phone;
    return this;
  }

  @Override
  public DisplayPaxItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected DisplayPaxHolder createNewHolder() {
    return new DisplayPaxHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_display_pax;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DisplayPaxItemView_)) return false;
    if (!super.equals(o)) return false;
    DisplayPaxItemView_ that = (DisplayPaxItemView_) o;
    // Name and phone are compared by content, with null equal only to null.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h, a null name and phone "1" (hash 49), the result is 31·(31·h + 0) + 49 =
    // 961·h + 49.
    int result = super.hashCode();
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (phone != null ? phone.hashCode() : 0);
    return result;
  }
}
