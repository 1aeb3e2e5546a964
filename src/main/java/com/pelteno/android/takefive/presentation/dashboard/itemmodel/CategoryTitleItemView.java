/*
 * Describes one dashboard row that shows a category title and an icon. bind copies categoryTitle
 * into the holder's text view and passes iconImage and context to the holder, which loads the
 * image into ivIcon with Glide. The holder's views are filled by ButterKnife in bindView, which
 * must run before bind touches them or both fields are still null.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.pelteno.android.takefive.R;

public abstract class CategoryTitleItemView extends EpoxyModelWithHolder<CategoryTitleItemView.CategoryTitleHolder> {

    /**
     * These fields are package-private so the generated subclass CategoryTitleItemView_ can set
     * them through its chained setters.
     */
    String categoryTitle;

    String iconImage;

    Context context;

    @Override
    public void bind(CategoryTitleHolder holder) {
        holder.tvCategoryTitle.setText(categoryTitle);
        holder.loadImage(iconImage, context);
    }

    public static class CategoryTitleHolder extends EpoxyHolder {

        @BindView(R.id.tvCategoryTitle)
        TextView tvCategoryTitle;

        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }

        void loadImage(String iconImage, Context context) {
            // iconImage is handed to Glide as-is, and the request is tied to the given context.
            Glide.with(context)
                    .load(iconImage)
                    .into(ivIcon);
        }
    }
}
