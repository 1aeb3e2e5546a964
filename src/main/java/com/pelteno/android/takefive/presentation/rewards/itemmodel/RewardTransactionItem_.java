/*
 * Describes one reward-transaction row for an Epoxy list: four display strings plus up to four
 * optional lifecycle listeners, all set through chained methods that return this same type. Each
 * setter calls onMutation before writing, and handlePreBind and handlePostBind check that the
 * model has not changed since addTo, so every value must be set before the model is added to the
 * controller and must stay unchanged during bind. Epoxy then calls addTo, handlePreBind, the
 * superclass bind, handlePostBind, and later unbind and the visibility callbacks, and each of
 * these forwards to its listener when one is set. equals and hashCode cover the strings and which
 * listeners are present, so together they decide whether a row counts as changed.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pelteno.android.takefive.R;

public class RewardTransactionItem_ extends RewardTransactionItem
    implements GeneratedModel<RewardTransactionItem.Holder>, RewardTransactionItemBuilder {
  /**
   * Each of the four listener fields stays null until its setter runs; a null listener is skipped
   * at dispatch time, and reset clears all four.
   */
  private OnModelBoundListener<RewardTransactionItem_, RewardTransactionItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RewardTransactionItem_, RewardTransactionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RewardTransactionItem_, RewardTransactionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RewardTransactionItem_, RewardTransactionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adding comes first and addWithDebugValidation follows, so the state later checked in
    // handlePreBind and handlePostBind is the state the model had at add time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, RewardTransactionItem.Holder holder,
      final int position) {
    // Runs before bind, so a setter called after addTo (for example name changed from "A" to "B")
    // is reported here, with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(RewardTransactionItem.Holder holder, int position) {
    // The bound listener runs only after bind has filled the holder, and the check after it
    // catches any setter called inside bind or inside that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RewardTransactionItem_ onBind(
      OnModelBoundListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener) {
    // onMutation comes before the write in every setter here, so EpoxyModel sees the change before
    // the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RewardTransactionItem.Holder holder) {
    // The superclass unbind runs first, so the unbound listener sees the holder after the model
    // has finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RewardTransactionItem_ onUnbind(
      OnModelUnboundListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RewardTransactionItem.Holder holder) {
    // The listener runs before the superclass handler, which is the reverse of unbind's order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public RewardTransactionItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RewardTransactionItem.Holder holder) {
    // As with the visibility-state callback, the listener is notified before the superclass sees
    // the new percentages and pixel sizes.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public RewardTransactionItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RewardTransactionItem_ name(String name) {
    // Each of the four string setters follows the same pattern: onMutation, then assign, then
    // return this so calls can be chained.
    onMutation();
    this.name = name;
    return this;
  }

  /**
   * This is a plain read with no onMutation call, so it can be used at any time, even after the
   * model is added.
   */
  public String name() {
    return name;
  }

  @Override
  public RewardTransactionItem_ subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public String subtitle() {
    return subtitle;
  }

  @Override
  public RewardTransactionItem_ points(String points) {
    onMutation();
    this.points = points;
    return this;
  }

  public String points() {
    return points;
  }

  @Override
  public RewardTransactionItem_ endingPoints(String endingPoints) {
    onMutation();
    this.endingPoints = endingPoints;
    return this;
  }

  public String endingPoints() {
    return endingPoints;
  }

  @Override
  public RewardTransactionItem_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only delegate to EpoxyModel and
    // narrow the return type, so a chain such as id(5L).name("x") keeps this type.
    super.id(id);
    return this;
  }

  @Override
  public RewardTransactionItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RewardTransactionItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RewardTransactionItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RewardTransactionItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RewardTransactionItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RewardTransactionItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RewardTransactionItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RewardTransactionItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RewardTransactionItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RewardTransactionItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RewardTransactionItem.Holder createNewHolder() {
    // Each call returns a fresh Holder, so no holder object is shared between rows.
    return new RewardTransactionItem.Holder();
  }

  @Override
  public RewardTransactionItem_ reset() {
    // Listeners and strings are cleared before super.reset, so the whole model returns to its
    // blank state; the result is this same object, not a copy.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.name = null;
    this.subtitle = null;
    this.points = null;
    this.endingPoints = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RewardTransactionItem_)) return false;
    // super.equals compares the base fields first. The listeners are then compared only by whether
    // each one is set, so swapping one non-null bound listener for another still leaves two models
    // equal.
    if (!super.equals(o)) return false;
    RewardTransactionItem_ that = (RewardTransactionItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false; }
    // The string comparisons are null-safe: two nulls count as equal, but a null against "" does
    // not.
    if (name != null ? !name.equals(that.name) : that.name != null) { return false; }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) { return false; }
    if (points != null ? !points.equals(that.points) : that.points != null) { return false; }
    if (endingPoints != null ? !endingPoints.equals(that.endingPoints) : that.endingPoints != null) { return false; }
    return true;
  }

  @Override
  public int hashCode() {
    // This uses the usual 31-multiplier hash, where each listener adds 1 if it is set and 0 if
    // not. For example, with a super hash of 0, all strings null and only the visibility-changed
    // listener set, the result is 1 after that step and 31^4 = 923521 at the end.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (points != null ? points.hashCode() : 0);
    result = 31 * result + (endingPoints != null ? endingPoints.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the four strings and the superclass text appear here; the listeners are left out.
    return "RewardTransactionItem_{" +
        "name=" + name +
        ", subtitle=" + subtitle +
        ", points=" + points +
        ", endingPoints=" + endingPoints +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.item_reward_transaction;
  }
}
