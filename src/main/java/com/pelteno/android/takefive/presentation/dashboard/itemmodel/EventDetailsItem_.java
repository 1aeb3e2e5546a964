/*
 * Lets an Epoxy controller set up and show one event-details row. Each fluent setter calls
 * onMutation, then stores a value on the EventDetailsItem base, and returns this so calls can be
 * chained before addTo. The stored values are the event text fields, image URL, click listener and
 * gallery-button flag. Around bind, unbind and visibility changes, the model runs up to four
 * optional listeners and checks that it was not changed after being added. equals and hashCode
 * cover every stored value so the controller can tell changed rows from unchanged ones, and reset
 * returns all of them to defaults.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pelteno.android.takefive.R;

public class EventDetailsItem_ extends EventDetailsItem implements GeneratedModel<EventDetailsItem.Holder>, EventDetailsItemBuilder {
  /**
   * Each listener field stays null until its matching on... setter is called, and every callback
   * checks for null before using it. equals and hashCode only ask whether each listener is set,
   * not which instance it is.
   */
  private OnModelBoundListener<EventDetailsItem_, EventDetailsItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventDetailsItem_, EventDetailsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventDetailsItem_, EventDetailsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventDetailsItem_, EventDetailsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so the later
    // validateStateHasNotChangedSinceAdded calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventDetailsItem.Holder dataBindingHolder,
      final int position) {
    // Runs before the view is bound and fails with this message if any setter changed the model
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventDetailsItem.Holder object, int position) {
    // The bound listener sees the holder after the base bind has run.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, so a change made during binding by the listener or the
    // base is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventDetailsItem_ onBind(
      OnModelBoundListener<EventDetailsItem_, EventDetailsItem.Holder> listener) {
    // onMutation runs before the assignment so that a change to a model already added to a
    // controller is reported instead of silently applied; every content setter below follows the
    // same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventDetailsItem.Holder holder) {
    // Base cleanup runs first, so the unbound listener receives a holder that the base has already
    // unbound.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EventDetailsItem_ onUnbind(
      OnModelUnboundListener<EventDetailsItem_, EventDetailsItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, EventDetailsItem.Holder holder) {
    // The listener is told before the base handles the change, and it takes the arguments in a
    // different order: model, holder, state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, newState);
    }
    super.onVisibilityStateChanged(newState, holder);
  }

  @Override
  public EventDetailsItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventDetailsItem_, EventDetailsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventDetailsItem.Holder holder) {
    // Same order as the state callback: the listener first, then the base with the original
    // argument order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EventDetailsItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventDetailsItem_, EventDetailsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventDetailsItem_ eventName(String eventName) {
    onMutation();
    this.eventName = eventName;
    return this;
  }

  public String eventName() {
    return eventName;
  }

  @Override
  public EventDetailsItem_ location(String location) {
    onMutation();
    // location, imageUrl and clickListener are kept by the base behind setters and getters, while
    // the other values are plain fields assigned directly; both paths still call onMutation.
    super.setLocation(location);
    return this;
  }

  public String location() {
    return super.getLocation();
  }

  @Override
  public EventDetailsItem_ duration(String duration) {
    onMutation();
    this.duration = duration;
    return this;
  }

  public String duration() {
    return duration;
  }

  @Override
  public EventDetailsItem_ difficulty(String difficulty) {
    onMutation();
    this.difficulty = difficulty;
    return this;
  }

  public String difficulty() {
    return difficulty;
  }

  @Override
  public EventDetailsItem_ remainingSlots(String remainingSlots) {
    onMutation();
    this.remainingSlots = remainingSlots;
    return this;
  }

  public String remainingSlots() {
    return remainingSlots;
  }

  @Override
  public EventDetailsItem_ price(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public String price() {
    return price;
  }

  @Override
  public EventDetailsItem_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public EventDetailsItem_ rewardPoints(String rewardPoints) {
    onMutation();
    this.rewardPoints = rewardPoints;
    return this;
  }

  public String rewardPoints() {
    return rewardPoints;
  }

  @Override
  public EventDetailsItem_ clickListener(
      OnModelClickListener<EventDetailsItem_, EventDetailsItem.Holder> listener) {
    onMutation();
    // Both clickListener overloads write the same base slot, so whichever is called last wins, and
    // passing null clears it.
    if (listener == null) {
      super.setClickListener(null);
    } else {
      // The wrapper turns the model-aware callback into a View.OnClickListener, which is the only
      // type the base stores.
      super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public EventDetailsItem_ clickListener(View.OnClickListener listener) {
    onMutation();
    super.setClickListener(listener);
    return this;
  }

  /**
   * Returns the stored View.OnClickListener, which is the wrapper rather than the original
   * listener when the model-aware overload was used.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public EventDetailsItem_ showOpenGalleryButton(boolean showOpenGalleryButton) {
    onMutation();
    this.showOpenGalleryButton = showOpenGalleryButton;
    return this;
  }

  public boolean showOpenGalleryButton() {
    return showOpenGalleryButton;
  }

  @Override
  public EventDetailsItem_ id(long id) {
    // Every id, layout, span and show/hide override only delegates to the base and narrows the
    // return type so chains keep the EventDetailsItem_ type.
    super.id(id);
    return this;
  }

  @Override
  public EventDetailsItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventDetailsItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventDetailsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventDetailsItem_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public EventDetailsItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventDetailsItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventDetailsItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventDetailsItem_ show() {
    super.show();
    return this;
  }

  @Override
  public EventDetailsItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventDetailsItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventDetailsItem.Holder createNewHolder() {
    return new EventDetailsItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout unless layout(int) sets another one.
    return R.layout.item_event_details;
  }

  @Override
  public EventDetailsItem_ reset() {
    // Clears this model's own values first and then lets the base reset its own state, so one
    // model object can be reused for a different row.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    eventName = null;
    super.setLocation(null);
    duration = null;
    difficulty = null;
    remainingSlots = null;
    price = null;
    super.setImageUrl(null);
    rewardPoints = null;
    super.setClickListener(null);
    showOpenGalleryButton = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks identity, then type, then base state, then each value. Two models that both have a
    // bound listener count as equal even when the listeners differ, but the click listener is
    // compared with its own equals.
    if (o == this) return true;
    if (!(o instanceof EventDetailsItem_)) return false;
    if (!super.equals(o)) return false;
    EventDetailsItem_ that = (EventDetailsItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (eventName != null ? !eventName.equals(that.eventName) : that.eventName != null) {
      return false;
    }
    if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
      return false;
    }
    if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
      return false;
    }
    if (difficulty != null ? !difficulty.equals(that.difficulty) : that.difficulty != null) {
      return false;
    }
    if (remainingSlots != null ? !remainingSlots.equals(that.remainingSlots) : that.remainingSlots != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (rewardPoints != null ? !rewardPoints.equals(that.rewardPoints) : that.rewardPoints != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (showOpenGalleryButton != that.showOpenGalleryButton) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each value in as 31 * result + part. For example, with a base hash h and only the
    // bound listener set, the first step gives 31*h + 1, and each unset listener after it adds 0
    // before the next multiply.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    result = 31 * result + (duration != null ? duration.hashCode() : 0);
    result = 31 * result + (difficulty != null ? difficulty.hashCode() : 0);
    result = 31 * result + (remainingSlots != null ? remainingSlots.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (rewardPoints != null ? rewardPoints.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (showOpenGalleryButton ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row values and then appends the base's toString; of the listeners, only the click
    // listener is printed.
    return "EventDetailsItem_{" +
        "eventName=" + eventName +
        ", location=" + getLocation() +
        ", duration=" + duration +
        ", difficulty=" + difficulty +
        ", remainingSlots=" + remainingSlots +
        ", price=" + price +
        ", imageUrl=" + getImageUrl() +
        ", rewardPoints=" + rewardPoints +
        ", clickListener=" + getClickListener() +
        ", showOpenGalleryButton=" + showOpenGalleryButton +
        "}" + super.toString();
  }
}
