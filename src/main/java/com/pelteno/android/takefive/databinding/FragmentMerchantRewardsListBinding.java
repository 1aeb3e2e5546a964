/*
 * Holds typed references to the views of fragment_merchant_rewards_list and offers static ways to
 * get them, either by inflating the layout or by binding to a view that already holds it. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its component-taking twin, which names the layout resource and calls
 * into ViewDataBinding. The library picks the concrete subclass for the layout, and that subclass
 * fills the final fields once through the protected constructor.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.pelteno.android.takefive.R;

public abstract class FragmentMerchantRewardsListBinding extends ViewDataBinding {
  /**
   * Each view field is set once, in the constructor, and never reassigned, so a caller may keep it
   * for the life of the binding.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMerchantBanner;

  @NonNull
  public final ProgressBar progressBarBanner;

  @NonNull
  public final ProgressBar progressBarRewardsList;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView textToolbarName;

  /**
   * The views arrive in alphabetical order of field name, not layout order, so a subclass must
   * pass its casts in this same sequence.
   */
  protected FragmentMerchantRewardsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, ImageView imageMerchantBanner,
      ProgressBar progressBarBanner, ProgressBar progressBarRewardsList,
      EpoxyRecyclerView recyclerView, Space spaceEnd, TextView textToolbarName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageMerchantBanner = imageMerchantBanner;
    this.progressBarBanner = progressBarBanner;
    this.progressBarRewardsList = progressBarRewardsList;
    this.recyclerView = recyclerView;
    this.spaceEnd = spaceEnd;
    this.textToolbarName = textToolbarName;
  }

  @NonNull
  public static FragmentMerchantRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only lends
    // layout parameters to the new top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantRewardsListBinding>inflateInternal(inflater, R.layout.fragment_merchant_rewards_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantRewardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantRewardsListBinding>inflateInternal(inflater, R.layout.fragment_merchant_rewards_list, null, false, component);
  }

  public static FragmentMerchantRewardsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantRewardsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // fragment_merchant_rewards_list.
    return (FragmentMerchantRewardsListBinding)bind(component, view, R.layout.fragment_merchant_rewards_list);
  }
}
