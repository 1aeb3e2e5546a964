/*
 * Epoxy model that puts a HorizontalCarousel of child models into a list as a full-width row.
 * Callers must set the child models and may set padding; a two-bit set records which of the two
 * were assigned. addTo refuses a model whose models were never set, and bind either applies the
 * padding or resets it depending on that record. The view comes from buildView, so getViewType
 * supplies a fixed type and getDefaultLayout refuses to answer.
 */
package com.pelteno.android.takefive.util;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

/**
 * Model for the {@link HorizontalCarousel} view, which is built in code, so there is no layout.
 * The view takes the whole width and wraps its height.
 */
public class HorizontalCarouselModel_ extends EpoxyModel<HorizontalCarousel> implements GeneratedModel<HorizontalCarousel>, HorizontalCarouselModelBuilder {
  /**
   * Bit 0 is set by padding and bit 1 by models; neither is ever cleared once set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Stays null until padding is called; bind uses it only when bit 0 is set.
   */
  private Carousel.Padding padding_Padding = (Carousel.Padding) null;

  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required check runs after the model is added, so a model without models reaches the
    // controller and then throws here rather than failing later in bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  protected int getViewType() {
    // Because getDefaultLayout throws, no layout id can serve as the type, so every model of this
    // class reports the same fixed type.
    return 0;
  }

  @Override
  protected HorizontalCarousel buildView(ViewGroup parent) {
    HorizontalCarousel v = new HorizontalCarousel(parent.getContext());
    // MarginLayoutParams is used so that margins can be applied to the view later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HorizontalCarousel object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HorizontalCarousel object) {
    super.bind(object);
    // Without padding set, the NO_VALUE_SET call resets the view, so a recycled carousel drops the
    // padding of the model it showed before.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setPadding(padding_Padding);
    }
    else {
      object.setPaddingDp(Carousel.NO_VALUE_SET);
    }
    // Both settings are applied on every bind, before the models, so a recycled view does not keep
    // values from an earlier model.
    object.setHasFixedSize(false);
    object.setNumViewsToShowOnScreen(0.0f);
    // The children are handed over last, once padding and sizing are in place.
    object.setModels(models_List);
  }

  @Override
  public void handlePostBind(final HorizontalCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HorizontalCarousel object) {
    super.unbind(object);
    // Clearing on unbind drops the child models, so a recycled view starts empty.
    object.clear();
  }

  @Override
  public HorizontalCarouselModel_ padding(Carousel.Padding padding) {
    // The bit is set before onMutation and the store, and a null padding still counts as set, so
    // bind then passes null to setPadding instead of resetting.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public HorizontalCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // A null list is rejected before any state changes, so bit 1 stays clear and addTo will still
    // throw.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public HorizontalCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    HorizontalCarouselModel_ that = (HorizontalCarouselModel_) o;
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
      return false;
    }
    // List equality compares the child models in order, so changing any child makes the carousel
    // row unequal and rebinds it.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the row span a whole grid line; with 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Saving view state lets the row keep state such as its scroll position when it is recycled
    // and shown again.
    return true;
  }
}
