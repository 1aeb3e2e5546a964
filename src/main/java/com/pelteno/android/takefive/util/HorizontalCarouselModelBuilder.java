/*
 * Chainable setters for the carousel model: an id, the required list of child models and an
 * optional padding.
 */
package com.pelteno.android.takefive.util;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Builder for a {@link HorizontalCarouselModel_}.
 */
public interface HorizontalCarouselModelBuilder {
  HorizontalCarouselModelBuilder id(CharSequence key);

  HorizontalCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  HorizontalCarouselModelBuilder padding(Carousel.Padding padding);
}
