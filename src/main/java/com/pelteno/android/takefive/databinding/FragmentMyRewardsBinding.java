/*
 * Wraps the three views of fragment_my_rewards, a progress bar, an Epoxy recycler view and a text
 * view, in final non-null fields. The static inflate and bind overloads differ only in whether a
 * parent or an existing view is supplied; those without a component fetch DataBindingUtil's
 * default and delegate to the ones that pass R.layout.fragment_my_rewards to ViewDataBinding.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.pelteno.android.takefive.R;

public abstract class FragmentMyRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView textNoRewardsFound;

  /**
   * Field order is alphabetical, which puts progressBar first even though its id takes the last
   * slot in the implementation's mapping table.
   */
  protected FragmentMyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, EpoxyRecyclerView recyclerView, TextView textNoRewardsFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textNoRewardsFound = textNoRewardsFound;
  }

  @NonNull
  public static FragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRewardsBinding>inflateInternal(inflater, R.layout.fragment_my_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRewardsBinding>inflateInternal(inflater, R.layout.fragment_my_rewards, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_my_rewards rather than inflating a new one.
   */
  public static FragmentMyRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyRewardsBinding)bind(component, view, R.layout.fragment_my_rewards);
  }
}
