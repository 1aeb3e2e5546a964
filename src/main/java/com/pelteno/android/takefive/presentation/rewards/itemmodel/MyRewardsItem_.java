/*
 * Epoxy model for a rewards row that inflates item_my_rewards and adds one attribute, a click
 * listener, to what MyRewardsItem holds. Each builder call returns this same instance so calls
 * chain. Adding the model to a controller records its state, and both bind hooks compare against
 * that record, so equals and hashCode, which include the listener, decide what counts as a change.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pelteno.android.takefive.R;

/**
 * Generated file. Do not modify! */
public class MyRewardsItem_ extends MyRewardsItem implements GeneratedModel<MyRewardsItem.Holder>, MyRewardsItemBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, and only then does the debug step record the state that the
    // bind hooks check.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, MyRewardsItem.Holder dataBindingHolder, final int position) {
    // A change made after the model was added but before it is bound shows up here as a mismatch
    // with the recorded state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MyRewardsItem.Holder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A null listener clears the click handler. Otherwise the listener is wrapped, because the base
   * class stores only a View.OnClickListener.
   */
  @Override
  public MyRewardsItem_ clickListener(OnModelClickListener<MyRewardsItem_, MyRewardsItem.Holder> clickListener) {
    // Called before the field changes, so a model already added to a controller is caught when it
    // is altered.
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public MyRewardsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected MyRewardsItem.Holder createNewHolder() {
    return new MyRewardsItem.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyRewardsItem_)) return false;
    // The parent's fields are compared first, and the listener is checked only when they match.
    if (!super.equals(o)) return false;
    MyRewardsItem_ that = (MyRewardsItem_) o;
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listener is folded into the parent's hash the same way equals compares it, so equal
    // models hash alike.
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_my_rewards;
  }
}
