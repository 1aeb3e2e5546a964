/*
 * Declares the data and the bind step for a passenger row that has edit and delete actions. The
 * holder gets its TextViews through ButterKnife when its view is created. bind then copies name,
 * phone and both click listeners onto those views. The fields are package-private so the model
 * subclass in this package can set them.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.pelteno.android.takefive.R;

public abstract class AdditionalPaxItemView extends EpoxyModelWithHolder<AdditionalPaxItemView.AdditionalPaxHolder> {

    String name;

    String phone;

    View.OnClickListener editClickListener;

    View.OnClickListener deleteClickListener;

    /**
     * A null listener set here removes any earlier click handler from a recycled view, so a reused
     * row does not keep stale actions.
     */
    @Override
    public void bind(AdditionalPaxHolder holder) {
        holder.tvName.setText(name);
        holder.tvPhone.setText(phone);
        holder.tvEdit.setOnClickListener(editClickListener);
        holder.tvDelete.setOnClickListener(deleteClickListener);
    }

    public static class AdditionalPaxHolder extends EpoxyHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvPhone)
        TextView tvPhone;

        @BindView(R.id.tvEdit)
        TextView tvEdit;

        @BindView(R.id.tvDelete)
        TextView tvDelete;

        /**
         * Called once per inflated view, before any bind, so the holder fields are set when bind
         * runs.
         */
        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
