/*
 * Abstract Epoxy model for an event card. bind loads the image URL with Glide and writes the name,
 * date and slot text. It also attaches the click listener to the card view. The holder looks up
 * its five views once by id when its view is created.
 */
package com.pelteno.android.takefive.presentation.landing.itemmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.pelteno.android.takefive.R;

/**
 * Event card in the landing and dashboard carousels. The fields are package-private so that the
 * generated EventItemView_ subclass can set them through its builder methods.
 */
public abstract class EventItemView extends EpoxyModelWithHolder<EventItemView.EventHolder> {

    String eventImage;

    String eventName;

    String eventDate;

    String eventSlots;

    View.OnClickListener clickListener;

    @Override
    public void bind(EventHolder holder) {
        // Glide is tied to the image view's context and loads into that view, so the load follows
        // the view's lifecycle and a rebind starts a fresh load into the same view.
        Glide.with(holder.ivEventImage.getContext())
                .load(eventImage)
                .into(holder.ivEventImage);
        // The date and slots are shown as given strings, with no formatting here.
        holder.tvEventName.setText(eventName);
        holder.tvDate.setText(eventDate);
        holder.tvSlots.setText(eventSlots);
        // Clicks go to the whole card.
        holder.cardEvent.setOnClickListener(clickListener);
    }

    public static class EventHolder extends EpoxyHolder {

        CardView cardEvent;

        ImageView ivEventImage;

        TextView tvEventName;

        TextView tvDate;

        TextView tvSlots;

        @Override
        protected void bindView(View itemView) {
            // Each lookup returns null if the layout lacks that id, and bind would then fail on
            // that field.
            cardEvent = itemView.findViewById(R.id.cardEvent);
            ivEventImage = itemView.findViewById(R.id.ivEventImage);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvSlots = itemView.findViewById(R.id.tvSlots);
        }
    }
}
