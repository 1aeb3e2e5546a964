/*
 * Turns an inflated fragment_landing tree into its binding. mapBindings fills a six-slot array
 * from the id table, and the private constructor hands each slot to the base class, then stores
 * and tags the root. Binding work is only a dirty flag, set by invalidateAll and cleared by
 * executeBindings.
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
public class FragmentLandingBindingImpl extends FragmentLandingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers start at 1 because mapBindings puts the root in slot 0; the highest slot plus
    // one gives the array size of 6 used below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.text_no_events_found, 2);
    sViewsWithIds.put(R.id.button_login, 3);
    sViewsWithIds.put(R.id.button_register, 4);
    sViewsWithIds.put(R.id.text_login_guest, 5);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentLandingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentLandingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: R.id.recyclerView was put at 1, so bindings[1] is cast to EpoxyRecyclerView and
    // passed third, as recyclerView.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty only after all views are stored, so the first scheduled rebind runs
    // on a complete binding.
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
      // Any nonzero flag means a rebind is still owed; only executeBindings resets it to zero.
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
