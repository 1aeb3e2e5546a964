package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes (via setters) for the generated merchant reward model.
 */
public interface MerchantRewardItemBuilder {

  /**
   * Each setter returns the builder so calls can be chained; in MerchantRewardItem_ every one of
   * them records a mutation before it stores the value.
   */
  MerchantRewardItemBuilder imageUrl(String imageUrl);

  MerchantRewardItemBuilder merchantName(String merchantName);

  /**
   * Points and value are taken as strings, so any number formatting has to happen before they
   * reach the model.
   */
  MerchantRewardItemBuilder points(String points);

  MerchantRewardItemBuilder value(String value);

  MerchantRewardItemBuilder showUsedStatus(boolean showUsedStatus);

  /**
   * A null listener clears the click handler; a non-null one is wrapped so it receives the model
   * and holder along with the view.
   */
  MerchantRewardItemBuilder clickListener(OnModelClickListener<MerchantRewardItem_, MerchantRewardItem.Holder> clickListener);

  /**
   * Both clickListener overloads write the same single listener, so whichever is called last
   * replaces the other.
   */
  MerchantRewardItemBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MerchantRewardItemBuilder id(CharSequence key);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MerchantRewardItemBuilder id(CharSequence key, long id);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MerchantRewardItemBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MerchantRewardItemBuilder id(long id);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MerchantRewardItemBuilder id(long id1, long id2);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MerchantRewardItemBuilder id(Number... ids);

  /**
   * Set the layout that this model should use.
   */
  MerchantRewardItemBuilder layout(int layoutRes);

  /**
   * The bound listener runs after the item is bound and before the check for changes made during
   * binding.
   */
  MerchantRewardItemBuilder onBind(
      OnModelBoundListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelBoundListener);

  MerchantRewardItemBuilder onUnbind(
      OnModelUnboundListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelUnboundListener);

  MerchantRewardItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelVisibilityStateChangedListener);

  MerchantRewardItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MerchantRewardItem_, MerchantRewardItem.Holder> onModelVisibilityChangedListener);

  /**
   * The callback decides how many grid columns this item spans.
   */
  MerchantRewardItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
