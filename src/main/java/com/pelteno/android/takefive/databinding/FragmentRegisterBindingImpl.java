/*
 * Builds the fragment_register binding. mapBindings walks the inflated tree into a 14-slot array,
 * with slot 0 for the root and slots 1 to 13 for the views listed in sViewsWithIds. The private
 * constructor then casts each slot into the superclass's fields. The layout has no variables, so
 * after construction the only state is mDirtyFlags, which invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads, each under this object's lock.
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
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; every slot here must be below the 14
    // passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_back, 1);
    sViewsWithIds.put(R.id.layout_first_name, 2);
    sViewsWithIds.put(R.id.text_first_name, 3);
    sViewsWithIds.put(R.id.layout_last_name, 4);
    sViewsWithIds.put(R.id.text_last_name, 5);
    sViewsWithIds.put(R.id.layout_email, 6);
    sViewsWithIds.put(R.id.text_email, 7);
    sViewsWithIds.put(R.id.layout_mobile_number, 8);
    sViewsWithIds.put(R.id.text_mobile_number, 9);
    sViewsWithIds.put(R.id.layout_password, 10);
    sViewsWithIds.put(R.id.text_password, 11);
    sViewsWithIds.put(R.id.button_register, 12);
    sViewsWithIds.put(R.id.button_facebook_login, 13);
  }
  @NonNull
  private final android.widget.ScrollView rootLayout;

  public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is one root slot plus the thirteen ids in sViewsWithIds; adding an id means raising this
    // count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. For example,
    // R.id.text_email goes to slot 7, and bindings[7] is the ninth view argument, which becomes
    // textEmail.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.Button) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        );
    this.rootLayout = (android.widget.ScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first pass, which only clears it again because nothing
    // is bound.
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
    // Stores nothing and returns true for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
