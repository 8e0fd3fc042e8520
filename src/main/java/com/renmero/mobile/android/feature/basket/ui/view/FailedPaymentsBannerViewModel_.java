/*
 * Carries a failure message and a click listener for a FailedPaymentsBannerView in an Epoxy list.
 * The message sits in a StringAttributeData and is turned into text with the view's context at
 * bind time. The listener is handed to the view as is and cleared again in unbind. The setters
 * call onMutation first. equals and hashCode compare the message by value but the listeners only
 * by presence, which decides what the diff bind re-applies and what the after-add checks treat as
 * a change.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class FailedPaymentsBannerViewModel_ extends EpoxyModel<FailedPaymentsBannerView> implements GeneratedModel<FailedPaymentsBannerView>, FailedPaymentsBannerViewModelBuilder {
    /**
     * Optional lifecycle callbacks, each invoked only when non-null and compared only by presence.
     */
    public OnModelBoundListener<FailedPaymentsBannerViewModel_, FailedPaymentsBannerView> boundListener;
    public OnModelUnboundListener<FailedPaymentsBannerViewModel_, FailedPaymentsBannerView> unboundListener;
    public OnModelVisibilityStateChangedListener<FailedPaymentsBannerViewModel_, FailedPaymentsBannerView> visibilityStateListener;
    public OnModelVisibilityChangedListener<FailedPaymentsBannerViewModel_, FailedPaymentsBannerView> visibilityListener;
    /**
     * Starts holding null. The setter changes the value inside this holder instead of replacing
     * it, so the field stays the same object.
     */
    public StringAttributeData failedPaymentMessage = new StringAttributeData(null);
    /**
     * Starts null, so the banner has no click handler unless the setter is called.
     */
    public View.OnClickListener bannerOnClickListener_OnClickListener = null;

    /**
     * With debug validation on, checks that hashCode still matches the value saved when the model
     * was added.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FailedPaymentsBannerView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so edits made during the bind are caught.
     */
    @Override
    public void handlePostBind(final FailedPaymentsBannerView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FailedPaymentsBannerViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Uses super.id directly, because the id(CharSequence) override at the end forwards here.
     */
    @Override
    public FailedPaymentsBannerViewModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FailedPaymentsBannerView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FailedPaymentsBannerView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(final FailedPaymentsBannerView object) {
        // The base unbind and the unbound listener run before the click listener is cleared.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Only the click listener is dropped; the message text stays on the view.
        object.setBannerOnClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public FailedPaymentsBannerViewModel_ setBannerOnClickListener(
            View.OnClickListener bannerOnClickListener) {
        // onMutation comes before the write, so that under debug validation the base class can
        // reject edits to a model already added.
        onMutation();
        this.bannerOnClickListener_OnClickListener = bannerOnClickListener;
        return this;
    }

    @Override
    public FailedPaymentsBannerViewModel_ setFailedPaymentMessage(
            CharSequence failedPaymentMessage) {
        // Same ordering as the listener setter: onMutation first, then the value is stored.
        onMutation();
        this.failedPaymentMessage.setValue(failedPaymentMessage);
        return this;
    }

    @Override
    public void bind(FailedPaymentsBannerView object) {
        super.bind(object);
        // The message is resolved with the bound view's own context on every full bind.
        object.setFailedPaymentMessage(failedPaymentMessage.toString(object.getContext()));
        // Always set, null included, so a reused banner loses the previous model's handler.
        object.setBannerOnClickListener(bannerOnClickListener_OnClickListener);
    }

    /**
     * Partial bind against the model this view last showed.
     */
    @Override
    public void bind(FailedPaymentsBannerView object, EpoxyModel previousModel) {
        // A different model type gives no baseline, so this falls back to a full bind.
        if (!(previousModel instanceof FailedPaymentsBannerViewModel_)) {
            bind(object);
            return;
        }
        FailedPaymentsBannerViewModel_ that = (FailedPaymentsBannerViewModel_) previousModel;
        super.bind(object);
        // The message is re-resolved and set only when the two holders are unequal; equal holders
        // make no call on the view.
        if (failedPaymentMessage != null ? !failedPaymentMessage.equals(that.failedPaymentMessage) : that.failedPaymentMessage != null) {
            object.setFailedPaymentMessage(failedPaymentMessage.toString(object.getContext()));
        }
        // The click listener is re-set only when it changed between set and unset; two non-null
        // listeners make no call.
        if ((bannerOnClickListener_OnClickListener == null) != (that.bannerOnClickListener_OnClickListener == null)) {
            object.setBannerOnClickListener(bannerOnClickListener_OnClickListener);
        }
    }

    @Override
    public FailedPaymentsBannerView buildView(ViewGroup parent) {
        // Built in code with the parent's context, full width and wrap-content height.
        FailedPaymentsBannerView v = new FailedPaymentsBannerView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Equal when the base state matches, all five listeners match by presence, and the message
     * holders are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FailedPaymentsBannerViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FailedPaymentsBannerViewModel_ that = (FailedPaymentsBannerViewModel_) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (failedPaymentMessage != null ? !failedPaymentMessage.equals(that.failedPaymentMessage) : that.failedPaymentMessage != null) {
            return false;
        }
        if ((bannerOnClickListener_OnClickListener == null) != (that.bannerOnClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Listeners add 1 or 0 and the message adds its own hash. With base hash h, no listeners
        // and message hash m, the result is 887503681h + 31m in wrapping int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (failedPaymentMessage != null ? failedPaymentMessage.hashCode() : 0);
        result = 31 * result + (bannerOnClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the message holder and the click listener, then the base model's string.
        return "FailedPaymentsBannerViewModel_{" +
                "failedPaymentMessage_StringAttributeData=" + failedPaymentMessage +
                ", bannerOnClickListener_OnClickListener=" + bannerOnClickListener_OnClickListener +
                "}" + super.toString();
    }

    /**
     * Throws on every call; the view comes from buildView.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Always spans the whole row; for example, with 2 spans per row it returns 2.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Keeps view-type lookup away from getDefaultLayout, which throws.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    // The library's id setter goes through the builder's one.
    @Override
    public EpoxyModel<FailedPaymentsBannerView> id(CharSequence key) {
        // This does not loop, because withId calls super.id and then returns this model.
        return withId(key);
    }
}
