package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

/**
 * Builder for a {@link SelectVoucherItem} model.
 */
public interface SelectVoucherItemBuilder {
  SelectVoucherItemBuilder code(String code);

  SelectVoucherItemBuilder clickListener(View.OnClickListener clickListener);
}
