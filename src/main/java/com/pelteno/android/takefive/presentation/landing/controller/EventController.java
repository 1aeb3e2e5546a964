/*
 * EventController turns a list of events into one horizontal carousel of event cards. setEvents
 * replaces the list and requests a rebuild; buildModels then formats each event's date, creates
 * one card model per event in order, and wraps the cards in the carousel with the padding given at
 * construction. Tapping a card passes the event at that card's position to the Listener.
 */
package com.pelteno.android.takefive.presentation.landing.controller;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.pelteno.android.takefive.data.models.Events;
import com.pelteno.android.takefive.presentation.landing.itemmodel.EventItemView_;
import com.pelteno.android.takefive.util.validator.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class EventController extends EpoxyController {

  public interface Listener {
    void setEvent(Events events);
  }

  private final Carousel.Padding padding;
  private final Listener listener;
  /**
   * Starts empty. If setEvents stores null, buildModels adds nothing at all, not even an empty
   * carousel.
   */
  private List<Events> events = new ArrayList<Events>();

  public EventController(Listener listener, Carousel.Padding padding) {
    this.listener = listener;
    this.padding = padding;
  }

  @Override
  protected void buildModels() {
    List<EventItemView_> eventItemViewModels = new ArrayList<EventItemView_>();
    if(events != null) {
      for (int i = 0; events.size() > i; i++) {
        String eventDate;
        // When the start and end values are equal, one formatted date is shown; otherwise both
        // dates are shown joined by " - ". Both are converted from yyyy-MM-dd input to the "MMM d,
        // yyyy" form.
        if (events.get(i).getStartDate().equals(events.get(i).getEndDate())) {
          eventDate = DateUtil.Companion.format(events.get(i).getStartDate(), "yyyy-MM-dd", "MMM d, yyyy");
        } else {
          eventDate = DateUtil.Companion.format(events.get(i).getStartDate(), "yyyy-MM-dd", "MMM d, yyyy") + " - " + DateUtil.Companion.format(events.get(i).getEndDate(), "yyyy-MM-dd", "MMM d, yyyy");
        }
        // Each card's id is its index, so reordering the list moves ids between events.
        eventItemViewModels.add(
                new EventItemView_()
                        .id(i)
                        .eventImage(events.get(i).getImage())
                        .eventDate(eventDate)
                        .eventSlots(events.get(i).getAvailableSlots()+" slots left")
                        .clickListener((model, parentView, clickedView, position) -> {
                                    // The position matches the index into events because there is
                                    // one card per event, in order. The field is read at click
                                    // time, so the lookup uses whatever list was set most
                                    // recently.
                                    listener.setEvent(events.get(position));
                                }
                        )
        );
      }

      // Added whenever events is non-null; an empty list still produces a carousel, just with no
      // cards.
      new CarouselModel_()
              .id("carousel")
              .models(eventItemViewModels)
              .padding(padding)
              .addTo(this);

    }
  }

  public void setEvents(List<Events> events) {
    this.events = events;
    // Schedules buildModels to run again with the new list.
    requestModelBuild();
  }
}
