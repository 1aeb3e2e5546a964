package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

/**
 * Builder for a {@link CategorizedEventsItemView_} model.
 */
public interface CategorizedEventsItemViewBuilder {
  CategorizedEventsItemViewBuilder id(CharSequence key);
}
