/*
 * Fills the four TextView fields of an AdditionalPaxHolder by looking up their resource ids in the
 * row view. ButterKnife's required lookup fails if any view is missing or has another type. unbind
 * nulls the fields and the stored target, and it may run only once per binding.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelteno.android.takefive.R;

public class AdditionalPaxItemView$AdditionalPaxHolder_ViewBinding implements Unbinder {
  private AdditionalPaxItemView.AdditionalPaxHolder target;

  public AdditionalPaxItemView$AdditionalPaxHolder_ViewBinding(AdditionalPaxItemView.AdditionalPaxHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description, which ButterKnife uses in its error message if the
    // view is absent or has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    AdditionalPaxItemView.AdditionalPaxHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDelete = null;
    target.tvEdit = null;
  }
}
