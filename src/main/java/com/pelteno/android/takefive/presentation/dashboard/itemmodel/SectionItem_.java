/*
 * Concrete Epoxy model for a titled text section. A screen sets the title and details through the
 * chained setters and adds the model to a controller. addTo records the hash then, and the bind
 * checks reject later changes. equals and hashCode use the title and details on top of the base
 * state, so a section rebuilt with the same text counts as unchanged.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelteno.android.takefive.R;

/**
 * Model for one titled text section. Every setter calls onMutation() and returns this so calls
 * chain.
 */
public class SectionItem_ extends SectionItem implements GeneratedModel<SectionItem.Holder>, SectionItemBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Baseline hash for the validate calls in both bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SectionItem.Holder dataBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SectionItem.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SectionItem_ title(String title) {
    onMutation();
    // The title is set as a field, while details go through the Kotlin property setter because
    // details is a var with a default value.
    this.title = title;
    return this;
  }

  @Override
  public SectionItem_ details(String details) {
    onMutation();
    super.setDetails(details);
    return this;
  }

  @Override
  public SectionItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected SectionItem.Holder createNewHolder() {
    return new SectionItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_section;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SectionItem_)) return false;
    if (!super.equals(o)) return false;
    SectionItem_ that = (SectionItem_) o;
    // Both texts are compared by content, with null equal only to null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getDetails() != null ? !getDetails().equals(that.getDetails()) : that.getDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h, title "A" (hash 65) and null details, the result is 31·(31·h + 65) + 0 =
    // 961·h + 2015.
    int result = super.hashCode();
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getDetails() != null ? getDetails().hashCode() : 0);
    return result;
  }
}
