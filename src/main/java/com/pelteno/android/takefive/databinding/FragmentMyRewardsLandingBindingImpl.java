/*
 * Fills the landing binding's fields from a six-slot array that mapBindings builds from the view
 * tree using a five-entry id table, with slot 0 kept for the CoordinatorLayout root. After wiring,
 * the constructor tags the root and calls invalidateAll; the rebind cycle then only sets and
 * clears one dirty flag under the object's lock, since nothing is stored by setVariable and no
 * field is observed.
 */
package com.pelteno.android.takefive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelteno.android.takefive.R;

public class FragmentMyRewardsLandingBindingImpl extends FragmentMyRewardsLandingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // R.id.layout_tabs maps to slot 4, so bindings[4] is cast to TabLayout for layoutTabs.
    sViewsWithIds.put(R.id.image_back, 1);
    sViewsWithIds.put(R.id.text_toolbar_name, 2);
    sViewsWithIds.put(R.id.space_end, 3);
    sViewsWithIds.put(R.id.layout_tabs, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }
  @NonNull
  private final CoordinatorLayout rootLayout;

  public FragmentMyRewardsLandingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMyRewardsLandingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: onFieldChange returns false for every call.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.widget.Space) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        // True while any dirty bit is set, including the all-ones value the field starts with.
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
      // Clearing the flag is all the binding pass does; nothing is written to any view.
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
