/*
 * Connects the views of a rank row layout to the fields of RanksItemView.VouchersItemHolder and
 * later disconnects them. The constructor looks up each view in the given root by id and stores it
 * on the holder. unbind clears those fields and drops the target, so it must follow construction
 * and may run only once.
 */
package com.pelteno.android.takefive.presentation.ranks.itemmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelteno.android.takefive.R;

public class RanksItemView$VouchersItemHolder_ViewBinding implements Unbinder {
  private RanksItemView.VouchersItemHolder target;

  public RanksItemView$VouchersItemHolder_ViewBinding(RanksItemView.VouchersItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the root or
    // the view is not of the requested type.
    target.ivRankImage = Utils.findRequiredViewAsType(source, R.id.ivRankImage, "field 'ivRankImage'", ImageView.class);
    target.tvRankNo = Utils.findRequiredViewAsType(source, R.id.tvRankNo, "field 'tvRankNo'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvRequiredExp = Utils.findRequiredViewAsType(source, R.id.tvRequiredExp, "field 'tvRequiredExp'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.llItemContainerRank, "field 'container'");
  }

  @Override
  public void unbind() {
    RanksItemView.VouchersItemHolder target = this.target;
    // A second call finds the target already null and throws, so the holder's fields are cleared
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankImage = null;
    target.tvRankNo = null;
    target.tvDescription = null;
    target.tvRequiredExp = null;
    target.container = null;
  }
}
