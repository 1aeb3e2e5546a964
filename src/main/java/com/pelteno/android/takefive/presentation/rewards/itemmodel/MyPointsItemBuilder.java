package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes (via setters) for the generated points model.
 */
public interface MyPointsItemBuilder {

  /**
   * The loading flag is set separately from the points and date, so a loading item can still carry
   * earlier text.
   */
  MyPointsItemBuilder isLoading(boolean isLoading);

  /**
   * Points and date are taken as strings, so any formatting has to happen before they reach the
   * model.
   */
  MyPointsItemBuilder availablePoints(String availablePoints);

  MyPointsItemBuilder date(String date);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MyPointsItemBuilder id(CharSequence key);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MyPointsItemBuilder id(CharSequence key, long id);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MyPointsItemBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MyPointsItemBuilder id(long id);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MyPointsItemBuilder id(long id1, long id2);

  /**
   * Add an optional id for this model. If a model with the same id is added to any controllers or
   * is in the diff when a diff is calculated, they will be considered the same model.
   */
  MyPointsItemBuilder id(Number... ids);

  /**
   * Set the layout that this model should use.
   */
  MyPointsItemBuilder layout(int layoutRes);

  /**
   * Listener types are tied to MyPointsItem_ and its Holder, so a listener written for the
   * merchant reward item cannot be passed here.
   */
  MyPointsItemBuilder onBind(
      OnModelBoundListener<MyPointsItem_, MyPointsItem.Holder> onModelBoundListener);

  MyPointsItemBuilder onUnbind(
      OnModelUnboundListener<MyPointsItem_, MyPointsItem.Holder> onModelUnboundListener);

  MyPointsItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyPointsItem_, MyPointsItem.Holder> onModelVisibilityStateChangedListener);

  MyPointsItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyPointsItem_, MyPointsItem.Holder> onModelVisibilityChangedListener);

  /**
   * The callback decides how many grid columns this item spans; without it the default span
   * applies.
   */
  MyPointsItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
