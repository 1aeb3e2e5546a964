/*
 * Holds typed references to thirteen views of fragment_register so callers reach them without
 * lookups. The subclass finds the views once during construction and passes them to the protected
 * constructor, which stores each in a final field. inflate is the entry point and reaches that
 * constructor through the data binding runtime. The three-argument inflate fills in the default
 * component and delegates to the deprecated four-argument one.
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
 * Typed access to the views of fragment_register. Each field is one view with an id in that layout.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonFacebookLogin;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final ImageView imageBack;

  /**
   * TextInputLayout fields carry the Material hint and error display; the values typed in are read
   * from the matching TextInputEditText fields such as textEmail.
   */
  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutFirstName;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutMobileNumber;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextInputEditText textFirstName;

  @NonNull
  public final TextInputEditText textLastName;

  @NonNull
  public final TextInputEditText textMobileNumber;

  @NonNull
  public final TextInputEditText textPassword;

  /**
   * Parameter order here must match the order of casts in the subclass's super call. Two views of
   * the same type swapped there would still compile but would land in the wrong fields.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton buttonFacebookLogin,
      Button buttonRegister,
      ImageView imageBack,
      TextInputLayout layoutEmail,
      TextInputLayout layoutFirstName,
      TextInputLayout layoutLastName,
      TextInputLayout layoutMobileNumber,
      TextInputLayout layoutPassword,
      TextInputEditText textEmail,
      TextInputEditText textFirstName,
      TextInputEditText textLastName,
      TextInputEditText textMobileNumber,
      TextInputEditText textPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonRegister = buttonRegister;
    this.imageBack = imageBack;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutMobileNumber = layoutMobileNumber;
    this.layoutPassword = layoutPassword;
    this.textEmail = textEmail;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textMobileNumber = textMobileNumber;
    this.textPassword = textPassword;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pick the component, typed loosely as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }
}
