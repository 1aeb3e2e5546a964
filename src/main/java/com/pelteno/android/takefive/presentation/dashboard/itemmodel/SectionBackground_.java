/*
 * Describes a group model in an Epoxy list that wraps a list of child models, is bound through
 * Epoxy's ModelGroupHolder, and carries one background colour int. Its fluent setters return this
 * and call onMutation() first. addTo records a baseline for debug validation, and the bind hooks
 * compare the current state against it before and after binding. Four optional listeners are fired
 * from the bind, unbind and two visibility callbacks, and reset() clears them and sets the colour
 * to 0.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Implementing SectionBackgroundBuilder makes each fluent method an override returning
 * SectionBackground_, so chained calls stay on this type.
 */
public class SectionBackground_ extends SectionBackground implements GeneratedModel<ModelGroupHolder>, SectionBackgroundBuilder {
    /**
     * Listeners are null until set. equals and hashCode look only at whether each one is null, not
     * at which object it is.
     */
    private OnModelBoundListener<SectionBackground_, ModelGroupHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SectionBackground_, ModelGroupHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SectionBackground_, ModelGroupHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SectionBackground_, ModelGroupHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * This is the only constructor, so the child models are supplied at creation and passed
     * unchanged to the superclass; no setter here replaces them.
     */
    public SectionBackground_(List<? extends EpoxyModel<?>> models) {
        super(models);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model first, then records the validation baseline, so setters called
        // afterwards are reported by the bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final ModelGroupHolder holder,
            final int position) {
        // Before binding, fails with this message if hashCode no longer matches the value recorded
        // at add time, for example after backgroundColor() was called on an added model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ModelGroupHolder holder, final int position) {
        // The listener runs after the group is bound, and the check after it catches a listener
        // that changes this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SectionBackground_ onBind(
            OnModelBoundListener<SectionBackground_, ModelGroupHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ModelGroupHolder holder) {
        // The superclass unbinds the group before the unbound listener is notified.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public SectionBackground_ onUnbind(
            OnModelUnboundListener<SectionBackground_, ModelGroupHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            ModelGroupHolder holder) {
        // The listener is told first, then the superclass handles the same state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SectionBackground_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SectionBackground_, ModelGroupHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ModelGroupHolder holder) {
        // Same order as the state callback, with the percentages and pixel sizes passed through
        // unchanged.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public SectionBackground_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SectionBackground_, ModelGroupHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SectionBackground_ backgroundColor(int backgroundColor) {
        // onMutation runs before the superclass setter; any int is accepted, and 0 is the value
        // reset() uses.
        onMutation();
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    /**
     * Reading the colour does not call onMutation, so it is allowed after the model is added.
     */
    public int backgroundColor() {
        return super.getBackgroundColor();
    }

    /**
     * The id overloads forward to EpoxyModel and only narrow the return type.
     */
    @Override
    public SectionBackground_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SectionBackground_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SectionBackground_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SectionBackground_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SectionBackground_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SectionBackground_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SectionBackground_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SectionBackground_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SectionBackground_ show() {
        super.show();
        return this;
    }

    @Override
    public SectionBackground_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SectionBackground_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SectionBackground_ reset() {
        // Listeners and the colour are cleared before super.reset() restores the base state; the
        // child model list is not touched here.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // After a reset, the colour compares equal to that of any other model whose colour is 0.
        super.setBackgroundColor(0);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SectionBackground_)) return false;
        // Type and superclass equality are settled first, including whatever super.equals
        // compares.
        if (!super.equals(o)) return false;
        SectionBackground_ that = (SectionBackground_) o;
        // Listeners count only by presence, so two different non-null bound listeners do not make
        // models unequal.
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
        // The colour is compared as a plain int.
        if (getBackgroundColor() != that.getBackgroundColor()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with super.hashCode() 2, no listeners and colour 5, the steps give 62, 1922,
        // 59582, 1847042, then 1847042*31+5 = 57258307.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getBackgroundColor();
        return result;
    }

    @Override
    public String toString() {
        // Prints the colour as a decimal int, then the superclass's description; listeners are
        // left out.
        return "SectionBackground_{" +
                "backgroundColor=" + getBackgroundColor() +
                "}" + super.toString();
    }
}
