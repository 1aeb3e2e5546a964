/*
 * Exposes the thirteen views of fragment_online_payment as final non-null fields, among them two
 * Epoxy recycler views, two progress bars, a confirm button and a card container. Callers reach it
 * by inflating the layout with a parent, by inflating without one, or by binding an already
 * inflated view. Each overload without a component fetches DataBindingUtil's default and forwards
 * to its twin, which names R.layout.fragment_online_payment and calls ViewDataBinding.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.pelteno.android.takefive.R;

public abstract class FragmentOnlinePaymentBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once, in the constructor.
   */
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ConstraintLayout clPax;

  @NonNull
  public final CardView cvContainerPax;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarConfirm;

  /**
   * recyclerView and recyclerViewPaxDisplay are distinct views of the same type, so using the
   * wrong field still compiles.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final EpoxyRecyclerView recyclerViewPaxDisplay;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView textAdditionalPaxLabel;

  @NonNull
  public final TextView textPoweredByXendit;

  @NonNull
  public final TextView textToolbarName;

  @NonNull
  public final TextView tvNoAddtional;

  /**
   * The thirteen views follow alphabetical field order, from buttonConfirm onward, so a subclass
   * must pass its casts in exactly this sequence; a swap between two views of the same type would
   * compile and misassign them.
   */
  protected FragmentOnlinePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonConfirm, ConstraintLayout clPax, CardView cvContainerPax, ImageView imageBack,
      ProgressBar progressBar, ProgressBar progressBarConfirm, EpoxyRecyclerView recyclerView,
      EpoxyRecyclerView recyclerViewPaxDisplay, Space spaceEnd, TextView textAdditionalPaxLabel,
      TextView textPoweredByXendit, TextView textToolbarName, TextView tvNoAddtional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.clPax = clPax;
    this.cvContainerPax = cvContainerPax;
    this.imageBack = imageBack;
    this.progressBar = progressBar;
    this.progressBarConfirm = progressBarConfirm;
    this.recyclerView = recyclerView;
    this.recyclerViewPaxDisplay = recyclerViewPaxDisplay;
    this.spaceEnd = spaceEnd;
    this.textAdditionalPaxLabel = textAdditionalPaxLabel;
    this.textPoweredByXendit = textPoweredByXendit;
    this.textToolbarName = textToolbarName;
    this.tvNoAddtional = tvNoAddtional;
  }

  @NonNull
  public static FragmentOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false lets root lend layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlinePaymentBinding>inflateInternal(inflater, R.layout.fragment_online_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back unattached, with no parent layout parameters applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlinePaymentBinding>inflateInternal(inflater, R.layout.fragment_online_payment, null, false, component);
  }

  public static FragmentOnlinePaymentBinding bind(@NonNull View view) {
    // Reuses a view already holding this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlinePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_online_payment.
    return (FragmentOnlinePaymentBinding)bind(component, view, R.layout.fragment_online_payment);
  }
}
