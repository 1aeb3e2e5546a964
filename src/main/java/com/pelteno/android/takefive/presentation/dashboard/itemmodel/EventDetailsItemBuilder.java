/*
 * Builder contract for the event details model. Each method sets one piece of state and returns
 * the builder, so the calls chain. It covers four lifecycle listeners, seven text fields, click
 * handling and a flag for the gallery button.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for {@link EventDetailsItem_}.
 */
public interface EventDetailsItemBuilder {
  /**
   * Each of these four listeners is typed with the concrete model and its holder, so a callback
   * gets the exact model it was set on.
   */
  EventDetailsItemBuilder onBind(
      OnModelBoundListener<EventDetailsItem_, EventDetailsItem.Holder> listener);

  EventDetailsItemBuilder onUnbind(
      OnModelUnboundListener<EventDetailsItem_, EventDetailsItem.Holder> listener);

  EventDetailsItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventDetailsItem_, EventDetailsItem.Holder> listener);

  EventDetailsItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventDetailsItem_, EventDetailsItem.Holder> listener);

  /**
   * Every display value, the price and the slot count included, is passed as a ready-formatted
   * String.
   */
  EventDetailsItemBuilder eventName(String eventName);

  EventDetailsItemBuilder location(String location);

  EventDetailsItemBuilder duration(String duration);

  EventDetailsItemBuilder difficulty(String difficulty);

  EventDetailsItemBuilder remainingSlots(String remainingSlots);

  EventDetailsItemBuilder price(String price);

  EventDetailsItemBuilder imageUrl(String imageUrl);

  EventDetailsItemBuilder rewardPoints(String rewardPoints);

  /**
   * Two ways to set the click: one hands the model and holder to the callback, the other only the
   * clicked view.
   */
  EventDetailsItemBuilder clickListener(
      OnModelClickListener<EventDetailsItem_, EventDetailsItem.Holder> listener);

  EventDetailsItemBuilder clickListener(View.OnClickListener listener);

  /**
   * Controls whether the button that opens the gallery is shown.
   */
  EventDetailsItemBuilder showOpenGalleryButton(boolean showOpenGalleryButton);
}
