/*
 * Gives the merchant list landing screen a binding for the inflated fragment_merchant_list_landing
 * layout, created through the static inflate method with the library's default binding component.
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
 * Binding for fragment_merchant_list_landing. The screen uses only the root, so no view fields are kept.
 */
public abstract class FragmentMerchantListLandingBinding extends ViewDataBinding {

  protected FragmentMerchantListLandingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root; otherwise
   * root, when given, only supplies layout parameters.
   */
  @NonNull
  public static FragmentMerchantListLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMerchantListLandingBinding>inflateInternal(inflater, R.layout.fragment_merchant_list_landing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
