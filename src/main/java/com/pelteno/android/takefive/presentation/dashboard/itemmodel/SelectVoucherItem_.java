/*
 * Concrete Epoxy model for a voucher row with a code and a click listener. A screen sets the two
 * fields through the chained setters and adds the model. addTo records the hash, and the bind
 * checks fail if either field changes afterwards. equals compares the code by content but the
 * listener only by presence.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.pelteno.android.takefive.R;

/**
 * Concrete voucher-picker row model. Every setter calls onMutation() and returns this so calls
 * chain.
 */
public class SelectVoucherItem_ extends SelectVoucherItem implements GeneratedModel<SelectVoucherItem.Holder>, SelectVoucherItemBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The hash recorded here is the baseline that handlePreBind and handlePostBind compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectVoucherItem.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectVoucherItem.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SelectVoucherItem_ code(String code) {
    onMutation();
    // Setting the code after the model has been added is rejected by onMutation before the field
    // changes.
    this.code = code;
    return this;
  }

  @Override
  public SelectVoucherItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // The listener is stored as given, with no wrapping, so a click passes only the view.
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  protected SelectVoucherItem.Holder createNewHolder() {
    return new SelectVoucherItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_select_voucher;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectVoucherItem_)) return false;
    if (!super.equals(o)) return false;
    SelectVoucherItem_ that = (SelectVoucherItem_) o;
    if (code != null ? !code.equals(that.code) : that.code != null) {
      return false;
    }
    // Only the listener's presence counts, so rebuilding with a new lambda each time keeps equal
    // models equal.
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With base hash h, a null code and a listener set, the result is 31·(31·h + 0) + 1 = 961·h +
    // 1.
    int result = super.hashCode();
    result = 31 * result + (code != null ? code.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }
}
