/*
 * Inflates fragment_points_history with data binding and returns it as this abstract type. The
 * concrete subclass handles the root, and this class adds no view fields.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelteno.android.takefive.R;

/**
 * Binding for fragment_points_history. The screen uses only the root, so no view fields are kept.
 */
public abstract class FragmentPointsHistoryBinding extends ViewDataBinding {

  protected FragmentPointsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; a fragment passes false and lets
    // the fragment manager attach it.
    return ViewDataBinding.<FragmentPointsHistoryBinding>inflateInternal(inflater, R.layout.fragment_points_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
