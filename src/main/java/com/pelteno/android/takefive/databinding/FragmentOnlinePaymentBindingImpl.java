/*
 * Builds the online payment binding from an inflated view tree. mapBindings fills a fourteen-slot
 * array using the id table, and the private constructor casts each slot to its widget type and
 * passes it to the base class, then stores and tags the root and marks the binding dirty. The
 * layout binds no variables or expressions, so the only binding state is a long dirty flag guarded
 * by the instance lock, which invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads.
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
public class FragmentOnlinePaymentBindingImpl extends FragmentOnlinePaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null: no included layouts are bound through this binding.
    sIncludes = null;
    // Slots follow the order of the views in the layout. Slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_back, 1);
    sViewsWithIds.put(R.id.text_toolbar_name, 2);
    sViewsWithIds.put(R.id.space_end, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.cvContainerPax, 6);
    sViewsWithIds.put(R.id.clPax, 7);
    sViewsWithIds.put(R.id.text_additional_pax_label, 8);
    sViewsWithIds.put(R.id.recyclerViewPaxDisplay, 9);
    sViewsWithIds.put(R.id.tvNoAddtional, 10);
    sViewsWithIds.put(R.id.text_powered_by_xendit, 11);
    sViewsWithIds.put(R.id.button_confirm, 12);
    sViewsWithIds.put(R.id.progress_bar_confirm, 13);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentOnlinePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root plus the thirteen views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  /**
   * Example: R.id.button_confirm was put at 12, so bindings[12] is cast to Button and passed
   * first. The two ProgressBars (slots 5 and 13), the two EpoxyRecyclerViews (4 and 9) and the
   * four TextViews share types, so a swapped slot still compiles but binds the wrong view.
   */
  private FragmentOnlinePaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments in the alphabetical field order of the constructor; each reads its slot above.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.ProgressBar) bindings[13]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
        , (android.widget.Space) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        );
    // The root type must match the layout's root element, or the cast fails.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // Runs after every view is stored, so the rebind it schedules sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule a rebind, which ends in executeBindings.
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
    // Returns false: with zero local fields, nothing is observed.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
