/*
 * Epoxy model for an event row carrying eight display strings (image, name, date, location, slots,
 * price, status, due date), a View click listener and four lifecycle listeners. A caller chains
 * setters and adds the model to an EpoxyController; Epoxy then creates a DashboardHolder, binds it
 * from item_my_event unless another layout is set, and calls the bind, unbind and visibility
 * hooks, each forwarding to its listener when one is set. Content and listener setters call
 * onMutation before writing, and equals and hashCode over the same fields decide whether a row is
 * rebound.
 */
package com.pelteno.android.takefive.presentation.profile.itemmodel;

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

/**
 * Concrete my-events row model. Every setter calls onMutation first, so a change made after the
 * model has been added to a controller is reported.
 */
public class MyEventsItemView_ extends MyEventsItemView implements GeneratedModel<MyEventsItemView.DashboardHolder>, MyEventsItemViewBuilder {
  /**
   * Null means no callback; each is set by its on... setter, cleared by reset and counted by
   * presence in equality.
   */
  private OnModelBoundListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller first, then records the state the bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected MyEventsItemView.DashboardHolder createNewHolder() {
    // Epoxy asks for a fresh holder for each view it creates and passes it to bind, unbind and the
    // visibility hooks.
    return new MyEventsItemView.DashboardHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when the caller sets no other layout.
    return R.layout.item_my_event;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final MyEventsItemView.DashboardHolder object, final int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyEventsItemView.DashboardHolder object, int position) {
    // The bound listener runs before the state check, so a listener that changes the model during
    // bind is reported by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyEventsItemView_ onBind(
      OnModelBoundListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> listener) {
    // Listener setters call onMutation too, because listener presence feeds equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyEventsItemView.DashboardHolder object) {
    // The base unbind runs first, then the listener gets this model and the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyEventsItemView_ onUnbind(
      OnModelUnboundListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MyEventsItemView.DashboardHolder object) {
    // Listener first, then the base class, with the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyEventsItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyEventsItemView.DashboardHolder object) {
    // Same order for the size-based hook: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyEventsItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * After the model-click overload this returns the wrapper, not the callback that was passed in.
   */
  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public MyEventsItemView_ clickListener(
      OnModelClickListener<MyEventsItemView_, MyEventsItemView.DashboardHolder> clickListener) {
    // Reported before the field is overwritten.
    onMutation();
    // A non-null listener is wrapped so a plain View click is forwarded with this model, its
    // holder and the clicked view.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public MyEventsItemView_ clickListener(View.OnClickListener clickListener) {
    // Stored unwrapped, so the listener receives only the clicked View.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Getters read fields directly and never call onMutation, so they can be used after the model is
   * added.
   */
  public String eventImage() {
    return this.eventImage;
  }

  @Override
  public MyEventsItemView_ eventImage(String eventImage) {
    // Every content setter follows the same order: onMutation, write the field, return this for
    // chaining.
    onMutation();
    this.eventImage = eventImage;
    return this;
  }

  public String eventName() {
    return this.eventName;
  }

  @Override
  public MyEventsItemView_ eventName(String eventName) {
    onMutation();
    this.eventName = eventName;
    return this;
  }

  public String eventDate() {
    return this.eventDate;
  }

  @Override
  public MyEventsItemView_ eventDate(String eventDate) {
    onMutation();
    this.eventDate = eventDate;
    return this;
  }

  public String location() {
    return this.location;
  }

  @Override
  public MyEventsItemView_ location(String location) {
    onMutation();
    this.location = location;
    return this;
  }

  public String slots() {
    return this.slots;
  }

  @Override
  public MyEventsItemView_ slots(String slots) {
    onMutation();
    this.slots = slots;
    return this;
  }

  public String price() {
    return this.price;
  }

  @Override
  public MyEventsItemView_ price(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public String status() {
    return this.status;
  }

  @Override
  public MyEventsItemView_ status(String status) {
    onMutation();
    this.status = status;
    return this;
  }

  public String dueDate() {
    return this.dueDate;
  }

  @Override
  public MyEventsItemView_ dueDate(String dueDate) {
    onMutation();
    this.dueDate = dueDate;
    return this;
  }

  @Override
  public MyEventsItemView_ id(long id) {
    // Forwards to the base id and narrows the return type so chaining keeps this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public MyEventsItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyEventsItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyEventsItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyEventsItemView_ id(CharSequence key1, CharSequence... key2) {
    // The base class folds the first key and every further key into one long id.
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyEventsItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyEventsItemView_ layout(int arg0) {
    // A layout set here replaces item_my_event from getDefaultLayout.
    super.layout(arg0);
    return this;
  }

  @Override
  public MyEventsItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public MyEventsItemView_ show() {
    // Visibility calls forward to the base class and only narrow the return type for chaining.
    super.show();
    return this;
  }

  @Override
  public MyEventsItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyEventsItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MyEventsItemView_ reset() {
    // Clears all four lifecycle listeners, the click listener and every display string before the
    // base reset, so nothing set earlier survives it.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.clickListener = null;
    this.eventImage = null;
    this.eventName = null;
    this.eventDate = null;
    this.location = null;
    this.slots = null;
    this.price = null;
    this.status = null;
    this.dueDate = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof MyEventsItemView_)) return false;
    // The base model state, such as the id, is checked before any row field.
    if(!super.equals(o)) return false;
    MyEventsItemView_ that = (MyEventsItemView_)o;
    // Listeners are compared only by whether they are set, not by identity.
    if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The click listener follows the same presence-only rule, so replacing it alone does not make
    // the row differ.
    if((clickListener == null) != (that.clickListener == null)) return false;
    // Display strings compare by value, with null equal only to null.
    if(eventImage != null ? !eventImage.equals(that.eventImage) : that.eventImage != null) return false;
    if(eventName != null ? !eventName.equals(that.eventName) : that.eventName != null) return false;
    if(eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null) return false;
    if(location != null ? !location.equals(that.location) : that.location != null) return false;
    if(slots != null ? !slots.equals(that.slots) : that.slots != null) return false;
    if(price != null ? !price.equals(that.price) : that.price != null) return false;
    if(status != null ? !status.equals(that.status) : that.status != null) return false;
    if(dueDate != null ? !dueDate.equals(that.dueDate) : that.dueDate != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // dueDate is the last term and is never multiplied again, so changing only dueDate from null
    // to "a" raises the result by exactly 97, the String hash of "a".
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (eventImage != null ? eventImage.hashCode() : 0);
    result = 31 * result + (eventName != null ? eventName.hashCode() : 0);
    result = 31 * result + (eventDate != null ? eventDate.hashCode() : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (slots != null ? slots.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (dueDate != null ? dueDate.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the click listener object and all eight strings, then appends the base model's own
    // text.
    return "MyEventsItemView_{" +
        "clickListener=" + clickListener +
        ", eventImage=" + eventImage +
        ", eventName=" + eventName +
        ", eventDate=" + eventDate +
        ", location=" + location +
        ", slots=" + slots +
        ", price=" + price +
        ", status=" + status +
        ", dueDate=" + dueDate +
        "}" + super.toString();
  }
}
