/*
 * Holds two click listeners for a CancelEditAndCancelOrderButtonsView in an Epoxy list and hands
 * them to that view. The setters call onMutation before changing a field. bind passes both
 * listeners to the view that buildView created, and unbind clears them when the view is released.
 * equals and hashCode see each listener only as set or unset, so the diff bind and the after-add
 * change checks react to presence alone.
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

public class CancelEditAndCancelOrderButtonsViewModel_ extends EpoxyModel<CancelEditAndCancelOrderButtonsView> implements GeneratedModel<CancelEditAndCancelOrderButtonsView>, CancelEditAndCancelOrderButtonsViewModelBuilder {
    /**
     * Optional lifecycle callbacks, each invoked only when non-null; they count in equals and
     * hashCode only by presence.
     */
    public OnModelBoundListener<CancelEditAndCancelOrderButtonsViewModel_, CancelEditAndCancelOrderButtonsView> boundListener;
    public OnModelUnboundListener<CancelEditAndCancelOrderButtonsViewModel_, CancelEditAndCancelOrderButtonsView> unboundListener;
    public OnModelVisibilityStateChangedListener<CancelEditAndCancelOrderButtonsViewModel_, CancelEditAndCancelOrderButtonsView> visibilityStateListener;
    public OnModelVisibilityChangedListener<CancelEditAndCancelOrderButtonsViewModel_, CancelEditAndCancelOrderButtonsView> visibilityListener;
    /**
     * Both start null, so a model that never had a setter called binds null listeners to the view.
     */
    public View.OnClickListener cancelEditListener_OnClickListener = null;
    public View.OnClickListener cancelOrderListener_OnClickListener = null;

    /**
     * Before binding, and with debug validation on, this checks that hashCode still matches the
     * value recorded at addTo.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CancelEditAndCancelOrderButtonsView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first, so the same check catches a model that was changed during the
     * bind.
     */
    @Override
    public void handlePostBind(final CancelEditAndCancelOrderButtonsView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CancelEditAndCancelOrderButtonsViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Calls super.id rather than this.id, because id(CharSequence) at the end forwards here, and
     * calling that override would recurse without end.
     */
    @Override
    public CancelEditAndCancelOrderButtonsViewModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CancelEditAndCancelOrderButtonsView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CancelEditAndCancelOrderButtonsView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(final CancelEditAndCancelOrderButtonsView object) {
        // The base unbind and the unbound listener run before the clearing below, so the listener
        // still sees the view with both handlers attached.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Clearing both click listeners keeps a reused view from firing this model's handlers.
        object.setCancelEditListener(null);
        object.setCancelOrderListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public CancelEditAndCancelOrderButtonsViewModel_ setCancelEditListener(
            View.OnClickListener cancelEditListener) {
        // onMutation runs before the write, so that under debug validation the base class can
        // reject a change to a model already added to a controller.
        onMutation();
        this.cancelEditListener_OnClickListener = cancelEditListener;
        return this;
    }

    @Override
    public CancelEditAndCancelOrderButtonsViewModel_ setCancelOrderListener(
            View.OnClickListener cancelOrderListener) {
        // Same rule as the other setter: onMutation runs before the field changes.
        onMutation();
        this.cancelOrderListener_OnClickListener = cancelOrderListener;
        return this;
    }

    @Override
    public void bind(CancelEditAndCancelOrderButtonsView object) {
        // A full bind sets both listeners, null included, so a reused view drops the handlers of
        // the model it showed before.
        super.bind(object);
        object.setCancelOrderListener(cancelOrderListener_OnClickListener);
        object.setCancelEditListener(cancelEditListener_OnClickListener);
    }

    /**
     * Partial bind against the model this view last showed.
     */
    @Override
    public void bind(CancelEditAndCancelOrderButtonsView object, EpoxyModel previousModel) {
        // Another model type gives no baseline, so both listeners are set through a full bind.
        if (!(previousModel instanceof CancelEditAndCancelOrderButtonsViewModel_)) {
            bind(object);
            return;
        }
        CancelEditAndCancelOrderButtonsViewModel_ that = (CancelEditAndCancelOrderButtonsViewModel_) previousModel;
        super.bind(object);
        // The view is called only when a listener changed between set and unset. Old null and new
        // set makes a call; old set and new set makes none, and the view keeps the listener it
        // already has.
        if ((cancelOrderListener_OnClickListener == null) != (that.cancelOrderListener_OnClickListener == null)) {
            object.setCancelOrderListener(cancelOrderListener_OnClickListener);
        }
        // The cancel-edit listener follows the same presence-only rule.
        if ((cancelEditListener_OnClickListener == null) != (that.cancelEditListener_OnClickListener == null)) {
            object.setCancelEditListener(cancelEditListener_OnClickListener);
        }
    }

    @Override
    public CancelEditAndCancelOrderButtonsView buildView(ViewGroup parent) {
        // Built in code with the parent's context, full width and wrap-content height.
        CancelEditAndCancelOrderButtonsView v = new CancelEditAndCancelOrderButtonsView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Equal when the base state matches and each of the six listeners is set on both models or on
     * neither.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelEditAndCancelOrderButtonsViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CancelEditAndCancelOrderButtonsViewModel_ that = (CancelEditAndCancelOrderButtonsViewModel_) o;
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
        if ((cancelEditListener_OnClickListener == null) != (that.cancelEditListener_OnClickListener == null)) {
            return false;
        }
        if ((cancelOrderListener_OnClickListener == null) != (that.cancelOrderListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Six presence bits are folded in with factor 31. With base hash h and every listener set,
        // the result is 887503681h + 29583456 in wrapping int arithmetic. Replacing one non-null
        // listener with another leaves the hash unchanged.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (cancelEditListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (cancelOrderListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Prints both click listeners, then the base model's string.
     */
    @Override
    public String toString() {
        return "CancelEditAndCancelOrderButtonsViewModel_{" +
                "cancelEditListener_OnClickListener=" + cancelEditListener_OnClickListener +
                ", cancelOrderListener_OnClickListener=" + cancelOrderListener_OnClickListener +
                "}" + super.toString();
    }

    /**
     * Throws on every call; the view comes from buildView, not from a layout resource.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Always spans the whole row; for example, with 4 spans per row it returns 4.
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
    public EpoxyModel<CancelEditAndCancelOrderButtonsView> id(CharSequence key) {
        // This does not loop, because withId calls super.id: the base setter runs once and this
        // model is returned.
        return withId(key);
    }
}
