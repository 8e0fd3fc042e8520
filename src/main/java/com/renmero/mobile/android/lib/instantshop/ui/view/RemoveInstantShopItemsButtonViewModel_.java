/*
 * Epoxy model for the remove-items button view, which it builds in code. The controller adds it
 * through addTo() with debug validation. Epoxy then calls handlePreBind, bind, and handlePostBind.
 * When the model is recycled it calls unbind, which clears the click callback. Setters call
 * onMutation() so later changes can be caught. equals and hashCode look only at whether each
 * listener is set, not which listener it is.
 */
package com.renmero.mobile.android.lib.instantshop.ui.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public class RemoveInstantShopItemsButtonViewModel_ extends EpoxyModel<RemoveInstantShopItemsButtonView> implements RemoveInstantShopItemsButtonViewModelBuilder, GeneratedModel<RemoveInstantShopItemsButtonView> {
    public OnModelBoundListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> boundListener;
    public OnModelUnboundListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> unboundListener;
    public OnModelVisibilityStateChangedListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> visibilityChangedListener;

    /**
     * Null until onClickListener() is called. It is pushed to the view on bind and cleared on
     * unbind.
     */
    public Function0 clickListener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(RemoveInstantShopItemsButtonView view) {
        super.bind(view);
        view.setClickListener(this.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(RemoveInstantShopItemsButtonView view, EpoxyModel<?> epoxyModel) {
        // When the previous model is of another type, no field-by-field diff is possible, so a
        // full bind is done.
        if (!(epoxyModel instanceof RemoveInstantShopItemsButtonViewModel_)) {
            bind(view);
            return;
        }
        RemoveInstantShopItemsButtonViewModel_ removeInstantShopItemsButtonViewModel_ = (RemoveInstantShopItemsButtonViewModel_) epoxyModel;
        super.bind(view);
        // Compares only whether each listener is null. Swapping one non-null lambda for another
        // does not call setClickListener here.
        if ((this.clickListener == null) != (removeInstantShopItemsButtonViewModel_.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
    }

    @Override
    public RemoveInstantShopItemsButtonView buildView(ViewGroup viewGroup) {
        RemoveInstantShopItemsButtonView removeInstantShopItemsButtonView = new RemoveInstantShopItemsButtonView(viewGroup.getContext());
        // Full width and content height.
        removeInstantShopItemsButtonView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return removeInstantShopItemsButtonView;
    }

    @Override
    public int getViewType() {
        // Returns the same constant for every instance of this model.
        return 0;
    }

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Epoxy passes the total span count first, so returning it makes the button span the whole
        // row. For example, in a 3-span grid the result is 3.
        return i;
    }

    @Override
    public void handlePostBind(RemoveInstantShopItemsButtonView removeInstantShopItemsButtonView, int i) {
        OnModelBoundListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, removeInstantShopItemsButtonView, i);
        }
        // Runs after the bound listener, so a listener that mutates the model is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, RemoveInstantShopItemsButtonView removeInstantShopItemsButtonView, int i) {
        // Catches changes made to the model after it was added to the controller but before
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public RemoveInstantShopItemsButtonViewModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.renmero.mobile.android.lib.instantshop.ui.view.RemoveInstantShopItemsButtonViewModelBuilder
    public RemoveInstantShopItemsButtonViewModel_ text(CharSequence charSequence) {
        // This calls the superclass id, not this class's override. That override calls text(), so
        // going through it would recurse until the stack overflows.
        super.id(charSequence);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // The view is built in code by buildView, so this model has no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public RemoveInstantShopItemsButtonViewModel_ onClickListener(Function0 function0) {
        // Called before the field changes so Epoxy's validation can flag changes made after the
        // model was added.
        onMutation();
        this.clickListener = function0;
        return this;
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, RemoveInstantShopItemsButtonView removeInstantShopItemsButtonView) {
        OnModelVisibilityChangedListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> onModelVisibilityChangedListener = this.visibilityChangedListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, removeInstantShopItemsButtonView, f, f2, i, i2);
        }
        // The registered listener sees the event before the superclass handling.
        super.onVisibilityChanged(f, f2, i, i2, removeInstantShopItemsButtonView);
    }

    @Override
    public void onVisibilityStateChanged(int i, RemoveInstantShopItemsButtonView removeInstantShopItemsButtonView) {
        OnModelVisibilityStateChangedListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> onModelVisibilityStateChangedListener = this.visibilityStateChangedListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, removeInstantShopItemsButtonView, i);
        }
        super.onVisibilityStateChanged(i, removeInstantShopItemsButtonView);
    }

    @Override
    public void unbind(RemoveInstantShopItemsButtonView removeInstantShopItemsButtonView) {
        // After the superclass unbind and the unbound listener, the click callback is cleared so a
        // recycled view keeps no old callback.
        super.unbind(removeInstantShopItemsButtonView);
        OnModelUnboundListener<RemoveInstantShopItemsButtonViewModel_, RemoveInstantShopItemsButtonView> onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, removeInstantShopItemsButtonView);
        }
        removeInstantShopItemsButtonView.setClickListener(null);
    }

    @Override
    public RemoveInstantShopItemsButtonViewModel_ id(CharSequence charSequence) {
        return text(charSequence);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Adds the model again with Epoxy's debug checks, which compare its state at add time with
        // its state at bind time.
        addWithDebugValidation(epoxyController);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoveInstantShopItemsButtonViewModel_)) {
            return false;
        }
        // The superclass comparison covers the id and the fields that EpoxyModel keeps.
        if (!super.equals(obj)) {
            return false;
        }
        RemoveInstantShopItemsButtonViewModel_ removeInstantShopItemsButtonViewModel_ = (RemoveInstantShopItemsButtonViewModel_) obj;
        // Each listener counts only by whether it is null. Two models with different non-null
        // listeners of the same kinds are equal, so a diff can treat them as unchanged.
        if ((this.boundListener == null) != (removeInstantShopItemsButtonViewModel_.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (removeInstantShopItemsButtonViewModel_.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (removeInstantShopItemsButtonViewModel_.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (removeInstantShopItemsButtonViewModel_.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.clickListener == null) == (removeInstantShopItemsButtonViewModel_.clickListener == null)) {
            return true;
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Folds in each set-or-unset listener flag with a factor of 31, in the same order as
        // equals. For example, with only clickListener set and super hash h, the result is h*31^5
        // + 1, which is h*28629151 + 1 with int overflow wrapping.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // Adds no fields of its own, so the braces stay empty and the superclass string follows.
        return "RemoveInstantShopItemsButtonViewModel_{}" + super.toString();
    }
}
