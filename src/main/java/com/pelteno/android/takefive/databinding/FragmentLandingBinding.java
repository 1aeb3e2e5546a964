/*
 * Holds final, typed references to the id-bearing views of fragment_landing, set once by the
 * constructor from views a subclass has found. inflate is the entry point: the three-argument form
 * forwards to the deprecated four-argument one with the library's default binding component.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import com.pelteno.android.takefive.R;

/**
 * Typed access to the views of fragment_landing. Each field is one view with an id in that layout.
 */
public abstract class FragmentLandingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView textLoginGuest;

  @NonNull
  public final TextView textNoEventsFound;

  /**
   * Parameters follow the alphabetical order of the fields. The two Button parameters are
   * interchangeable by type, and so are the two TextView parameters, so a swapped argument still
   * compiles.
   */
  protected FragmentLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button buttonLogin,
      Button buttonRegister,
      EpoxyRecyclerView recyclerView,
      TextView textLoginGuest,
      TextView textNoEventsFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.recyclerView = recyclerView;
    this.textLoginGuest = textLoginGuest;
    this.textNoEventsFound = textNoEventsFound;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingBinding>inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, component);
  }
}
