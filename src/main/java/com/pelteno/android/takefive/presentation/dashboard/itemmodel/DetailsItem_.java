/*
 * Epoxy model for one detail row holding a text and an optional image drawable id. A screen sets
 * the fields with the chained setters and adds the model to a controller. addTo records the hash
 * at that moment, and the two bind checks fail if it has changed since. equals and hashCode cover
 * the detail and the drawable on top of the base state.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelteno.android.takefive.R;

/**
 * Model for one row of a section's list. Every setter calls onMutation() and returns this so
 * calls chain.
 */
public class DetailsItem_ extends DetailsItem implements GeneratedModel<DetailsItem.Holder>, DetailsItemBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The hash recorded here is the baseline that handlePreBind and handlePostBind compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DetailsItem.Holder dataBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DetailsItem.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DetailsItem_ detail(String detail) {
    onMutation();
    // The detail is assigned as a field, while the drawable goes through the parent's property
    // setter.
    this.detail = detail;
    return this;
  }

  @Override
  public DetailsItem_ imageDrawable(Integer imageDrawable) {
    onMutation();
    super.setImageDrawable(imageDrawable);
    return this;
  }

  @Override
  public DetailsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected DetailsItem.Holder createNewHolder() {
    return new DetailsItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_details;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailsItem_)) return false;
    if (!super.equals(o)) return false;
    DetailsItem_ that = (DetailsItem_) o;
    // Strings are compared by content and a null detail equals only another null, so rebuilding a
    // row with the same text keeps it equal and skips rebinding.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (getImageDrawable() != null ? !getImageDrawable().equals(that.getImageDrawable()) : that.getImageDrawable() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h, a null detail and drawable id d, the result is 31·(31·h + 0) + d = 961·h +
    // d, because an Integer hashes to its own value.
    int result = super.hashCode();
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (getImageDrawable() != null ? getImageDrawable().hashCode() : 0);
    return result;
  }
}
