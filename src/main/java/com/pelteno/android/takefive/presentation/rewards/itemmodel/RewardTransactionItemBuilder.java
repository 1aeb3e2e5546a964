/*
 * Declares the chained setters for a transaction row model: four text values, the id overloads,
 * layout and span-size options, and four lifecycle listeners typed to RewardTransactionItem_ and
 * its Holder. Each setter returns the builder, so calls can be chained in any order.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface RewardTransactionItemBuilder {

  RewardTransactionItemBuilder name(String name);

  RewardTransactionItemBuilder subtitle(String subtitle);

  RewardTransactionItemBuilder points(String points);

  RewardTransactionItemBuilder endingPoints(String endingPoints);

  /**
   * The id overloads offer different ways to key the row, so each row can have a stable, distinct
   * id for diffing.
   */
  RewardTransactionItemBuilder id(long id);

  RewardTransactionItemBuilder id(long id1, long id2);

  RewardTransactionItemBuilder id(CharSequence key);

  RewardTransactionItemBuilder id(CharSequence key, long id);

  RewardTransactionItemBuilder id(CharSequence key1, CharSequence... key2);

  RewardTransactionItemBuilder id(Number... ids);

  RewardTransactionItemBuilder layout(int layoutRes);

  RewardTransactionItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listeners receive the concrete model type and its Holder.
   */
  RewardTransactionItemBuilder onBind(OnModelBoundListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener);

  RewardTransactionItemBuilder onUnbind(OnModelUnboundListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener);

  RewardTransactionItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener);

  RewardTransactionItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RewardTransactionItem_, RewardTransactionItem.Holder> listener);
}
