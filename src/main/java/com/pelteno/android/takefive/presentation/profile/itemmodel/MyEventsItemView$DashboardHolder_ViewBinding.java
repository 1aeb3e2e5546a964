/*
 * Connects the views of one event row to a DashboardHolder. The constructor finds each field's
 * view by id inside the given source view and assigns it, and unbind nulls them again. The
 * constructor needs the row's root view, and unbind may be called only once.
 */
package com.pelteno.android.takefive.presentation.profile.itemmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelteno.android.takefive.R;

public class MyEventsItemView$DashboardHolder_ViewBinding implements Unbinder {
  private MyEventsItemView.DashboardHolder target;

  public MyEventsItemView$DashboardHolder_ViewBinding(MyEventsItemView.DashboardHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not the
    // requested class, and the quoted field name appears in the message.
    target.cardEvent = Utils.findRequiredViewAsType(source, R.id.cardEvent, "field 'cardEvent'", CardView.class);
    target.ivEventImage = Utils.findRequiredViewAsType(source, R.id.ivEventImage, "field 'ivEventImage'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvSlots = Utils.findRequiredViewAsType(source, R.id.tvSlots, "field 'tvSlots'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEventsItemView.DashboardHolder target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so this binding no longer
    // holds the holder.
    this.target = null;

    target.cardEvent = null;
    target.ivEventImage = null;
    target.tvEventName = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.tvSlots = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvDueDate = null;
  }
}
