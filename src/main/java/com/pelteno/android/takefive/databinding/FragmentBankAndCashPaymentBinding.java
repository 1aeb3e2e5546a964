/*
 * Abstract binding type for fragment_bank_and_cash_payment. inflate forwards to
 * ViewDataBinding.inflateInternal with that layout id and DataBindingUtil's default component.
 * DataBinderMapperImpl builds the concrete FragmentBankAndCashPaymentBindingImpl, whose root must
 * be a ScrollView.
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
 * Binding for fragment_bank_and_cash_payment. The screen reads its views by id, so only the root is used here.
 */
public abstract class FragmentBankAndCashPaymentBinding extends ViewDataBinding {

  /**
   * The concrete subclass calls this with a local field count of 0, since it watches no observable
   * field.
   */
  protected FragmentBankAndCashPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBankAndCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBankAndCashPaymentBinding>inflateInternal(inflater, R.layout.fragment_bank_and_cash_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
