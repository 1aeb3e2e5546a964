/*
 * Creates the login binding from an inflated view tree. mapBindings fills an eight-slot array
 * using the id table, and the private constructor casts each slot to its widget type for the base
 * class. It then keeps, untags and tags the root and marks everything dirty. No variables or
 * expressions are bound, so a rebind only clears the dirty flag.
 */
package com.pelteno.android.takefive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelteno.android.takefive.R;

/**
 * This layout declares no variables or expressions, so binding work only tracks a dirty flag.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so these ids take slots 1 to 7 and the array below needs 8
    // entries.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_back, 1);
    sViewsWithIds.put(R.id.layout_email, 2);
    sViewsWithIds.put(R.id.text_email, 3);
    sViewsWithIds.put(R.id.layout_password, 4);
    sViewsWithIds.put(R.id.text_password, 5);
    sViewsWithIds.put(R.id.button_login, 6);
    sViewsWithIds.put(R.id.button_facebook_login, 7);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: R.id.button_facebook_login was put at 7, so bindings[7] is cast to ImageButton and
    // passed first, as buttonFacebookLogin, because the parameters are in alphabetical order.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.Button) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no view receives a value.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
