/*
 * Describes one row in a rank list built with a list-building library. The model holds an image
 * URL, a rank label, an HTML description, a required-experience count and a click listener, and
 * bind pushes these into the views its holder looked up. The holder binds its views and keeps the
 * row's context when its view is created, and loadImage later uses that context.
 */
package com.pelteno.android.takefive.presentation.ranks.itemmodel;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.pelteno.android.takefive.R;

public abstract class RanksItemView extends EpoxyModelWithHolder<RanksItemView.VouchersItemHolder> {

    String rankImage;

    String rankNo;

    String rankDescription;

    Integer requiredExp;

    View.OnClickListener clickListener;

    @Override
    public void bind(VouchersItemHolder holder) {
        holder.loadImage(rankImage);

        holder.tvRankNo.setText(rankNo);

        // A null description shows three dashes; otherwise the text is parsed as HTML, so markup
        // such as bold tags becomes styling.
        holder.tvDescription.setText(rankDescription == null ? "---" : Html.fromHtml(rankDescription));

        // requiredExp must be set before binding, since toString is called on it; a value of 120
        // shows "120 EXP required".
        holder.tvRequiredExp.setText(requiredExp.toString() + " EXP required");

        holder.container.setOnClickListener(clickListener);
    }

    public static class VouchersItemHolder extends EpoxyHolder {
        @BindView(R.id.ivRankImage)
        ImageView ivRankImage;

        @BindView(R.id.tvRankNo)
        TextView tvRankNo;

        @BindView(R.id.tvDescription)
        TextView tvDescription;

        @BindView(R.id.tvRequiredExp)
        TextView tvRequiredExp;

        @BindView(R.id.llItemContainerRank)
        View container;

        private Context context;

        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
            // loadImage needs this context, so bindView has to run before the model's bind.
            this.context = itemView.getContext();
        }

        void loadImage(String imageUrl) {
            Glide.with(context)
                    .load(imageUrl)
                    .into(ivRankImage);
        }
    }
}
