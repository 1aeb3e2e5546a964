/*
 * A concrete Epoxy model for one merchant reward row. It holds the image URL, merchant name,
 * points, value, used flag and click listener in fields inherited from MerchantRewardItem, and
 * offers chained setters and plain getters for them. It also carries optional bind, unbind and
 * visibility listeners. Each field setter calls onMutation before writing, and the pre-bind and
 * post-bind hooks check that the model's state stayed the same from being added through binding.
 * equals and hashCode cover the same fields, so Epoxy's diffing can tell when a row needs
 * rebinding, and reset returns every field to its default.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel;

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
 * Generated file. Do not modify! 
 */
public class MerchantRewardItem_ extends MerchantRewardItem
    implements GeneratedModel<MerchantRewardItem.Holder>, MerchantRewardItemBuilder {
  /**
   * A null listener means no callback. equals and hashCode treat these four fields only as present
   * or absent.
   */
  private OnModelBoundListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, then addWithDebugValidation records the state so later
    // changes can be reported as errors.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      MerchantRewardItem.Holder holder, final int position) {
    // Runs before the holder is bound. The position is used only to make the error message
    // clearer.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MerchantRewardItem.Holder holder, int position) {
    // The bound listener runs after the holder has been filled. The check that follows therefore
    // also catches changes made by the bind code or by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel
          .onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MerchantRewardItem_ onBind(
      OnModelBoundListener<MerchantRewardItem_, MerchantRewardItem.Holder> listener) {
    // onMutation comes before the write, so Epoxy can report a change to a model that a controller
    // already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MerchantRewardItem.Holder holder) {
    // Base unbind runs first, so the listener sees the holder after the base class has finished
    // with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MerchantRewardItem_ onUnbind(
      OnModelUnboundListener<MerchantRewardItem_, MerchantRewardItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MerchantRewardItem.Holder holder) {
    // The listener is told before the base implementation handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MerchantRewardItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MerchantRewardItem_, MerchantRewardItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MerchantRewardItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The percentages and pixel sizes are passed through unchanged, in the listener's own
      // argument order.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MerchantRewardItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MerchantRewardItem_, MerchantRewardItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MerchantRewardItem_ imageUrl(String imageUrl) {
    // A null URL is accepted. It is also the value reset restores.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return this.imageUrl;
  }

  @Override
  public MerchantRewardItem_ merchantName(String merchantName) {
    onMutation();
    this.merchantName = merchantName;
    return this;
  }

  public String merchantName() {
    return this.merchantName;
  }

  @Override
  public MerchantRewardItem_ points(String points) {
    onMutation();
    this.points = points;
    return this;
  }

  public String points() {
    return this.points;
  }

  @Override
  public MerchantRewardItem_ value(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  public String value() {
    return this.value;
  }

  @Override
  public MerchantRewardItem_ showUsedStatus(boolean showUsedStatus) {
    onMutation();
    this.showUsedStatus = showUsedStatus;
    return this;
  }

  public boolean showUsedStatus() {
    return this.showUsedStatus;
  }

  @Override
  public MerchantRewardItem_ clickListener(
      OnModelClickListener<MerchantRewardItem_, MerchantRewardItem.Holder> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped as a
    // View.OnClickListener and stored in the same field the other overload writes. Whichever
    // overload is called last wins.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public MerchantRewardItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Returns the stored View.OnClickListener. For the model-aware overload, that is the wrapper,
   * not the listener that was passed in.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public MerchantRewardItem_ id(long id) {
    // Each id overload hands the work to the base model and returns this, so a chain of calls
    // keeps the MerchantRewardItem_ type.
    super.id(id);
    return this;
  }

  @Override
  public MerchantRewardItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MerchantRewardItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MerchantRewardItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MerchantRewardItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MerchantRewardItem_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public MerchantRewardItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MerchantRewardItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MerchantRewardItem_ show() {
    // show and hide also return this, so they can appear anywhere in a chain.
    super.show();
    return this;
  }

  @Override
  public MerchantRewardItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MerchantRewardItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MerchantRewardItem.Holder createNewHolder() {
    // Each call builds a fresh, empty holder for a new view.
    return new MerchantRewardItem.Holder();
  }

  @Override
  public MerchantRewardItem_ reset() {
    // Clears every field this model sets before the base reset runs, so a reused instance carries
    // nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    imageUrl = null;
    merchantName = null;
    points = null;
    value = null;
    showUsedStatus = false;
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Models of other classes never compare equal. super.equals then compares the inherited state
    // before these fields.
    if (!(o instanceof MerchantRewardItem_)) return false;
    if (!super.equals(o)) return false;
    MerchantRewardItem_ that = (MerchantRewardItem_) o;
    // Only presence counts here. Two models with different non-null bound listeners still compare
    // equal, so swapping one listener for another does not on its own make Epoxy rebind the row.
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
    // Null-safe string comparison: two nulls are equal, and null versus "" is not.
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (merchantName != null ? !merchantName.equals(that.merchantName) : that.merchantName != null) {
      return false;
    }
    if (points != null ? !points.equals(that.points) : that.points != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (showUsedStatus != that.showUsedStatus) {
      return false;
    }
    // The click listener is compared with equals. Unless its class overrides equals, a new
    // listener instance on every build makes the models unequal, so the row is rebound.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener())
        : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows equals field by field, so equal models always hash the same. For example,
    // with only a bound listener present, the first step gives 31 * base + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null strings add 0, matching the null handling in equals.
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (merchantName != null ? merchantName.hashCode() : 0);
    result = 31 * result + (points != null ? points.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (showUsedStatus ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields and the click listener. The four callback listeners are left out, and
    // the base description is appended after the closing brace.
    return "MerchantRewardItem_{"
        + "imageUrl=" + imageUrl
        + ", merchantName=" + merchantName
        + ", points=" + points
        + ", value=" + value
        + ", showUsedStatus=" + showUsedStatus
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not been called on this model.
    return R.layout.item_merchant_reward;
  }
}
