/*
 * Concrete model for the category title row, with no attributes of its own. Its only builder
 * method is id, so models differ only by id. addTo records the model's state when it joins a
 * controller. The two bind hooks then check that the state has not changed since.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelteno.android.takefive.R;

/**
 * Model named only by the categorizedEventsItemView extension; no screen builds it. It binds
 * nothing and shows the category title row layout.
 */
public class CategorizedEventsItemView_ extends EpoxyModel<View> implements GeneratedModel<View>, CategorizedEventsItemViewBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state recorded is the one the controller holds; the later bind
    // checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    // The model holds no fields, so the check can only fail if the base state, such as the id, was
    // changed after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CategorizedEventsItemView_ id(CharSequence key) {
    // Returns this typed as the concrete model so calls can chain.
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no other layout is set on the model.
    return R.layout.item_category_title;
  }
}
