/*
 * An abstract Epoxy row for one voucher: bind copies the discount and code strings into the
 * holder's TextViews and attaches the click listener to the container view. The holder fills those
 * view fields through ButterKnife in bindView.
 */
package com.pelteno.android.takefive.presentation.vouchers.itemmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.pelteno.android.takefive.R;

public abstract class VouchersItemView extends EpoxyModelWithHolder<VouchersItemView.VouchersItemHolder> {
    String voucherDiscount;
    String voucherCode;
    View.OnClickListener clickListener;

    @Override public void bind(VouchersItemHolder holder) {
        holder.tvDiscount.setText(voucherDiscount);
        holder.tvVoucherCode.setText(voucherCode);
        // The listener is set on every bind, even when it is null, so a recycled view never keeps
        // the listener of the row it showed before.
        holder.container.setOnClickListener(clickListener);
    }

    public static class VouchersItemHolder extends EpoxyHolder {
        @BindView(R.id.tvDiscount) TextView tvDiscount;
        @BindView(R.id.tvVoucherCode) TextView tvVoucherCode;
        @BindView(R.id.llItemContainer) View container;

        @Override protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
