/*
 * Epoxy model for an event card: callers chain setters for image, name, date, slots and an
 * optional click listener, add the model to an EpoxyController, and Epoxy binds it to an
 * EventHolder inflated from item_event. Each content setter calls onMutation() before writing, and
 * addTo records the model's state so handlePreBind and handlePostBind can detect a later change.
 * equals and hashCode use the four strings by value and the listener only by presence, so swapping
 * one set listener for another does not mark the card as changed.
 */
package com.pelteno.android.takefive.presentation.landing.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pelteno.android.takefive.R;

/**
 * Generated model. It stores the builder values and defines equals/hashCode, which Epoxy uses to
 * decide whether to rebind.
 */
public class EventItemView_ extends EventItemView
    implements GeneratedModel<EventItemView.EventHolder>, EventItemViewBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo places the model in the controller first; the debug step then records the
    // state that the two bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventItemView.EventHolder object,
      final int position) {
    // Fails when the state no longer matches what addTo recorded, which means a setter ran after
    // the model joined the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventItemView.EventHolder object, int position) {
    // Runs after binding, so a bind that writes to the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventItemView_ eventImage(String eventImage) {
    onMutation();
    this.eventImage = eventImage;
    return this;
  }

  @Override
  public EventItemView_ eventName(String eventName) {
    onMutation();
    this.eventName = eventName;
    return this;
  }

  @Override
  public EventItemView_ eventDate(String eventDate) {
    onMutation();
    this.eventDate = eventDate;
    return this;
  }

  @Override
  public EventItemView_ eventSlots(String eventSlots) {
    onMutation();
    this.eventSlots = eventSlots;
    return this;
  }

  @Override
  public EventItemView_ clickListener(
      OnModelClickListener<EventItemView_, EventItemView.EventHolder> clickListener) {
    // Reported before the field is overwritten, like every content setter.
    onMutation();
    // Null clears the listener. Otherwise it is wrapped into a View.OnClickListener that also
    // passes the model and its adapter position.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public EventItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  protected EventItemView.EventHolder createNewHolder() {
    return new EventItemView.EventHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when the caller sets no other layout.
    return R.layout.item_event;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventItemView_)) return false;
    // The base model state, such as the id, is compared before any event field.
    if (!super.equals(o)) return false;
    EventItemView_ that = (EventItemView_) o;
    // Strings compare by value; two nulls count as equal, a null and a non-null do not.
    if (eventImage != null ? !eventImage.equals(that.eventImage) : that.eventImage != null) {
      return false;
    }
    if (eventName != null ? !eventName.equals(that.eventName) : that.eventName != null) {
      return false;
    }
    if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null) {
      return false;
    }
    if (eventSlots != null ? !eventSlots.equals(that.eventSlots) : that.eventSlots != null) {
      return false;
    }
    // Listeners count only by whether they are set.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The listener term comes last and is 0 or 1, so with everything else the same, setting or
    // clearing the listener changes the result by exactly 1.
    int result = super.hashCode();
    result = 31 * result + (eventImage != null ? eventImage.hashCode() : 0);
    result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
    result = 31 * result + (eventDate != null ? eventDate.hashCode() : 0);
    result = 31 * result + (eventSlots != null ? eventSlots.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener object itself, although equality looks only at whether one is set.
    return "EventItemView_{"
        + "eventImage=" + eventImage
        + ", eventName=" + eventName
        + ", eventDate=" + eventDate
        + ", eventSlots=" + eventSlots
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
