/*
 * Builds the Epoxy model for the reward category row by extending RewardCategoryListItem with
 * chainable setters for eight category click listeners and four lifecycle listeners. Every setter
 * calls onMutation before storing its value, so Epoxy can flag edits made after the model was
 * added to a controller, and returns this so calls chain. addTo stores the model's state when it
 * is added, and handlePreBind and handlePostBind later compare against it, so a change between
 * adding and binding, or during bind, fails fast. equals and hashCode compare click listeners by
 * value but lifecycle listeners only by presence, and that is what Epoxy's diffing sees.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel;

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

public class RewardCategoryListItem_ extends RewardCategoryListItem
    implements GeneratedModel<RewardCategoryListItem.Holder>, RewardCategoryListItemBuilder {
  /**
   * The lifecycle callbacks are held here rather than in the parent; each stays null until its
   * setter is called, and a null one is skipped when its event fires.
   */
  private OnModelBoundListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then keeps the reference state that
    // handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RewardCategoryListItem.Holder object, final int position) {
    // Throws with this message and position if anything that feeds hashCode changed after addTo,
    // since such a change would be invisible to the diff that already ran.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RewardCategoryListItem.Holder object, final int position) {
    // The bound listener runs before the check below, so a listener that changes this model during
    // bind is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public RewardCategoryListItem_ onBind(
      OnModelBoundListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    // Setting a listener counts as a mutation, but hashCode only sees whether one is set, so
    // swapping one non-null listener for another leaves the diff state unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RewardCategoryListItem.Holder holder) {
    // The parent's unbind handling runs before the listener is told, the reverse of the visibility
    // callbacks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public RewardCategoryListItem_ onUnbind(
      OnModelUnboundListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RewardCategoryListItem.Holder holder) {
    // The listener is notified before the parent's own handling of the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public RewardCategoryListItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RewardCategoryListItem.Holder holder) {
    // Percentages and pixel sizes are passed through unchanged, after this model and the holder.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public RewardCategoryListItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Wraps the model-aware listener as a plain View.OnClickListener that the parent can store; on
   * click the wrapper hands this model to the callback together with the clicked view.
   */
  public RewardCategoryListItem_ onClickCategoryAllListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    // Null clears the listener instead of wrapping it, so the stored value and the equals check
    // both see no listener.
    if (listener == null) {
      super.setOnClickCategoryAllListener(null);
    } else {
      super.setOnClickCategoryAllListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  /**
   * Stores a plain click listener as given; its own equals and hashCode decide whether replacing
   * it counts as a model change.
   */
  @Override
  public RewardCategoryListItem_ onClickCategoryAllListener(
      android.view.View.OnClickListener onClickCategoryAllListener) {
    onMutation();
    super.setOnClickCategoryAllListener(onClickCategoryAllListener);
    return this;
  }

  /**
   * Returns what the parent holds, which is the wrapper when the model-aware overload was used.
   */
  public android.view.View.OnClickListener onClickCategoryAllListener() {
    return super.getOnClickCategoryAllListener();
  }

  /**
   * Same wrap-or-clear pattern as the All category, stored through the Food setter.
   */
  public RewardCategoryListItem_ onClickCategoryFoodListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickCategoryFoodListener(null);
    } else {
      super.setOnClickCategoryFoodListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public RewardCategoryListItem_ onClickCategoryFoodListener(
      android.view.View.OnClickListener onClickCategoryFoodListener) {
    onMutation();
    super.setOnClickCategoryFoodListener(onClickCategoryFoodListener);
    return this;
  }

  public android.view.View.OnClickListener onClickCategoryFoodListener() {
    return super.getOnClickCategoryFoodListener();
  }

  /**
   * Same wrap-or-clear pattern, stored through the Shop setter.
   */
  public RewardCategoryListItem_ onClickCategoryShopListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickCategoryShopListener(null);
    } else {
      super.setOnClickCategoryShopListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public RewardCategoryListItem_ onClickCategoryShopListener(
      android.view.View.OnClickListener onClickCategoryShopListener) {
    onMutation();
    super.setOnClickCategoryShopListener(onClickCategoryShopListener);
    return this;
  }

  public android.view.View.OnClickListener onClickCategoryShopListener() {
    return super.getOnClickCategoryShopListener();
  }

  /**
   * Same wrap-or-clear pattern, stored through the Entertainment setter.
   */
  public RewardCategoryListItem_ onClickCategoryEntertainmentListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickCategoryEntertainmentListener(null);
    } else {
      super.setOnClickCategoryEntertainmentListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public RewardCategoryListItem_ onClickCategoryEntertainmentListener(
      android.view.View.OnClickListener onClickCategoryEntertainmentListener) {
    onMutation();
    super.setOnClickCategoryEntertainmentListener(onClickCategoryEntertainmentListener);
    return this;
  }

  public android.view.View.OnClickListener onClickCategoryEntertainmentListener() {
    return super.getOnClickCategoryEntertainmentListener();
  }

  /**
   * Same wrap-or-clear pattern, stored through the Service setter.
   */
  public RewardCategoryListItem_ onClickCategoryServiceListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickCategoryServiceListener(null);
    } else {
      super.setOnClickCategoryServiceListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public RewardCategoryListItem_ onClickCategoryServiceListener(
      android.view.View.OnClickListener onClickCategoryServiceListener) {
    onMutation();
    super.setOnClickCategoryServiceListener(onClickCategoryServiceListener);
    return this;
  }

  public android.view.View.OnClickListener onClickCategoryServiceListener() {
    return super.getOnClickCategoryServiceListener();
  }

  /**
   * Same wrap-or-clear pattern, stored through the HealthAndWellness setter.
   */
  public RewardCategoryListItem_ onClickCategoryHealthAndWellnessListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickCategoryHealthAndWellnessListener(null);
    } else {
      super.setOnClickCategoryHealthAndWellnessListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public RewardCategoryListItem_ onClickCategoryHealthAndWellnessListener(
      android.view.View.OnClickListener onClickCategoryHealthAndWellnessListener) {
    onMutation();
    super.setOnClickCategoryHealthAndWellnessListener(onClickCategoryHealthAndWellnessListener);
    return this;
  }

  public android.view.View.OnClickListener onClickCategoryHealthAndWellnessListener() {
    return super.getOnClickCategoryHealthAndWellnessListener();
  }

  /**
   * Same wrap-or-clear pattern, stored through the TravelAndLeisure setter.
   */
  public RewardCategoryListItem_ onClickCategoryTravelAndLeisureListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickCategoryTravelAndLeisureListener(null);
    } else {
      super.setOnClickCategoryTravelAndLeisureListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public RewardCategoryListItem_ onClickCategoryTravelAndLeisureListener(
      android.view.View.OnClickListener onClickCategoryTravelAndLeisureListener) {
    onMutation();
    super.setOnClickCategoryTravelAndLeisureListener(onClickCategoryTravelAndLeisureListener);
    return this;
  }

  public android.view.View.OnClickListener onClickCategoryTravelAndLeisureListener() {
    return super.getOnClickCategoryTravelAndLeisureListener();
  }

  /**
   * Same wrap-or-clear pattern, stored through the Others setter.
   */
  public RewardCategoryListItem_ onClickCategoryOthersListener(
      OnModelClickListener<RewardCategoryListItem_, RewardCategoryListItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnClickCategoryOthersListener(null);
    } else {
      super.setOnClickCategoryOthersListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public RewardCategoryListItem_ onClickCategoryOthersListener(
      android.view.View.OnClickListener onClickCategoryOthersListener) {
    onMutation();
    super.setOnClickCategoryOthersListener(onClickCategoryOthersListener);
    return this;
  }

  public android.view.View.OnClickListener onClickCategoryOthersListener() {
    return super.getOnClickCategoryOthersListener();
  }

  /**
   * The id overloads only forward to the parent and narrow the return type, so chained calls stay
   * on RewardCategoryListItem_.
   */
  @Override
  public RewardCategoryListItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RewardCategoryListItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RewardCategoryListItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RewardCategoryListItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RewardCategoryListItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RewardCategoryListItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A layout set here takes the place of getDefaultLayout for this instance.
   */
  @Override
  public RewardCategoryListItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Forwards the span callback unchanged and returns this for chaining.
   */
  @Override
  public RewardCategoryListItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The visibility toggles forward to the parent and only narrow the return type.
   */
  @Override
  public RewardCategoryListItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RewardCategoryListItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RewardCategoryListItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RewardCategoryListItem.Holder createNewHolder() {
    return new RewardCategoryListItem.Holder();
  }

  @Override
  public RewardCategoryListItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOnClickCategoryAllListener(null);
    super.setOnClickCategoryFoodListener(null);
    super.setOnClickCategoryShopListener(null);
    super.setOnClickCategoryEntertainmentListener(null);
    super.setOnClickCategoryServiceListener(null);
    super.setOnClickCategoryHealthAndWellnessListener(null);
    super.setOnClickCategoryTravelAndLeisureListener(null);
    super.setOnClickCategoryOthersListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RewardCategoryListItem_)) return false;
    // Parent fields are compared first, and a mismatch there ends the check early.
    if (!super.equals(o)) return false;
    RewardCategoryListItem_ that = (RewardCategoryListItem_) o;
    // Lifecycle listeners count only by whether they are set, so two models with different
    // non-null bind callbacks are still equal and do not force a rebind for that alone.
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
    // Click listeners use their own equals; two distinct lambda instances use identity equality,
    // so they are unequal and the row is rebound.
    if ((getOnClickCategoryAllListener() != null ? !getOnClickCategoryAllListener().equals(that.getOnClickCategoryAllListener()) : that.getOnClickCategoryAllListener() != null)) {
      return false;
    }
    if ((getOnClickCategoryFoodListener() != null ? !getOnClickCategoryFoodListener().equals(that.getOnClickCategoryFoodListener()) : that.getOnClickCategoryFoodListener() != null)) {
      return false;
    }
    if ((getOnClickCategoryShopListener() != null ? !getOnClickCategoryShopListener().equals(that.getOnClickCategoryShopListener()) : that.getOnClickCategoryShopListener() != null)) {
      return false;
    }
    if ((getOnClickCategoryEntertainmentListener() != null ? !getOnClickCategoryEntertainmentListener().equals(that.getOnClickCategoryEntertainmentListener()) : that.getOnClickCategoryEntertainmentListener() != null)) {
      return false;
    }
    if ((getOnClickCategoryServiceListener() != null ? !getOnClickCategoryServiceListener().equals(that.getOnClickCategoryServiceListener()) : that.getOnClickCategoryServiceListener() != null)) {
      return false;
    }
    if ((getOnClickCategoryHealthAndWellnessListener() != null ? !getOnClickCategoryHealthAndWellnessListener().equals(that.getOnClickCategoryHealthAndWellnessListener()) : that.getOnClickCategoryHealthAndWellnessListener() != null)) {
      return false;
    }
    if ((getOnClickCategoryTravelAndLeisureListener() != null ? !getOnClickCategoryTravelAndLeisureListener().equals(that.getOnClickCategoryTravelAndLeisureListener()) : that.getOnClickCategoryTravelAndLeisureListener() != null)) {
      return false;
    }
    if ((getOnClickCategoryOthersListener() != null ? !getOnClickCategoryOthersListener().equals(that.getOnClickCategoryOthersListener()) : that.getOnClickCategoryOthersListener() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each lifecycle listener adds 1 or 0 and each click listener adds its
    // hashCode. For example, with only the bound listener set, the first step gives 31*super+1,
    // and each later step multiplies by 31 and adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnClickCategoryAllListener() != null ? getOnClickCategoryAllListener().hashCode() : 0);
    result = 31 * result + (getOnClickCategoryFoodListener() != null ? getOnClickCategoryFoodListener().hashCode() : 0);
    result = 31 * result + (getOnClickCategoryShopListener() != null ? getOnClickCategoryShopListener().hashCode() : 0);
    result = 31 * result + (getOnClickCategoryEntertainmentListener() != null ? getOnClickCategoryEntertainmentListener().hashCode() : 0);
    result = 31 * result + (getOnClickCategoryServiceListener() != null ? getOnClickCategoryServiceListener().hashCode() : 0);
    result = 31 * result + (getOnClickCategoryHealthAndWellnessListener() != null ? getOnClickCategoryHealthAndWellnessListener().hashCode() : 0);
    result = 31 * result + (getOnClickCategoryTravelAndLeisureListener() != null ? getOnClickCategoryTravelAndLeisureListener().hashCode() : 0);
    result = 31 * result + (getOnClickCategoryOthersListener() != null ? getOnClickCategoryOthersListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the eight click listeners and then the parent's string; lifecycle listeners are left
    // out.
    return "RewardCategoryListItem_{"
        + "onClickCategoryAllListener=" + getOnClickCategoryAllListener()
        + ", onClickCategoryFoodListener=" + getOnClickCategoryFoodListener()
        + ", onClickCategoryShopListener=" + getOnClickCategoryShopListener()
        + ", onClickCategoryEntertainmentListener=" + getOnClickCategoryEntertainmentListener()
        + ", onClickCategoryServiceListener=" + getOnClickCategoryServiceListener()
        + ", onClickCategoryHealthAndWellnessListener=" + getOnClickCategoryHealthAndWellnessListener()
        + ", onClickCategoryTravelAndLeisureListener=" + getOnClickCategoryTravelAndLeisureListener()
        + ", onClickCategoryOthersListener=" + getOnClickCategoryOthersListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_reward_category_list;
  }
}
