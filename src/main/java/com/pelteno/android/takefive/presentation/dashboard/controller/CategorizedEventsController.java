/*
 * For each location, shows a title row and a horizontal carousel of event cards, but only when
 * that location has events. Each card shows a formatted date, a slot count and an image, and sends
 * taps to the Listener with the tapped Events. setCategory replaces the locations and triggers a
 * rebuild, and buildModels reads the locations field during that rebuild.
 */
package com.pelteno.android.takefive.presentation.dashboard.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.pelteno.android.takefive.data.models.Events;
import com.pelteno.android.takefive.data.models.Location;
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.CategoryTitleItemView_;
import com.pelteno.android.takefive.presentation.landing.itemmodel.EventItemView_;
import com.pelteno.android.takefive.util.HorizontalCarouselModel_;
import com.pelteno.android.takefive.util.validator.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CategorizedEventsController extends EpoxyController {

    public interface Listener {
        void setEvent(View clickedView, Events events);
    }

    private List<Location> locations = new ArrayList<>();
    private final Listener listener;
    private final Context context;

    public CategorizedEventsController(Listener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void buildModels() {

        // With an empty list, no models are added and the screen stays blank.
        if (locations.size() > 0) {

            for (int ctr = 0; locations.size() > ctr; ctr++) {
                // Title ids are "title" + index and carousel ids are "carousel" + index. The
                // prefixes keep the two ids for the same location apart, for example "title2" and
                // "carousel2".
                new CategoryTitleItemView_()
                        .id("title" + ctr)
                        .context(context)
                        .categoryTitle(locations.get(ctr).getName())
                        .iconImage(locations.get(ctr).getIcon())
                        .addIf(locations.get(ctr).getEvents().size() > 0, this);

                new HorizontalCarouselModel_()
                        .id("carousel" + ctr)
                        .models(buildEventsArrayList(ctr, locations.get(ctr).getEvents()))
                        .padding(Carousel.Padding.dp(16, 24, 16, 24, 16))
                        .addIf(locations.get(ctr).getEvents().size() > 0, this);
            }
        }

    }

    /**
     * Turns one location's events into card models for its carousel. position is the location
     * index, mixed into each card id so that one event listed under two locations still gets
     * distinct ids.
     */
    private ArrayList<EventItemView_> buildEventsArrayList(long position, ArrayList<Events> events) {
        ArrayList<EventItemView_> eventItemViewArrayList = new ArrayList<>();
        for (int ctr = 0; events.size() > ctr; ctr++) {
            String date = "";
            // When start and end are equal, one date is shown. Otherwise both are shown joined by
            // " - ". Both inputs are parsed as "yyyy-MM-dd" and printed as "MMM d, yyyy".
            if (events.get(ctr).getStartDate().equals(events.get(ctr).getEndDate())) {

                date = DateUtil.Companion.format(events.get(ctr).getStartDate(), "yyyy-MM-dd", "MMM d, yyyy");
            } else {
                date = DateUtil.Companion.format(events.get(ctr).getStartDate(), "yyyy-MM-dd", "MMM d, yyyy")
                        + " - "
                        + DateUtil.Companion.format(events.get(ctr).getEndDate(), "yyyy-MM-dd", "MMM d, yyyy");
            }
            // position1 is the card's position inside this carousel, so it indexes this location's
            // captured events list. The slot text is the count plus a suffix, for example 3
            // becomes "3 slots left".
            eventItemViewArrayList.add(
                    new EventItemView_()
                            .id(events.get(ctr).getId(), position)
                            .eventImage(events.get(ctr).getImage())
                            .eventName(events.get(ctr).getName())
                            .eventDate(date)
                            .eventSlots(events.get(ctr).getAvailableSlots() + " slots left")
                            .clickListener((model, parentView, clickedView, position1) ->
                                    listener
                                    .setEvent(
                                            clickedView,
                                            events.get(position1))
                            )
            );
        }

        return eventItemViewArrayList;
    }

    /**
     * Stores the list as given and schedules a rebuild.
     */
    public void setCategory(ArrayList<Location> locations) {
        this.locations = locations;
        requestModelBuild();
    }
}
