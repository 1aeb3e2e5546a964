/*
 * Ties the name and phone TextViews of a pax holder to views found in the source view. unbind
 * clears them again. The constructor fills both fields at once and fails if either id is missing
 * or holds another view type.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelteno.android.takefive.R;

public class DisplayPaxItemView$DisplayPaxHolder_ViewBinding implements Unbinder {
  private DisplayPaxItemView.DisplayPaxHolder target;

  public DisplayPaxItemView$DisplayPaxHolder_ViewBinding(DisplayPaxItemView.DisplayPaxHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayPaxItemView.DisplayPaxHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
  }
}
