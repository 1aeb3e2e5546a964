/*
 * Abstract Epoxy model for a read-only passenger row. The holder gets its two TextViews through
 * Butter Knife when its view is created. bind then copies the name and phone into them.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.pelteno.android.takefive.R;

/**
 * Read-only pax row: name and phone, no edit or delete.
 */
public abstract class DisplayPaxItemView extends EpoxyModelWithHolder<DisplayPaxItemView.DisplayPaxHolder> {

    /**
     * Set by the concrete model's setters. A null value shows as empty text.
     */
    String name;

    String phone;

    @Override
    public void bind(DisplayPaxHolder holder) {
        // Both fields are written on every bind, so a reused holder never keeps the previous row's
        // text.
        holder.tvName.setText(name);
        holder.tvPhone.setText(phone);
    }

    public static class DisplayPaxHolder extends EpoxyHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvPhone)
        TextView tvPhone;

        @Override
        protected void bindView(View itemView) {
            // Fills the @BindView fields from this item view; it must run before bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
