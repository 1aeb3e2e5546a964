/*
 * Turns a list of Events into one MyEventsItemView_ row per event, formats the dates, slots, price
 * and status as display strings, and routes card clicks to the Listener. setEvents swaps the list
 * and schedules a rebuild, and Epoxy then calls buildModels.
 */
package com.pelteno.android.takefive.presentation.profile.controller;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.pelteno.android.takefive.data.models.Events;
import com.pelteno.android.takefive.presentation.profile.itemmodel.MyEventsItemView_;
import com.pelteno.android.takefive.util.validator.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyEventsController extends EpoxyController {

  private final Listener listener;

  private List<Events> events = new ArrayList<>();

  public MyEventsController(Listener listener) {
    this.listener = listener;
  }

  @Override
  protected void buildModels() {
    // A null list passed to setEvents yields no rows.
    if (events != null) {
      for (int x = 0; events.size() > x; x++) {
        String status;
        // WAITING is shown as WAITLISTED; any other status, including null, passes through
        // unchanged.
        if ("WAITING".equals(events.get(x).getStatus())) {
          status = "WAITLISTED";
        } else {
          status = events.get(x).getStatus();
        }

        // The index is the id, so rows are keyed by position. Dates are reformatted from
        // yyyy-MM-dd to a month-name form, and an event with no locations shows an empty location.
        // The click position indexes events directly, which holds because each event adds exactly
        // one model.
        new MyEventsItemView_()
            .id(x)
            .eventImage(events.get(x).getImage())
            .eventName(events.get(x).getName())
            .eventDate(DateUtil.Companion.format(events.get(x).getStartDate(), "yyyy-MM-dd", "MMMM d, yyyy")
                + " - " + DateUtil.Companion.format(events.get(x).getEndDate(), "yyyy-MM-dd", "MMMM d, yyyy"))
            .slots(events.get(x).getAvailableSlots() + " slots left")
            .price("PHP " + events.get(x).getPrice())
            .status(status)
            .dueDate("Due date:\n" + DateUtil.Companion.format(events.get(x).getStartDate(), "yyyy-MM-dd", "MMMM d, yyyy"))
            .clickListener((model, parentView, clickedView, position) -> listener.setEvent(clickedView, events.get(position)))
            .location(events.get(x).getLocations().size() == 0 ? "" : events.get(x).getLocations().get(0).getName())
            .addTo(this);
      }
    }

  }

  public void setEvents(List<Events> events) {
    this.events = events;
    requestModelBuild();
  }

  public interface Listener {
    void setEvent(View v, Events events);
  }
}
