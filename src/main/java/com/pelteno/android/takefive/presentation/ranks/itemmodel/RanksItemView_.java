/*
 * Implements the rank row model's builder. Each setter records a change through onMutation, stores
 * the value and returns the model. The bind hooks call optional listeners and check that the model
 * was not altered between being added and being bound, or during binding. The model creates its
 * own holder and uses the item_rank layout by default. equals and hashCode compare data fields by
 * value but listeners only by whether they are set, which lets the list tell whether a row needs
 * rebinding; reset sets every field back to null.
 */
package com.pelteno.android.takefive.presentation.ranks.itemmodel;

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

public class RanksItemView_ extends RanksItemView implements GeneratedModel<RanksItemView.VouchersItemHolder>, RanksItemViewBuilder {
  /**
   * These are optional listeners, null until set; each one is called from the matching lifecycle
   * hook below and cleared by reset.
   */
  private OnModelBoundListener<RanksItemView_, RanksItemView.VouchersItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RanksItemView_, RanksItemView.VouchersItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RanksItemView_, RanksItemView.VouchersItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RanksItemView_, RanksItemView.VouchersItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // After the parent adds the model, the debug validation step runs so that later changes can be
    // caught by the checks in the bind hooks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected RanksItemView.VouchersItemHolder createNewHolder() {
    // This returns a fresh holder with no views bound; its bindView fills them in later.
    return new RanksItemView.VouchersItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_rank;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final RanksItemView.VouchersItemHolder object, final int position) {
    // This runs before bind; if a setter changed the model after addTo, the check reports it with
    // the given message and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RanksItemView.VouchersItemHolder object, int position) {
    // The bound listener runs after bind, so it sees populated views; the following check then
    // catches changes made by bind or by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RanksItemView_ onBind(
      OnModelBoundListener<RanksItemView_, RanksItemView.VouchersItemHolder> listener) {
    // onMutation comes before every field write, so the library can flag a change made to a model
    // that was already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RanksItemView.VouchersItemHolder object) {
    // The parent's unbind runs first, and only then is the listener told that the holder was
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RanksItemView_ onUnbind(
      OnModelUnboundListener<RanksItemView_, RanksItemView.VouchersItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RanksItemView.VouchersItemHolder object) {
    // Here the listener is notified before the parent, which is the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RanksItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RanksItemView_, RanksItemView.VouchersItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RanksItemView.VouchersItemHolder object) {
    // The visible fractions and pixel sizes go unchanged to the listener, then to the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RanksItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RanksItemView_, RanksItemView.VouchersItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The plain getters return the stored values without recording a mutation.
   */
  public String rankImage() {
    return this.rankImage;
  }

  @Override
  public RanksItemView_ rankImage(String rankImage) {
    onMutation();
    this.rankImage = rankImage;
    return this;
  }

  public String rankNo() {
    return this.rankNo;
  }

  @Override
  public RanksItemView_ rankNo(String rankNo) {
    onMutation();
    this.rankNo = rankNo;
    return this;
  }

  public String rankDescription() {
    return this.rankDescription;
  }

  @Override
  public RanksItemView_ rankDescription(String rankDescription) {
    onMutation();
    this.rankDescription = rankDescription;
    return this;
  }

  public Integer requiredExp() {
    return this.requiredExp;
  }

  @Override
  public RanksItemView_ requiredExp(Integer requiredExp) {
    onMutation();
    this.requiredExp = requiredExp;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public RanksItemView_ clickListener(
      OnModelClickListener<RanksItemView_, RanksItemView.VouchersItemHolder> clickListener) {
    onMutation();
    // A null model-aware listener clears the click listener; otherwise it is wrapped as a
    // View.OnClickListener, so bind can set it on the container just like the plain form below.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public RanksItemView_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // This form stores the view listener as given, replacing any wrapped listener set earlier.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public RanksItemView_ id(long id) {
    // The id overloads defer to the parent and return this model typed as RanksItemView_, so
    // chaining keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public RanksItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RanksItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RanksItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RanksItemView_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RanksItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RanksItemView_ layout(int arg0) {
    // This replaces the default item_rank layout; the holder still requires the same view ids, or
    // the view lookups fail.
    super.layout(arg0);
    return this;
  }

  @Override
  public RanksItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public RanksItemView_ show() {
    // show and hide set the parent's visibility state and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public RanksItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RanksItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RanksItemView_ reset() {
    // Listeners are cleared first, then the data fields, so that every field this class owns is
    // null before the parent resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.rankImage = null;
    this.rankNo = null;
    this.rankDescription = null;
    this.requiredExp = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof RanksItemView_)) return false;
    // The parent compares its own state first, and a mismatch there ends the check.
    if(!super.equals(o)) return false;
    RanksItemView_ that = (RanksItemView_)o;
    // Listeners count as equal when both are set or both are null, so replacing one listener with
    // another of the same kind does not make the model differ.
    if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Data fields use null-safe value equality: two nulls match, while a null and a non-null do
    // not.
    if(rankImage != null ? !rankImage.equals(that.rankImage) : that.rankImage != null) return false;
    if(rankNo != null ? !rankNo.equals(that.rankNo) : that.rankNo != null) return false;
    if(rankDescription != null ? !rankDescription.equals(that.rankDescription) : that.rankDescription != null) return false;
    if(requiredExp != null ? !requiredExp.equals(that.requiredExp) : that.requiredExp != null) return false;
    // Like the other listeners, the click listener is compared only by whether it is set.
    if((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals: listener fields add 1 or 0 and data fields add their own hash, with the
    // running result multiplied by 31 at each step. For example, with parent hash h and only the
    // bound listener set, the first step gives 31*h+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rankImage != null ? rankImage.hashCode() : 0);
    result = 31 * result + (rankNo != null ? rankNo.hashCode() : 0);
    result = 31 * result + (rankDescription != null ? rankDescription.hashCode() : 0);
    result = 31 * result + (requiredExp != null ? requiredExp.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists the data fields and the click listener, but not the four lifecycle listeners,
    // and then appends the parent's text.
    return "RanksItemView_{" +
        "rankImage=" + rankImage +
        ", rankNo=" + rankNo +
        ", rankDescription=" + rankDescription +
        ", requiredExp=" + requiredExp +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
