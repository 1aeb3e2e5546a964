/*
 * Declares the chained setters callers use to configure a category title row before adding it to a
 * list. CategoryTitleItemView_ implements every method and returns itself, so calls can be strung
 * together. The three data setters fill the fields that bind later reads. The rest set the list
 * id, layout, lifecycle and visibility callbacks, and grid span size.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for configuring a CategoryTitleItemView model.
 */
public interface CategoryTitleItemViewBuilder {

  CategoryTitleItemViewBuilder categoryTitle(String categoryTitle);

  CategoryTitleItemViewBuilder iconImage(String iconImage);

  CategoryTitleItemViewBuilder context(Context context);

  /**
   * The id overloads let a row be keyed by numbers or strings. Each one sets the model's id, which
   * the list uses to tell rows apart between updates.
   */
  CategoryTitleItemViewBuilder id(long id);

  CategoryTitleItemViewBuilder id(long id1, long id2);

  CategoryTitleItemViewBuilder id(CharSequence key);

  CategoryTitleItemViewBuilder id(CharSequence key, long id1);

  CategoryTitleItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  CategoryTitleItemViewBuilder id(Number... ids);

  /**
   * Replaces the default layout, which CategoryTitleItemView_ sets to item_category_title. A
   * replacement still needs views with the ids tvCategoryTitle and ivIcon, or the required lookups
   * throw.
   */
  CategoryTitleItemViewBuilder layout(int layoutRes);

  CategoryTitleItemViewBuilder onBind(
      OnModelBoundListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener);

  CategoryTitleItemViewBuilder onUnbind(
      OnModelUnboundListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener);

  CategoryTitleItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener);

  CategoryTitleItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener);

  CategoryTitleItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
