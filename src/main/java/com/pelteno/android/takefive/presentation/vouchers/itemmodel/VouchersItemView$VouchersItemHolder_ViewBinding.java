/*
 * Connects a VouchersItemHolder to its item view: the constructor finds three views by id in
 * source and stores them in the holder's fields, and unbind clears those fields again. Unbinding
 * works once only, because target is nulled and a second call throws.
 */
package com.pelteno.android.takefive.presentation.vouchers.itemmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelteno.android.takefive.R;

public class VouchersItemView$VouchersItemHolder_ViewBinding implements Unbinder {
  private VouchersItemView.VouchersItemHolder target;

  public VouchersItemView$VouchersItemHolder_ViewBinding(VouchersItemView.VouchersItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // without these ids fails here, at bind time.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tvVoucherCode, "field 'tvVoucherCode'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.llItemContainer, "field 'container'");
  }

  @Override
  public void unbind() {
    VouchersItemView.VouchersItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscount = null;
    target.tvVoucherCode = null;
    target.container = null;
  }
}
