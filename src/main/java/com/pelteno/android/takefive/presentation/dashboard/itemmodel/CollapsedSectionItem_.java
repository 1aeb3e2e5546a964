/*
 * Epoxy model for a collapsible section header, carrying a title, an image drawable, an expanded
 * flag and a click listener. A screen chains the setters to build it and then adds it to a
 * controller. From then on, onMutation and the pre-bind and post-bind checks reject any change,
 * because addTo records the hash at that moment. Four optional lifecycle listeners are stored here
 * and called from the matching bind, unbind and visibility hooks. equals and hashCode cover all
 * this state, so Epoxy can tell when a header needs rebinding.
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

/**
 * Model for one collapsible section header. Every setter calls onMutation() and returns this so
 * calls chain.
 */
public class CollapsedSectionItem_ extends CollapsedSectionItem implements GeneratedModel<CollapsedSectionItem.Holder>, CollapsedSectionItemBuilder {
  /**
   * Each of these four listeners starts null and is set only by its own setter. A null listener
   * means its hook just passes through to the base behaviour.
   */
  private OnModelBoundListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash right after it is added. Both validate calls below compare against
    // that value, so any setter used after this point makes binding fail.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CollapsedSectionItem.Holder dataBindingHolder,
      final int position) {
    // Catches changes made between adding and binding. An example is calling title() on a model
    // that is already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CollapsedSectionItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so a listener that mutates the model during
      // binding is also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CollapsedSectionItem_ onBind(
      OnModelBoundListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener) {
    // onMutation runs before the field is assigned, so a model that is already added rejects the
    // change before its state moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CollapsedSectionItem.Holder holder) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CollapsedSectionItem_ onUnbind(
      OnModelUnboundListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, CollapsedSectionItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Here the listener is told before the base class handles the new state, which is the
      // reverse of the order in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, newState);
    }
    super.onVisibilityStateChanged(newState, holder);
  }

  @Override
  public CollapsedSectionItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CollapsedSectionItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The arguments are passed on in the listener's order: model, holder, height and width
      // percentages, then height and width in pixels.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CollapsedSectionItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CollapsedSectionItem_ title(String title) {
    onMutation();
    // title is assigned directly as a field, whereas imageDrawable and clickListener go through
    // the parent's property setters.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public CollapsedSectionItem_ imageDrawable(Integer imageDrawable) {
    onMutation();
    // The drawable is a nullable resource id, and null is compared as its own value in equals.
    super.setImageDrawable(imageDrawable);
    return this;
  }

  public Integer imageDrawable() {
    return super.getImageDrawable();
  }

  @Override
  public CollapsedSectionItem_ isExpanded(boolean isExpanded) {
    onMutation();
    this.isExpanded = isExpanded;
    return this;
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  @Override
  public CollapsedSectionItem_ clickListener(
      OnModelClickListener<CollapsedSectionItem_, CollapsedSectionItem.Holder> listener) {
    onMutation();
    // A null listener clears the click handler. Any other listener is wrapped so that on click it
    // receives this model and its holder rather than only the view.
    if (listener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public CollapsedSectionItem_ clickListener(View.OnClickListener listener) {
    onMutation();
    // Stored without wrapping, and it replaces any wrapped listener set before, because both
    // overloads write the same property.
    super.setClickListener(listener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public CollapsedSectionItem_ id(long id) {
    // The id overloads delegate to the base id methods and only narrow the return type so chaining
    // keeps the concrete model.
    super.id(id);
    return this;
  }

  @Override
  public CollapsedSectionItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CollapsedSectionItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CollapsedSectionItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CollapsedSectionItem_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public CollapsedSectionItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CollapsedSectionItem_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CollapsedSectionItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected CollapsedSectionItem.Holder createNewHolder() {
    // Gives each new view a fresh holder, whose fields are then tied to that view.
    return new CollapsedSectionItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) has set another.
    return R.layout.item_collapsed_section;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CollapsedSectionItem_)) return false;
    // The base checks come first, and then this model's own state.
    if (!super.equals(o)) return false;
    CollapsedSectionItem_ that = (CollapsedSectionItem_) o;
    // The listeners are compared only for presence. Replacing one non-null listener with another
    // keeps the models equal, so the header is not rebound for that change.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getImageDrawable() != null ? !getImageDrawable().equals(that.getImageDrawable()) : that.getImageDrawable() != null) {
      return false;
    }
    if (isExpanded != that.isExpanded) {
      return false;
    }
    // The click listener is compared only for being set or not, the same as the lifecycle
    // listeners, so a new lambda on each rebuild does not count as a change.
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals step by step. Take base hash h, no listeners, null title and image,
    // isExpanded true and no click listener. Each step multiplies by 31 and adds that field's
    // part, giving 31^8·h + 31 with int overflow wrapping. With isExpanded false it gives 31^8·h,
    // so flipping only the flag moves the hash by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getImageDrawable() != null ? getImageDrawable().hashCode() : 0);
    result = 31 * result + (isExpanded ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }
}
