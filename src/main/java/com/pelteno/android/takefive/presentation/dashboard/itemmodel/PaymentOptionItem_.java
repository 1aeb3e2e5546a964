/*
 * Builds one payment-option row for an Epoxy list. Callers chain fluent setters (header, message,
 * two drawable resource IDs, a boolean flag, a click listener, id, layout) and then add the model
 * to an EpoxyController; every setter returns this so calls can chain. Each property setter calls
 * onMutation() before writing, and equals and hashCode cover every property. The controller uses
 * these to diff models, and the validation calls in addTo and the bind hooks use them to report
 * changes made after the model was added. Four optional lifecycle listeners are stored here and
 * fired from the bind, unbind and visibility callbacks alongside the superclass behaviour, and
 * reset() returns all of them and every property to its default.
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

/**
 * Holder is the view holder nested in PaymentOptionItem. Implementing PaymentOptionItemBuilder is
 * why each fluent method overrides with a PaymentOptionItem_ return type, which keeps chained
 * calls on this class.
 */
public class PaymentOptionItem_ extends PaymentOptionItem implements GeneratedModel<PaymentOptionItem.Holder>, PaymentOptionItemBuilder {
    /**
     * Each listener stays null until its setter is called. equals and hashCode look only at
     * whether a listener is null, so replacing one non-null listener with another does not change
     * model equality.
     */
    private OnModelBoundListener<PaymentOptionItem_, PaymentOptionItem.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PaymentOptionItem_, PaymentOptionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PaymentOptionItem_, PaymentOptionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PaymentOptionItem_, PaymentOptionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller first. addWithDebugValidation then records
        // the baseline state that later validateStateHasNotChangedSinceAdded calls compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final PaymentOptionItem.Holder holder,
            final int position) {
        // Runs before the view is bound and fails with this message if any property covered by
        // hashCode differs from its value when added, for example a header set after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PaymentOptionItem.Holder holder, final int position) {
        // The bound listener runs after the holder has been bound. The check that follows runs
        // after the listener, so a listener that changes this model's properties is reported with
        // the second message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PaymentOptionItem_ onBind(
            OnModelBoundListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener) {
        // onMutation comes before the write, so a change to a model already added is reported
        // before any state is altered; every property setter below follows this order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(PaymentOptionItem.Holder holder) {
        // The superclass unbinds first and the listener is told afterwards, which is the reverse
        // of the visibility callbacks.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public PaymentOptionItem_ onUnbind(
            OnModelUnboundListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            PaymentOptionItem.Holder holder) {
        // The listener sees the visibility state before the superclass handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public PaymentOptionItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, PaymentOptionItem.Holder holder) {
        // Same order as the state callback: the listener gets the raw percentages and pixel sizes
        // unchanged, then the superclass does.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public PaymentOptionItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PaymentOptionItem_, PaymentOptionItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PaymentOptionItem_ header(String header) {
        onMutation();
        // header and message are written straight to superclass fields, while the drawables and
        // click listener go through superclass setters; onMutation runs first either way.
        this.header = header;
        return this;
    }

    /**
     * Getters do not call onMutation, so reading is allowed at any time, including after the model
     * is added.
     */
    public String header() {
        return header;
    }

    @Override
    public PaymentOptionItem_ message(String message) {
        onMutation();
        this.message = message;
        return this;
    }

    public String message() {
        return message;
    }

    @Override
    public PaymentOptionItem_ iconImageDrawable(Integer iconImageDrawable) {
        onMutation();
        // The drawable ID is a nullable Integer. null is what reset() stores, and equals and
        // hashCode treat null as its own value.
        super.setIconImageDrawable(iconImageDrawable);
        return this;
    }

    public Integer iconImageDrawable() {
        return super.getIconImageDrawable();
    }

    @Override
    public PaymentOptionItem_ isPoweredByXendit(boolean isPoweredByXendit) {
        onMutation();
        // The flag is a primitive boolean, so its reset value is false rather than null.
        this.isPoweredByXendit = isPoweredByXendit;
        return this;
    }

    public boolean isPoweredByXendit() {
        return isPoweredByXendit;
    }

    @Override
    public PaymentOptionItem_ illustrationImageDrawable(Integer illustrationImageDrawable) {
        onMutation();
        super.setIllustrationImageDrawable(illustrationImageDrawable);
        return this;
    }

    public Integer illustrationImageDrawable() {
        return super.getIllustrationImageDrawable();
    }

    @Override
    public PaymentOptionItem_ clickListener(
            OnModelClickListener<PaymentOptionItem_, PaymentOptionItem.Holder> clickListener) {
        onMutation();
        // A null model listener clears the handler instead of wrapping null. A non-null one is
        // wrapped into a View.OnClickListener, so the superclass stores a single type for both
        // overloads.
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            // A new wrapper is created on every call, so whether the model still equals a previous
            // one depends on the wrapper's own equals.
            super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
        }
        return this;
    }

    @Override
    public PaymentOptionItem_ clickListener(
            View.OnClickListener clickListener) {
        onMutation();
        // A plain View listener is stored as given, with no wrapping.
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * Returns the stored listener; for the model-listener overload this is the wrapper, not the
     * object that was passed in.
     */
    public View.OnClickListener clickListener() {
        return super.getClickListener();
    }

    /**
     * The id overloads only forward to EpoxyModel and narrow the return type.
     */
    @Override
    public PaymentOptionItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentOptionItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PaymentOptionItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PaymentOptionItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaymentOptionItem_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PaymentOptionItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * A layout set here replaces the default layout returned by getDefaultLayout.
     */
    @Override
    public PaymentOptionItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PaymentOptionItem_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PaymentOptionItem_ show() {
        super.show();
        return this;
    }

    @Override
    public PaymentOptionItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PaymentOptionItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected PaymentOptionItem.Holder createNewHolder() {
        // Makes a new holder instance for each view Epoxy creates for this model.
        return new PaymentOptionItem.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout(int) has not been called.
        return R.layout.item_payment_option;
    }

    @Override
    public PaymentOptionItem_ reset() {
        // Listeners and properties are cleared before super.reset() runs, so the base state is
        // restored last.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.header = null;
        this.message = null;
        super.setIconImageDrawable(null);
        this.isPoweredByXendit = false;
        super.setIllustrationImageDrawable(null);
        super.setClickListener(null);
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentOptionItem_)) return false;
        // super.equals decides whatever state the superclass compares before any field here is
        // checked.
        if (!super.equals(o)) return false;
        PaymentOptionItem_ that = (PaymentOptionItem_) o;
        // Listeners are compared only for presence: two models with different non-null bound
        // listeners still count as equal.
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
        // Null-safe comparison: two null headers match, but null and an empty string do not.
        if (header != null ? !header.equals(that.header) : that.header != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (getIconImageDrawable() != null ? !getIconImageDrawable().equals(that.getIconImageDrawable()) : that.getIconImageDrawable() != null) {
            return false;
        }
        if (isPoweredByXendit != that.isPoweredByXendit) {
            return false;
        }
        if (getIllustrationImageDrawable() != null ? !getIllustrationImageDrawable().equals(that.getIllustrationImageDrawable()) : that.getIllustrationImageDrawable() != null) {
            return false;
        }
        // Click listeners are compared with their own equals, so a fresh listener object each time
        // makes the models unequal unless its class defines equals.
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, so equal models hash alike and the bind-time checks
        // notice any property change. Example: with super.hashCode() 7 and only the bound listener
        // set, the steps give 31*7+1 = 218, then 6758, 209498 and 6494438 before the header term
        // is added.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (getIconImageDrawable() != null ? getIconImageDrawable().hashCode() : 0);
        // The boolean adds 1 or 0, the same encoding used for listener presence.
        result = 31 * result + (isPoweredByXendit ? 1 : 0);
        result = 31 * result + (getIllustrationImageDrawable() != null ? getIllustrationImageDrawable().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the properties, not the listeners, followed by the superclass's own
        // description.
        return "PaymentOptionItem_{" +
                "header=" + header +
                ", message=" + message +
                ", iconImageDrawable=" + getIconImageDrawable() +
                ", isPoweredByXendit=" + isPoweredByXendit +
                ", illustrationImageDrawable=" + getIllustrationImageDrawable() +
                ", clickListener=" + getClickListener() +
                "}" + super.toString();
    }
}
