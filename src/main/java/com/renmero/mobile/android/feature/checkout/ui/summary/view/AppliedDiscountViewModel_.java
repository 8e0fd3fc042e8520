/*
 * Epoxy model for one AppliedDiscountView row. The setters record the discount name, the
 * removing-from-basket flag and the remove callback; addTo registers the model with a controller
 * and requires a discount name; bind copies the stored values onto the view. When a view is
 * rebound from an earlier AppliedDiscountViewModel_, only the values that differ are pushed again.
 * equals and hashCode drive that change detection, and unbind detaches the callback so a recycled
 * view keeps no reference to it.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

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

import java.util.BitSet;

public class AppliedDiscountViewModel_ extends EpoxyModel<AppliedDiscountView> implements GeneratedModel<AppliedDiscountView>, AppliedDiscountViewModelBuilder {
    public OnModelBoundListener<AppliedDiscountViewModel_, AppliedDiscountView> onBoundListener;
    public OnModelUnboundListener<AppliedDiscountViewModel_, AppliedDiscountView> onUnboundListener;
    public OnModelVisibilityStateChangedListener<AppliedDiscountViewModel_, AppliedDiscountView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<AppliedDiscountViewModel_, AppliedDiscountView> onVisibilityChangedListener;
    /**
     * Bit 1 records that setDiscountName was called, and addTo checks it to enforce the required
     * name.
     */
    public final BitSet flags = new BitSet(3);
    /**
     * Defaults to false, so a model built without setRemovingFromBasket binds its view as not
     * removing.
     */
    public boolean removingFromBasket_Boolean = false;
    public StringAttributeData discountName_StringAttributeData = new StringAttributeData();
    /**
     * Null by default; equals and hashCode only consider whether a callback is present, not which
     * one it is.
     */
    public AppliedDiscountView.RemoveAppliedDiscountListener removeDiscountCallback_RemoveAppliedDiscountListener = null;

    @Override
    public void bind(AppliedDiscountView view) {
        super.bind(view);
        view.setRemovingFromBasket(removingFromBasket_Boolean);
        // The stored name is turned into a string with the view's context at bind time.
        view.setDiscountName(discountName_StringAttributeData.toString(view.getContext()));
        view.setRemoveDiscountCallback(removeDiscountCallback_RemoveAppliedDiscountListener);
    }

    @Override
    public void bind(AppliedDiscountView view, EpoxyModel<?> previousModel) {
        // With no previous model of this type there is nothing to compare against, so every value
        // is applied.
        if (!(previousModel instanceof AppliedDiscountViewModel_)) {
            bind(view);
            return;
        }
        AppliedDiscountViewModel_ that = (AppliedDiscountViewModel_) previousModel;
        // Calls super.bind rather than bind(view), so unchanged values are not set on the view
        // again.
        super.bind(view);
        if (removingFromBasket_Boolean != that.removingFromBasket_Boolean) {
            view.setRemovingFromBasket(removingFromBasket_Boolean);
        }
        if (discountName_StringAttributeData != null ? !discountName_StringAttributeData.equals(that.discountName_StringAttributeData) : that.discountName_StringAttributeData != null) {
            view.setDiscountName(discountName_StringAttributeData.toString(view.getContext()));
        }
        // The callback is compared by presence only, matching equals, so it is set again only when
        // it goes from null to non-null or back.
        if ((removeDiscountCallback_RemoveAppliedDiscountListener == null) != (that.removeDiscountCallback_RemoveAppliedDiscountListener == null)) {
            view.setRemoveDiscountCallback(removeDiscountCallback_RemoveAppliedDiscountListener);
        }
    }

    @Override
    public AppliedDiscountView buildView(ViewGroup view) {
        AppliedDiscountView result = new AppliedDiscountView(view.getContext());
        // Width fills the parent and height wraps the content; MarginLayoutParams lets the parent
        // apply margins.
        result.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return result;
    }

    @Override
    public AppliedDiscountViewModel_ setDiscountName(CharSequence discountName) {
        // onMutation runs before any change, so Epoxy can reject edits to a model that is already
        // added to a controller.
        onMutation();
        this.flags.set(1);
        // A null name is refused with IllegalArgumentException, while an empty one is accepted.
        if (discountName == null) {
            throw new IllegalArgumentException("discountName cannot be null");
        }
        this.discountName_StringAttributeData.setValue(discountName);
        return this;
    }

    @Override
    public void handlePostBind(AppliedDiscountView object, int position) {
        OnModelBoundListener<AppliedDiscountViewModel_, AppliedDiscountView> listener = this.onBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        // After the bound listener runs, the model's state is checked again, so a listener or bind
        // that edits the model is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AppliedDiscountView object, int position) {
        // Before binding, the model's current state is checked against the state recorded when it
        // was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AppliedDiscountViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AppliedDiscountViewModel_ setId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float totalModelHeight, float visibleModelHeight, int visibleHeight, int oldTop, AppliedDiscountView object) {
        // The registered listener is notified before the base class handles the visibility change.
        OnModelVisibilityChangedListener<AppliedDiscountViewModel_, AppliedDiscountView> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, totalModelHeight, visibleModelHeight, visibleHeight, oldTop);
        }
        super.onVisibilityChanged(totalModelHeight, visibleModelHeight, visibleHeight, oldTop, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AppliedDiscountView appliedDiscountView) {
        OnModelVisibilityStateChangedListener<AppliedDiscountViewModel_, AppliedDiscountView> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, appliedDiscountView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, appliedDiscountView);
    }

    @Override
    public AppliedDiscountViewModel_ setRemoveDiscountCallback(AppliedDiscountView.RemoveAppliedDiscountListener callback) {
        onMutation();
        this.removeDiscountCallback_RemoveAppliedDiscountListener = callback;
        return this;
    }

    @Override
    public AppliedDiscountViewModel_ setRemovingFromBasket(boolean removingFromBasket) {
        onMutation();
        this.removingFromBasket_Boolean = removingFromBasket;
        return this;
    }

    @Override
    public void unbind(AppliedDiscountView object) {
        super.unbind(object);
        OnModelUnboundListener<AppliedDiscountViewModel_, AppliedDiscountView> listener = this.onUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // Clears the view's callback on unbind so a recycled view cannot call the previous row's
        // remove handler.
        object.setRemoveDiscountCallback(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation ties the model to this controller for the validation that
        // handlePreBind and handlePostBind rely on.
        addWithDebugValidation(controller);
        // The required-name check runs after the model is added, so a missing name makes addTo
        // fail with IllegalStateException.
        if (!this.flags.get(1)) {
            throw new IllegalStateException("A value is required for discountName");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof AppliedDiscountViewModel_)) {
            return false;
        }

        if (!super.equals(object)) {
            return false;
        }

        AppliedDiscountViewModel_ that = (AppliedDiscountViewModel_) object;

        // Listeners are compared by presence only, so a rebuilt model with a new listener instance
        // still equals the old one.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (removingFromBasket_Boolean != that.removingFromBasket_Boolean) {
            return false;
        }
        if (discountName_StringAttributeData != null ? !discountName_StringAttributeData.equals(that.discountName_StringAttributeData) : that.discountName_StringAttributeData != null) {
            return false;
        }
        if ((removeDiscountCallback_RemoveAppliedDiscountListener == null) != (that.removeDiscountCallback_RemoveAppliedDiscountListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds this field's term; the listeners and the callback
        // add only 1 or 0 for presence, matching equals.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (removingFromBasket_Boolean ? 1 : 0);
        result = 31 * result + (discountName_StringAttributeData != null ? discountName_StringAttributeData.hashCode() : 0);
        result = 31 * result + (removeDiscountCallback_RemoveAppliedDiscountListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppliedDiscountViewModel_{" +
                "removingFromBasket_Boolean=" + removingFromBasket_Boolean +
                ", discountName_StringAttributeData=" + discountName_StringAttributeData +
                ", removeDiscountCallback_RemoveAppliedDiscountListener=" + removeDiscountCallback_RemoveAppliedDiscountListener +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // The view is built in code by buildView, so a request for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row cover every column of a grid, for example 2
        // of 2.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns 0 rather than a layout id, since getDefaultLayout cannot supply one.
        return 0;
    }

    /**
     * Routes the base id(CharSequence) call through setId so both entry points return this model
     * type.
     */
    @Override
    public EpoxyModel id(CharSequence key) {
        return setId(key);
    }
}
