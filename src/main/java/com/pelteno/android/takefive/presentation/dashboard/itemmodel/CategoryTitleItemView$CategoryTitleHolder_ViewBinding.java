/*
 * Wires the two child views of a category title row into a CategoryTitleHolder and clears them
 * again. The constructor looks up each view by id and checks its type, and unbind nulls the same
 * two fields.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelteno.android.takefive.R;

public class CategoryTitleItemView$CategoryTitleHolder_ViewBinding implements Unbinder {
  private CategoryTitleItemView.CategoryTitleHolder target;

  public CategoryTitleItemView$CategoryTitleHolder_ViewBinding(
      CategoryTitleItemView.CategoryTitleHolder target, View source) {
    this.target = target;

    // The required lookup fails at bind time if the layout lacks this id or the view is not the
    // expected type, instead of leaving the field null.
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryTitleItemView.CategoryTitleHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryTitle = null;
    target.ivIcon = null;
  }
}
