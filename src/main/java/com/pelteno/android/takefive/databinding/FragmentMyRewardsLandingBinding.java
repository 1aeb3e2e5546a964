/*
 * Holds imageBack, layoutTabs, spaceEnd, textToolbarName and viewPager from
 * fragment_my_rewards_landing as final non-null fields, and offers static inflate and bind
 * factories for them. Overloads without a component take DataBindingUtil's default and delegate to
 * those that give the layout resource to ViewDataBinding, which returns the concrete binding for
 * that layout.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelteno.android.takefive.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyRewardsLandingBinding extends ViewDataBinding {
  /**
   * The TabLayout and ViewPager2 come back as separate fields with no link between them in this
   * class.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TabLayout layoutTabs;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView textToolbarName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views are passed in alphabetical field order; subclasses must match it when casting their
   * slots.
   */
  protected FragmentMyRewardsLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, TabLayout layoutTabs, Space spaceEnd,
      TextView textToolbarName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.layoutTabs = layoutTabs;
    this.spaceEnd = spaceEnd;
    this.textToolbarName = textToolbarName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyRewardsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRewardsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRewardsLandingBinding>inflateInternal(inflater, R.layout.fragment_my_rewards_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyRewardsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new top view gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyRewardsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyRewardsLandingBinding>inflateInternal(inflater, R.layout.fragment_my_rewards_landing, null, false, component);
  }

  public static FragmentMyRewardsLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyRewardsLandingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_my_rewards_landing.
    return (FragmentMyRewardsLandingBinding)bind(component, view, R.layout.fragment_my_rewards_landing);
  }
}
