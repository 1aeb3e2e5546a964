/*
 * Epoxy model for a voucher row, inflating item_voucher unless another layout is set, and holding
 * a discount text, a code, a click listener and four optional lifecycle listeners. Builder calls
 * store values on this instance and return it for chaining. Binding goes through the parent class,
 * while the hooks here forward bind, unbind and visibility events to whichever listeners were set.
 * equals and hashCode compare the two strings by value but every listener only by whether it is
 * set, which shapes both list diffing and the check in handlePreBind and handlePostBind.
 */
package com.pelteno.android.takefive.presentation.vouchers.itemmodel;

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
 * Concrete voucher row model. Every setter calls onMutation first, so a change made after the
 * model has been added to a controller is reported.
 */
public class VouchersItemView_ extends VouchersItemView implements GeneratedModel<VouchersItemView.VouchersItemHolder>, VouchersItemViewBuilder {
  /**
   * Optional callbacks stored by onBind, onUnbind and the two onVisibility setters; a null field
   * means the matching hook runs no callback.
   */
  private OnModelBoundListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected VouchersItemView.VouchersItemHolder createNewHolder() {
    return new VouchersItemView.VouchersItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_voucher;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final VouchersItemView.VouchersItemHolder object, final int position) {
    // Compares the model with the state recorded in addTo, so a change between adding and binding
    // is reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VouchersItemView.VouchersItemHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model is reported
    // as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VouchersItemView_ onBind(
      OnModelBoundListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VouchersItemView.VouchersItemHolder object) {
    // The parent's unbind runs before the listener is told, so the listener is called last.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VouchersItemView_ onUnbind(
      OnModelUnboundListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VouchersItemView.VouchersItemHolder object) {
    // Unlike unbind, the listener is told first and the parent handles the new state afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VouchersItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VouchersItemView.VouchersItemHolder object) {
    // The listener receives the same four measurements the parent gets, with this model and holder
    // added.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VouchersItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The getters return the current field values without calling onMutation, so reading never
   * counts as a change.
   */
  public String voucherDiscount() {
    return this.voucherDiscount;
  }

  @Override
  public VouchersItemView_ voucherDiscount(String voucherDiscount) {
    onMutation();
    this.voucherDiscount = voucherDiscount;
    return this;
  }

  public String voucherCode() {
    return this.voucherCode;
  }

  @Override
  public VouchersItemView_ voucherCode(String voucherCode) {
    onMutation();
    this.voucherCode = voucherCode;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public VouchersItemView_ clickListener(
      OnModelClickListener<VouchersItemView_, VouchersItemView.VouchersItemHolder> clickListener) {
    onMutation();
    // A null model listener clears the field; any other is wrapped, because the field holds a
    // View.OnClickListener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public VouchersItemView_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // This overload stores a plain listener as given and replaces any wrapped one set through the
    // other overload.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public VouchersItemView_ id(long id) {
    // Each id overload passes its keys to the parent and returns this model typed as
    // VouchersItemView_, so a chain can continue with this class's own setters.
    super.id(id);
    return this;
  }

  @Override
  public VouchersItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VouchersItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VouchersItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VouchersItemView_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VouchersItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VouchersItemView_ layout(int arg0) {
    // A layout set here is used instead of the default item_voucher returned by getDefaultLayout.
    super.layout(arg0);
    return this;
  }

  @Override
  public VouchersItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    // The callback lets the row take a span size other than the default in a grid.
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof VouchersItemView_)) return false;
    if(!super.equals(o)) return false;
    VouchersItemView_ that = (VouchersItemView_)o;
    // Listeners count only as set or unset, so swapping one non-null listener for another leaves
    // two models equal and is not seen as a change.
    if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The strings compare by value and two nulls match; for example two models with a null
    // voucherCode and the same discount pass both checks.
    if(voucherDiscount != null ? !voucherDiscount.equals(that.voucherDiscount) : that.voucherDiscount != null) return false;
    if(voucherCode != null ? !voucherCode.equals(that.voucherCode) : that.voucherCode != null) return false;
    if((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match the set-or-unset test in equals; with all four set and
    // both strings null, the values 1, 1, 1, 1, 0, 0 and the listener's 1 are folded in,
    // multiplying by 31 at each step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (voucherDiscount != null ? voucherDiscount.hashCode() : 0);
    result = 31 * result + (voucherCode != null ? voucherCode.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }
}
