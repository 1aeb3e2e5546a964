package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

/**
 * Builder for a {@link DisplayPaxItemView} model.
 */
public interface DisplayPaxItemViewBuilder {
  DisplayPaxItemViewBuilder id(long id);

  DisplayPaxItemViewBuilder name(String name);

  DisplayPaxItemViewBuilder phone(String phone);
}
