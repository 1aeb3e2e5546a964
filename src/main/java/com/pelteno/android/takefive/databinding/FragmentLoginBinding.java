/*
 * Holds final, typed references to the id-bearing views of fragment_login, among them two input
 * layouts with their edit texts, set once by the constructor from views a subclass has found.
 * Callers use inflate; the three-argument form forwards to the deprecated four-argument one with
 * the library's default binding component.
 */
package com.pelteno.android.takefive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.pelteno.android.takefive.R;

/**
 * Typed access to the views of fragment_login. Each field is one view with an id in that layout.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonFacebookLogin;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextInputEditText textPassword;

  /**
   * Parameters follow the alphabetical order of the fields, so each TextInputLayout sits two
   * places before its own edit text. The same-typed email and password arguments would compile if
   * swapped, leaving the fields bound to the wrong inputs.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton buttonFacebookLogin,
      Button buttonLogin,
      ImageView imageBack,
      TextInputLayout layoutEmail,
      TextInputLayout layoutPassword,
      TextInputEditText textEmail,
      TextInputEditText textPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonLogin = buttonLogin;
    this.imageBack = imageBack;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.textEmail = textEmail;
    this.textPassword = textPassword;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }
}
