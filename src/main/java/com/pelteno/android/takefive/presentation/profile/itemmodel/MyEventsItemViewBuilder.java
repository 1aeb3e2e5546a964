/*
 * Fluent setter contract for the event row model. Each method sets one attribute or Epoxy option
 * and returns the builder, so calls can be chained as the events controller does.
 */
package com.pelteno.android.takefive.presentation.profile.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MyEventsItemViewBuilder {

  /**
   * eventImage is the URL loaded into the picture; the seven string setters after it are shown as
   * plain text.
   */
  MyEventsItemViewBuilder eventImage(String eventImage);

  MyEventsItemViewBuilder eventName(String eventName);

  MyEventsItemViewBuilder eventDate(String eventDate);

  MyEventsItemViewBuilder location(String location);

  MyEventsItemViewBuilder slots(String slots);

  MyEventsItemViewBuilder price(String price);

  MyEventsItemViewBuilder status(String status);

  MyEventsItemViewBuilder dueDate(String dueDate);

  /**
   * The plain View listener gets only the clicked view. The OnModelClickListener overload also
   * receives the model, parent view and adapter position, which the controller uses to look up the
   * tapped event.
   */
  MyEventsItemViewBuilder clickListener(View.OnClickListener clickListener);

  MyEventsItemViewBuilder clickListener(
      OnModelClickListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> clickListener);

  /**
   * The id overloads combine longs, strings or numbers into the one id Epoxy uses to match rows
   * across rebuilds; the controller passes the list index.
   */
  MyEventsItemViewBuilder id(long id);

  MyEventsItemViewBuilder id(long id, long id2);

  MyEventsItemViewBuilder id(CharSequence key);

  MyEventsItemViewBuilder id(CharSequence key, long id);

  MyEventsItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  MyEventsItemViewBuilder id(Number... ids);

  /**
   * Replaces the default item_my_event layout.
   */
  MyEventsItemViewBuilder layout(int layoutRes);

  /**
   * These four take callbacks run when the row is bound, unbound, or changes visibility.
   */
  MyEventsItemViewBuilder onBind(
      OnModelBoundListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelBoundListener
  );

  MyEventsItemViewBuilder onUnbind(
      OnModelUnboundListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelUnboundListener
  );

  MyEventsItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelVisibilityStateChangedListener
  );

  MyEventsItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelVisibilityChangedListener
  );

  /**
   * Set a callback to override the span size for this model.
   */
  MyEventsItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
