/*
 * Concrete Epoxy model for a passenger row. It holds name, phone, two click listeners and four
 * optional lifecycle callbacks, and AdditionalPaxItemView.bind pushes the row fields onto the
 * holder. Every setter calls onMutation first, which lets Epoxy refuse changes made after the
 * model has been added to a controller. handlePreBind and handlePostBind check that the state did
 * not change between add and bind, or during bind. equals and hashCode compare name and phone by
 * value but listeners only by whether they are set, so diffing treats a fresh lambda from each
 * rebuild as no change.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pelteno.android.takefive.R;

public class AdditionalPaxItemView_ extends AdditionalPaxItemView implements GeneratedModel<AdditionalPaxItemView.AdditionalPaxHolder>, AdditionalPaxItemViewBuilder {
  /**
   * All four callbacks are optional and stay null unless set. Each is invoked only when non-null.
   */
  private OnModelBoundListener<AdditionalPaxItemView_, AdditionalPaxHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AdditionalPaxItemView_, AdditionalPaxHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AdditionalPaxItemView_, AdditionalPaxHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AdditionalPaxItemView_, AdditionalPaxHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model and then records its state so the later bind checks can spot a mutation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdditionalPaxHolder object,
      final int position) {
    // Runs before bind. It fails if any field changed after addTo, for example a setter called on
    // a model already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AdditionalPaxHolder object, int position) {
    // The bound callback runs after bind. The validation that follows also catches changes made
    // inside bind or inside that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdditionalPaxItemView_ onBind(
      OnModelBoundListener<AdditionalPaxItemView_, AdditionalPaxHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AdditionalPaxHolder object) {
    // The base unbind runs first, then the optional callback with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AdditionalPaxItemView_ onUnbind(
      OnModelUnboundListener<AdditionalPaxItemView_, AdditionalPaxHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdditionalPaxHolder object) {
    // The user callback runs before the base handler. The same order is used in
    // onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdditionalPaxItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalPaxItemView_, AdditionalPaxHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdditionalPaxHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AdditionalPaxItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalPaxItemView_, AdditionalPaxHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like every setter here, this calls onMutation before writing and returns this for chaining.
   */
  @Override
  public AdditionalPaxItemView_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  /**
   * The no-argument forms are plain getters and do not trigger mutation checks.
   */
  public String name() {
    return this.name;
  }

  @Override
  public AdditionalPaxItemView_ phone(String phone) {
    onMutation();
    this.phone = phone;
    return this;
  }

  public String phone() {
    return this.phone;
  }

  @Override
  public AdditionalPaxItemView_ editClickListener(
      OnModelClickListener<AdditionalPaxItemView_, AdditionalPaxHolder> editClickListener) {
    onMutation();
    // Null clears the handler. Otherwise the model-aware listener is wrapped as a
    // View.OnClickListener, which on a click calls it with this model, the parent view, the
    // clicked view and the adapter position.
    if (editClickListener == null) {
      this.editClickListener = null;
    } else {
      this.editClickListener = new WrappedEpoxyModelClickListener<>(editClickListener);
    }
    return this;
  }

  @Override
  public AdditionalPaxItemView_ editClickListener(View.OnClickListener editClickListener) {
    onMutation();
    this.editClickListener = editClickListener;
    return this;
  }

  public View.OnClickListener editClickListener() {
    return this.editClickListener;
  }

  @Override
  public AdditionalPaxItemView_ deleteClickListener(
      OnModelClickListener<AdditionalPaxItemView_, AdditionalPaxHolder> deleteClickListener) {
    // Same wrapping rule as editClickListener: null clears, and anything else is wrapped for model
    // and position lookup.
    onMutation();
    if (deleteClickListener == null) {
      this.deleteClickListener = null;
    } else {
      this.deleteClickListener = new WrappedEpoxyModelClickListener<>(deleteClickListener);
    }
    return this;
  }

  @Override
  public AdditionalPaxItemView_ deleteClickListener(View.OnClickListener deleteClickListener) {
    onMutation();
    this.deleteClickListener = deleteClickListener;
    return this;
  }

  public View.OnClickListener deleteClickListener() {
    return this.deleteClickListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed as AdditionalPaxItemView_, so
   * chaining can continue with row-specific setters.
   */
  @Override
  public AdditionalPaxItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ id(CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show and hide also return the subtype to keep chains typed.
   */
  @Override
  public AdditionalPaxItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public AdditionalPaxItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdditionalPaxItemView_ hide() {
    super.hide();
    return this;
  }

  /**
   * This is the layout inflated for the row unless layout() sets another.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_pax_display;
  }

  /**
   * One new holder is made per inflated view. Its bindView then fills the TextViews.
   */
  @Override
  protected AdditionalPaxItemView.AdditionalPaxHolder createNewHolder() {
    return new AdditionalPaxItemView.AdditionalPaxHolder();
  }

  /**
   * Clears every field this class declares, then the base state, leaving the model as if newly
   * created and ready for reuse.
   */
  @Override
  public AdditionalPaxItemView_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.name = null;
    this.phone = null;
    this.editClickListener = null;
    this.deleteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdditionalPaxItemView_)) return false;
    // The base comparison covers Epoxy state such as id and layout before the fields here are
    // checked.
    if (!super.equals(o)) return false;
    AdditionalPaxItemView_ that = (AdditionalPaxItemView_) o;
    // Listeners count as equal when both are set or both are null. Two different lambdas therefore
    // compare equal, and rebuilding with new lambdas does not by itself rebind rows.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Name and phone are compared by value, and null equals only null.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (phone != null ? !phone.equals(that.phone) : that.phone != null) {
      return false;
    }
    if ((editClickListener == null) != (that.editClickListener == null)) {
      return false;
    }
    if ((deleteClickListener == null) != (that.deleteClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows the same rules as equals, so equal models share a hash. Each listener adds 1 when set
   * and 0 when not. Two models that differ only in which non-null lambda they hold get the same
   * result.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (phone != null ? phone.hashCode() : 0);
    _result = 31 * _result + (editClickListener != null ? 1 : 0);
    _result = 31 * _result + (deleteClickListener != null ? 1 : 0);
    return _result;
  }

  /**
   * Listeners are printed through their own toString, and the base description is appended after
   * the closing brace.
   */
  @Override
  public String toString() {
    return "AdditionalPaxItemView_{" +
        "name=" + name +
        ", phone=" + phone +
        ", editClickListener=" + editClickListener +
        ", deleteClickListener=" + deleteClickListener +
        "}" + super.toString();
  }
}
