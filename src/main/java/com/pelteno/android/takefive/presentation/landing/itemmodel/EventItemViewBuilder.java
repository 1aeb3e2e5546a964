package com.pelteno.android.takefive.presentation.landing.itemmodel;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Chainable setters for an event card. Each returns the builder so calls can be strung together.
 */
public interface EventItemViewBuilder {
  EventItemViewBuilder id(long id);

  EventItemViewBuilder id(long id1, long id2);

  EventItemViewBuilder eventImage(String eventImage);

  EventItemViewBuilder eventName(String eventName);

  EventItemViewBuilder eventDate(String eventDate);

  EventItemViewBuilder eventSlots(String eventSlots);

  /**
   * The handler gets the model, parent view, clicked view and adapter position.
   */
  EventItemViewBuilder clickListener(
      OnModelClickListener<EventItemView_, EventItemView.EventHolder> clickListener);
}
