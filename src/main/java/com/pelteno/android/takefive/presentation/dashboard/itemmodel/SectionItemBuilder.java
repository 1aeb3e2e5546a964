package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

/**
 * Builder for a {@link SectionItem} model.
 */
public interface SectionItemBuilder {
  SectionItemBuilder id(CharSequence key);

  SectionItemBuilder title(String title);

  SectionItemBuilder details(String details);
}
