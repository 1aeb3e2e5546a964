/*
 * Concrete, list-ready form of CategoryTitleItemView that stores the row's data and four optional
 * lifecycle listeners and plugs them into the list's bind, unbind and visibility callbacks. Every
 * setter first calls onMutation, so a change to a model already handed to a controller is caught.
 * handlePreBind and handlePostBind repeat that state check around binding. equals and hashCode
 * cover all stored state, and reset clears everything back to a fresh model.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pelteno.android.takefive.R;

public class CategoryTitleItemView_ extends CategoryTitleItemView
    implements GeneratedModel<CategoryTitleItemView.CategoryTitleHolder>, CategoryTitleItemViewBuilder {
  /**
   * Each listener field is optional; null means the matching callback is skipped.
   */
  private OnModelBoundListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo places the model in the controller, and addWithDebugValidation then sets up the
    // checks that later catch changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CategoryTitleItemView.CategoryTitleHolder dataBindingHolder, final int position) {
    // Runs before bind: if the model's state differs from when it was added, the check fails with
    // this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CategoryTitleItemView.CategoryTitleHolder object, int position) {
    // The bound listener runs after bind, and the check that follows also catches a listener that
    // edited the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CategoryTitleItemView_ onBind(
      OnModelBoundListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener) {
    // onMutation comes first, so setting a listener on an already added model is caught like any
    // other change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CategoryTitleItemView.CategoryTitleHolder object) {
    // The base unbind runs before the listener is told, so the listener sees the holder after the
    // model's own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CategoryTitleItemView_ onUnbind(
      OnModelUnboundListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryTitleItemView.CategoryTitleHolder object) {
    // Unlike unbind, the listener is told before the base class handles the new state;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CategoryTitleItemView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryTitleItemView.CategoryTitleHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CategoryTitleItemView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryTitleItemView_, CategoryTitleItemView.CategoryTitleHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTitleItemView_ categoryTitle(String categoryTitle) {
    onMutation();
    this.categoryTitle = categoryTitle;
    return this;
  }

  /**
   * Plain getter that does not call onMutation, so reading is allowed at any time.
   */
  public String categoryTitle() {
    return this.categoryTitle;
  }

  @Override
  public CategoryTitleItemView_ iconImage(String iconImage) {
    onMutation();
    this.iconImage = iconImage;
    return this;
  }

  public String iconImage() {
    return this.iconImage;
  }

  @Override
  public CategoryTitleItemView_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  /**
   * The id, layout, span and show overrides only narrow the return type to CategoryTitleItemView_,
   * so a chain keeps the concrete type; the base class does the work.
   */
  @Override
  public CategoryTitleItemView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryTitleItemView_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryTitleItemView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryTitleItemView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryTitleItemView_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CategoryTitleItemView_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CategoryTitleItemView_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CategoryTitleItemView_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CategoryTitleItemView_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryTitleItemView_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryTitleItemView_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CategoryTitleItemView.CategoryTitleHolder createNewHolder() {
    return new CategoryTitleItemView.CategoryTitleHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout() set another resource.
    return R.layout.item_category_title;
  }

  @Override
  public CategoryTitleItemView_ reset() {
    // Listeners and data are cleared first, then super.reset clears the base class's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.categoryTitle = null;
    this.iconImage = null;
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryTitleItemView_)) return false;
    if (!super.equals(o)) return false;
    CategoryTitleItemView_ that = (CategoryTitleItemView_) o;
    // Listeners are compared only by whether they are set, so replacing one listener with a
    // different one does not count as a change. Otherwise a new listener instance made on each
    // rebuild would never compare equal.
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
    if (categoryTitle != null ? !categoryTitle.equals(that.categoryTitle) : that.categoryTitle != null) {
      return false;
    }
    if (iconImage != null ? !iconImage.equals(that.iconImage) : that.iconImage != null) {
      return false;
    }
    // context is compared with its own equals, so a row built with a different Context instance
    // may compare unequal even when the title and icon match.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding 1 or 0. For example, with all four listeners set
    // and every field null, the result is ((((31*h+1)*31+1)*31+1)*31+1)*29791, where h is
    // super.hashCode().
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (categoryTitle != null ? categoryTitle.hashCode() : 0);
    result = 31 * result + (iconImage != null ? iconImage.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class's string is appended after the
    // closing brace.
    return "CategoryTitleItemView_{"
        + "categoryTitle=" + categoryTitle
        + ", iconImage=" + iconImage
        + ", context=" + context
        + "}"
        + super.toString();
  }
}
