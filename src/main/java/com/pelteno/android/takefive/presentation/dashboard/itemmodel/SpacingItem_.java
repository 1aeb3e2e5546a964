/*
 * SpacingItem_ extends SpacingItem so that Epoxy can drive it and so that it can be configured
 * through SpacingItemBuilder. Epoxy calls addTo first, then handlePreBind, the bind,
 * handlePostBind, and later unbind; the two handle hooks check that the model's state has not
 * changed since it was added. Every setter that changes state calls onMutation before writing. The
 * optional listeners get the bound, unbound and visibility callbacks. equals and hashCode cover
 * the two resource values and only whether each listener is set, which is what list diffing
 * compares.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pelteno.android.takefive.R;

public class SpacingItem_ extends SpacingItem implements GeneratedModel<SpacingItem.Holder>, SpacingItemBuilder {
  /**
   * Each listener stays null until its setter runs, and reset() clears it; equals and hashCode
   * look only at whether it is null.
   */
  private OnModelBoundListener<SpacingItem_, SpacingItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SpacingItem_, SpacingItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SpacingItem_, SpacingItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SpacingItem_, SpacingItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model through the parent first, then takes the debug-validation path so that later
    // state checks have a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpacingItem.Holder object,
      final int position) {
    // Runs before the bind, so an edit made after addTo is reported with this stage-specific
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  @Override
  public void handlePostBind(final SpacingItem.Holder object, final int position) {
    // The bound listener runs before the second check, so a listener that edits the model during
    // bind is still caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  public SpacingItem_ onBind(
      OnModelBoundListener<SpacingItem_, SpacingItem.Holder> listener) {
    // Called before the field changes so the model can refuse edits once it has been added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpacingItem.Holder object) {
    // The parent unbinds first and the listener sees the holder afterwards; the visibility hooks
    // below use the opposite order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SpacingItem_ onUnbind(
      OnModelUnboundListener<SpacingItem_, SpacingItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpacingItem.Holder object) {
    // The listener is told before the parent's own visibility handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SpacingItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacingItem_, SpacingItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpacingItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SpacingItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacingItem_, SpacingItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SpacingItem_ heightRes(int heightRes) {
    onMutation();
    // The value goes to the parent's setter; the no-argument heightRes() overload below reads it
    // back.
    super.setHeightRes(heightRes);
    return this;
  }

  public int heightRes() {
    return super.getHeightRes();
  }

  public SpacingItem_ widthRes(int widthRes) {
    onMutation();
    super.setWidthRes(widthRes);
    return this;
  }

  public int widthRes() {
    return super.getWidthRes();
  }

  public SpacingItem_ id(long id) {
    // The id overloads delegate without calling onMutation here and only narrow the return type to
    // keep chaining.
    super.id(id);
    return this;
  }

  public SpacingItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public SpacingItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public SpacingItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public SpacingItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public SpacingItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public SpacingItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public SpacingItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to the parent and return this for chaining.
   */
  public SpacingItem_ show() {
    super.show();
    return this;
  }

  public SpacingItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  public SpacingItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SpacingItem.Holder createNewHolder() {
    // Each new view holder gets its own Holder instance.
    return new SpacingItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout() has set another one.
    return R.layout.item_spacing;
  }

  @Override
  public SpacingItem_ reset() {
    // Clears all four listeners and puts both resource values back to 0 before the parent resets
    // its own state, so a reused model starts blank.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHeightRes(0);
    super.setWidthRes(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpacingItem_)) return false;
    if (!super.equals(o)) return false;
    SpacingItem_ that = (SpacingItem_) o;
    // Listeners are compared by presence only. Two models that differ just in which lambda is
    // attached count as equal, while a model that has a listener differs from one that has none.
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
    if (getHeightRes() != that.getHeightRes()) {
      return false;
    }
    if (getWidthRes() != that.getWidthRes()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0. Example with a parent hash of 0, only the bound listener set,
    // heightRes 2 and widthRes 0: 1, 31, 961, 29791, then 31*29791+2 = 923523, then 28629213.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getHeightRes();
    result = 31 * result + getWidthRes();
    return result;
  }

  @Override
  public String toString() {
    // Prints the two resource values, then appends the parent's string.
    return "SpacingItem_{"
        + "heightRes=" + getHeightRes()
        + ", widthRes=" + getWidthRes()
        + "}" + super.toString();
  }
}
