package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

/**
 * Builder for a {@link DetailsItem} model.
 */
public interface DetailsItemBuilder {
  DetailsItemBuilder id(CharSequence key);

  DetailsItemBuilder detail(String detail);

  DetailsItemBuilder imageDrawable(Integer imageDrawable);
}
