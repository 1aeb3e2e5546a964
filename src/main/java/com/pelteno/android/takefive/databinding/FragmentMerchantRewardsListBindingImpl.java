/*
 * Fills the parent's view fields for the merchant rewards list layout and runs a rebind cycle that
 * has nothing to bind. A static table gives each of seven view ids a slot, mapBindings collects
 * the matching views from the inflated tree into an array, and the constructor casts each slot
 * into a field. A single dirty flag, read and written under the object's lock, links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.pelteno.android.takefive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelteno.android.takefive.R;

public class FragmentMerchantRewardsListBindingImpl extends FragmentMerchantRewardsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 holds the root, so ids start at 1: R.id.image_back maps to 1, lands in bindings[1],
    // and becomes imageBack.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_back, 1);
    sViewsWithIds.put(R.id.text_toolbar_name, 2);
    sViewsWithIds.put(R.id.space_end, 3);
    sViewsWithIds.put(R.id.image_merchant_banner, 4);
    sViewsWithIds.put(R.id.progress_bar_banner, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.progress_bar_rewards_list, 7);
  }
  @NonNull
  private final CoordinatorLayout rootLayout;

  public FragmentMerchantRewardsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 8 is the root slot plus the seven mapped ids; sIncludes is null because no included
    // layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMerchantRewardsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields are tracked, matching onFieldChange returning false for every call.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.ProgressBar) bindings[7]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
        , (android.widget.Space) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag stores this binding on the root so a later bind
    // on that view finds it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means work is pending; the field starts as all ones, so
        // hasPendingBindings is true even before this call.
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
