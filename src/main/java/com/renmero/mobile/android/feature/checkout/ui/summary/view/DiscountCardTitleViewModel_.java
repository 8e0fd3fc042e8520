/*
 * Epoxy model for a DiscountCardTitleView header whose only content is a title given as a string
 * resource id. setTitleRes stores the id, bind resolves it to text with the view's context, and a
 * rebind from an earlier DiscountCardTitleViewModel_ updates the title only when the stored value
 * differs. Unlike the applied-discount model, addTo demands no field, so a model without a title
 * can still be added. equals and hashCode cover the title and the presence of each listener.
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

public class DiscountCardTitleViewModel_ extends EpoxyModel<DiscountCardTitleView> implements GeneratedModel<DiscountCardTitleView>, DiscountCardTitleViewModelBuilder {
    public OnModelBoundListener<DiscountCardTitleViewModel_, DiscountCardTitleView> onBoundListener;
    public OnModelUnboundListener<DiscountCardTitleViewModel_, DiscountCardTitleView> onUnboundListener;
    public OnModelVisibilityStateChangedListener<DiscountCardTitleViewModel_, DiscountCardTitleView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<DiscountCardTitleViewModel_, DiscountCardTitleView> onVisibilityChangedListener;
    /**
     * Starts from StringAttributeData(null), so there is no title value until setTitleRes is
     * called.
     */
    public StringAttributeData title_StringAttributeData = new StringAttributeData(null);

    @Override
    public void bind(DiscountCardTitleView view) {
        super.bind(view);
        // The resource id is resolved into a string here with the bound view's context, so the
        // text follows that context's resources.
        view.setTitle(title_StringAttributeData.toString(view.getContext()));
    }

    @Override
    public void bind(DiscountCardTitleView view, EpoxyModel<?> previousModel) {
        // A previous model of another type gives nothing to compare against, so the full bind
        // runs.
        if (!(previousModel instanceof DiscountCardTitleViewModel_)) {
            bind(view);
            return;
        }
        DiscountCardTitleViewModel_ that = (DiscountCardTitleViewModel_) previousModel;
        super.bind(view);
        // Only a changed title is written back, so rebinding an identical model leaves the view's
        // text untouched.
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            view.setTitle(title_StringAttributeData.toString(view.getContext()));
        }
    }

    @Override
    public DiscountCardTitleView buildView(ViewGroup view) {
        DiscountCardTitleView result = new DiscountCardTitleView(view.getContext());
        // Fills the parent's width and wraps its height; MarginLayoutParams lets a parent apply
        // margins.
        result.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return result;
    }

    @Override
    public void handlePostBind(DiscountCardTitleView object, int position) {
        OnModelBoundListener<DiscountCardTitleViewModel_, DiscountCardTitleView> listener = this.onBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        // Runs after the bound listener, so a listener that edits the model is caught as a change
        // made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DiscountCardTitleView object, int position) {
        // Compares the model with the state recorded when it was added, catching edits made
        // between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DiscountCardTitleViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DiscountCardTitleViewModel_ setId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float totalModelHeight, float visibleModelHeight, int visibleHeight, int oldTop, DiscountCardTitleView object) {
        OnModelVisibilityChangedListener<DiscountCardTitleViewModel_, DiscountCardTitleView> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            // The registered listener sees the visibility change before the base class handles it.
            listener.onVisibilityChanged(this, object, totalModelHeight, visibleModelHeight, visibleHeight, oldTop);
        }
        super.onVisibilityChanged(totalModelHeight, visibleModelHeight, visibleHeight, oldTop, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DiscountCardTitleView discountCardTitleView) {
        OnModelVisibilityStateChangedListener<DiscountCardTitleViewModel_, DiscountCardTitleView> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, discountCardTitleView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, discountCardTitleView);
    }

    @Override
    public DiscountCardTitleViewModel_ setTitleRes(int titleRes) {
        // onMutation lets Epoxy reject a title change on a model that is already in a controller.
        onMutation();
        // Storing an int makes StringAttributeData treat the value as a resource id that is looked
        // up at bind time.
        this.title_StringAttributeData.setValue(titleRes);
        return this;
    }

    @Override
    public void unbind(DiscountCardTitleView object) {
        super.unbind(object);
        OnModelUnboundListener<DiscountCardTitleViewModel_, DiscountCardTitleView> listener = this.onUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No field check follows registration, so a model without setTitleRes is still accepted.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof DiscountCardTitleViewModel_)) {
            return false;
        }

        if (!super.equals(object)) {
            return false;
        }

        DiscountCardTitleViewModel_ that = (DiscountCardTitleViewModel_) object;

        // Listeners count only by presence, so a new listener instance alone does not make two
        // models unequal.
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
        // Two titles with the same resource id compare equal through StringAttributeData.
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step is result times 31 plus the field's term. With base hash h and no listeners
        // set, the result is h·31^5 plus the title's hash, wrapping on int overflow.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DiscountCardTitleViewModel_{" +
                "title_StringAttributeData=" + title_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Views are built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans all columns of a grid; for 3 total spans it returns 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        // The base id(CharSequence) call is routed through setId so it returns this model type.
        return setId(key);
    }
}
