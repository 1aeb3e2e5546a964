/*
 * Concrete Epoxy model for a merchant row. It holds an image URL, a merchant name and a click
 * listener on MerchantItem, plus optional bind, unbind and visibility callbacks, and exposes all
 * of them as chainable setters returning MerchantItem_. Each attribute and callback setter calls
 * onMutation before writing, and the bind hooks ask the base model to confirm nothing changed
 * since addTo, so all setup must happen before the model is added. equals and hashCode compare
 * URL, name and click listener by value but each callback only by presence, so a new name counts
 * as a change and a new callback does not. reset clears every one of these.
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
 * Generated file. Do not modify! */
public class MerchantItem_ extends MerchantItem implements GeneratedModel<MerchantItem.Holder>, MerchantItemBuilder {
  /**
   * Called from handlePostBind after each bind; null means none. This field and the three below
   * are set by their builder methods, cleared by reset and seen by equality only as set or unset.
   */
  private OnModelBoundListener<MerchantItem_, MerchantItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MerchantItem_, MerchantItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MerchantItem_, MerchantItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MerchantItem_, MerchantItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first and the debug validation second, which records the baseline state
    // that handlePreBind and handlePostBind check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, MerchantItem.Holder dataBindingHolder, final int position) {
    // Throws through the base check if imageUrl, merchantName or any other compared value was
    // changed after addTo; the position is used to name the item in the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MerchantItem.Holder dataBindingHolder, int position) {
    // A bound callback that changes this model makes the check that follows it fail with the
    // during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MerchantItem_ onBind(
      OnModelBoundListener<MerchantItem_, MerchantItem.Holder> listener) {
    // onMutation comes before the write in every setter so the base model can react to a change
    // made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MerchantItem.Holder dataBindingHolder) {
    // Base unbind first, then the callback; the two visibility methods below use the opposite
    // order, with the callback first.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public MerchantItem_ onUnbind(
      OnModelUnboundListener<MerchantItem_, MerchantItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MerchantItem.Holder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public MerchantItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MerchantItem_, MerchantItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MerchantItem.Holder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public MerchantItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MerchantItem_, MerchantItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MerchantItem_ imageUrl(String imageUrl) {
    // A null URL or name is accepted; in equals it matches only another null and in hashCode it
    // adds 0.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * The getter shares its name with the setter and returns the stored field as is.
   */
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public MerchantItem_ merchantName(String merchantName) {
    onMutation();
    this.merchantName = merchantName;
    return this;
  }

  public String merchantName() {
    return merchantName;
  }

  @Override
  public MerchantItem_ clickListener(OnModelClickListener<MerchantItem_, MerchantItem.Holder> clickListener) {
    onMutation();
    // null clears the listener instead of being wrapped. Any other listener is wrapped in
    // WrappedEpoxyModelClickListener so the base can store it as a View.OnClickListener, and
    // clickListener() later returns that wrapper rather than the listener passed in.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public MerchantItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // This overload and the model-aware one go through the same base setter, so whichever is
    // called last wins.
    super.setClickListener(clickListener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  /**
   * Each id overload delegates to the base and returns this typed as MerchantItem_ so chaining
   * continues on this type.
   */
  @Override
  public MerchantItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MerchantItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MerchantItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MerchantItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MerchantItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MerchantItem_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  /**
   * A non-zero layoutRes set here is used instead of getDefaultLayout.
   */
  @Override
  public MerchantItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MerchantItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MerchantItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MerchantItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MerchantItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MerchantItem.Holder createNewHolder() {
    return new MerchantItem.Holder();
  }

  @Override
  public MerchantItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The URL and name are nulled directly, and the click listener goes through setClickListener.
    // Clearing them before the base reset lets a reused model start without stale text, image or
    // click handling.
    this.imageUrl = null;
    this.merchantName = null;
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MerchantItem_)) return false;
    if (!super.equals(o)) return false;
    MerchantItem_ that = (MerchantItem_) o;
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
    // Null-safe comparison: both null counts as equal, and otherwise String.equals decides, so two
    // models showing the same merchant are equal.
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (merchantName != null ? !merchantName.equals(that.merchantName) : that.merchantName != null) {
      return false;
    }
    // The click listener is compared with its own equals, so two listener objects that do not
    // override it make the models unequal even if they behave the same.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with no callbacks, no URL, no click listener and only merchantName set, a base
    // hash h and a name hash n give h·31^7 + 31·n, because each of the seven steps multiplies by
    // 31 and only the name step adds a non-zero term.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (merchantName != null ? merchantName.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callbacks are left out of the text; the base class's own description is appended after
    // the closing brace.
    return "MerchantItem_{"
      + "imageUrl=" + imageUrl
      + ", merchantName=" + merchantName
      + ", clickListener=" + getClickListener()
      + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_merchant;
  }
}
