/*
 * Inflates fragment_pay_later through the data binding runtime and returns the result typed as
 * this class. It declares no view fields, so callers reach the layout only through getRoot().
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
 * Binding for fragment_pay_later. The screen reads its views by id, so only the root is used here.
 */
public abstract class FragmentPayLaterBinding extends ViewDataBinding {

  protected FragmentPayLaterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPayLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set with
    // setDefaultComponent.
    return ViewDataBinding.<FragmentPayLaterBinding>inflateInternal(inflater, R.layout.fragment_pay_later, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
