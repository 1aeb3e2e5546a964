/*
 * Epoxy row model for one event in the profile event list. The controller sets display strings and
 * a click listener as attributes, and bind copies them into the DashboardHolder views. The
 * holder's bindView must run before bind, because it finds the views and saves the Context that
 * loadImage needs.
 */
package com.pelteno.android.takefive.presentation.profile.itemmodel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.pelteno.android.takefive.R;

@EpoxyModelClass(layout = R.layout.item_my_event)
public abstract class MyEventsItemView extends EpoxyModelWithHolder<MyEventsItemView.DashboardHolder> {

  /**
   * Attached to the whole card, so a tap anywhere on the row triggers it.
   */
  @EpoxyAttribute
  View.OnClickListener clickListener;

  @EpoxyAttribute
  String eventImage;

  @EpoxyAttribute
  String eventName;

  @EpoxyAttribute
  String eventDate;

  @EpoxyAttribute
  String location;

  @EpoxyAttribute
  String slots;

  @EpoxyAttribute
  String price;

  @EpoxyAttribute
  String status;

  @EpoxyAttribute
  String dueDate;

  @Override
  public void bind(DashboardHolder holder) {
    // The image URL goes through Glide; the text attributes are set as given, so a null string
    // shows empty text.
    holder.loadImage(eventImage);
    holder.tvEventName.setText(eventName);
    holder.tvDate.setText(eventDate);
    holder.tvLocation.setText(location);
    holder.tvSlots.setText(slots);
    holder.tvPrice.setText(price);
    holder.tvStatus.setText(status);
    holder.tvDueDate.setText(dueDate);
    holder.cardEvent.setOnClickListener(clickListener);
  }

  public static class DashboardHolder extends EpoxyHolder {

    @BindView(R.id.cardEvent)
    CardView cardEvent;

    @BindView(R.id.ivEventImage)
    ImageView ivEventImage;

    @BindView(R.id.tvEventName)
    TextView tvEventName;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.tvSlots)
    TextView tvSlots;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvDueDate)
    TextView tvDueDate;

    /**
     * Saved in bindView and used only by loadImage; it is null before bindView runs.
     */
    private Context context;

    @Override
    protected void bindView(View itemView) {
      ButterKnife.bind(this, itemView);
      context = itemView.getContext();
    }

    /**
     * Glide loads the URL into ivEventImage asynchronously, tied to the row's Context.
     */
    void loadImage(String url) {
      Glide.with(context)
          .load(url)
          .into(ivEventImage);
    }
  }
}
