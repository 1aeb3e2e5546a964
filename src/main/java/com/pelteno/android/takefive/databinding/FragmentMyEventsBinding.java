/*
 * Gives typed, non-null access to the six views of fragment_my_events: a filter container, a
 * recycler view and four text views. Callers obtain it by inflating the layout, with or without a
 * parent, or by binding a view that already holds it; every path without an explicit component
 * takes DataBindingUtil's default one and funnels into the overloads that name the layout
 * resource.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.pelteno.android.takefive.R;

public abstract class FragmentMyEventsBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view found under the matching id.
   */
  @NonNull
  public final LinearLayout llContainerFilter;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvReserved;

  @NonNull
  public final TextView tvWaitListed;

  /**
   * Parameters follow alphabetical field order, so tvNoData comes fourth even though it takes the
   * last slot in the implementation's id table.
   */
  protected FragmentMyEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainerFilter, EpoxyRecyclerView recyclerView, TextView tvApproved,
      TextView tvNoData, TextView tvReserved, TextView tvWaitListed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainerFilter = llContainerFilter;
    this.recyclerView = recyclerView;
    this.tvApproved = tvApproved;
    this.tvNoData = tvNoData;
    this.tvReserved = tvReserved;
    this.tvWaitListed = tvWaitListed;
  }

  @NonNull
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyEventsBinding>inflateInternal(inflater, R.layout.fragment_my_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is left unattached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyEventsBinding>inflateInternal(inflater, R.layout.fragment_my_events, null, false, component);
  }

  public static FragmentMyEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type, so the view must be the root of
    // fragment_my_events.
    return (FragmentMyEventsBinding)bind(component, view, R.layout.fragment_my_events);
  }
}
