/*
 * Binds one corrected-search text row into an Epoxy-managed list, building its view in code. addTo
 * adds the model and records its state; handlePreBind and handlePostBind then check that it was
 * not changed after adding or during binding. bind writes the resolved correctedText to the view's
 * title, and the two-argument bind rewrites it only when the text differs from the model the view
 * showed before. equals and hashCode cover correctedText and whether each listener is set.
 */
package com.renmero.mobile.android.lib.search.ui.view;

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

public class CorrectedSearchViewModel_ extends EpoxyModel<CorrectedSearchView> implements GeneratedModel<CorrectedSearchView>, CorrectedSearchViewModelBuilder {
    /**
     * equals and hashCode look only at whether each listener is null, so swapping one set listener
     * for another leaves the model equal.
     */
    public OnModelBoundListener<CorrectedSearchViewModel_, CorrectedSearchView> boundListener;
    public OnModelUnboundListener<CorrectedSearchViewModel_, CorrectedSearchView> unboundListener;
    public OnModelVisibilityStateChangedListener<CorrectedSearchViewModel_, CorrectedSearchView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<CorrectedSearchViewModel_, CorrectedSearchView> visibilityChangedListener;
    /**
     * Has no initializer, so it stays null until assigned directly; both bind methods call
     * toString on it, so it must hold a value before the model is bound.
     */
    public StringAttributeData correctedText;

    /**
     * Full bind, also used when the previous model is another type; the text is resolved with the
     * view's context, which StringAttributeData needs for string resources.
     */
    @Override
    public void bind(CorrectedSearchView correctedSearchView) {
        super.bind(correctedSearchView);
        correctedSearchView.setTitle(correctedText.toString(correctedSearchView.getContext()));
    }

    @Override
    public void bind(CorrectedSearchView correctedSearchView, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof CorrectedSearchViewModel_)) {
            bind(correctedSearchView);
            return;
        }
        CorrectedSearchViewModel_ that = (CorrectedSearchViewModel_) epoxyModel;
        super.bind(correctedSearchView);
        // Only a changed text is pushed: an old "cat" and a new "cat" are equal and skip setTitle,
        // while a new "cats" resets the title.
        if ((correctedText != null) ? !correctedText.equals(that.correctedText) : that.correctedText != null) {
            correctedSearchView.setTitle(correctedText.toString(correctedSearchView.getContext()));
        }
    }

    @Override
    public CorrectedSearchView buildView(ViewGroup parent) {
        CorrectedSearchView correctedSearchView = new CorrectedSearchView(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list and sizes to its
        // text.
        correctedSearchView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return correctedSearchView;
    }

    /**
     * The bound listener runs before the check, so a listener that changes a field counted in
     * hashCode can trigger the during-bind exception.
     */
    @Override
    public void handlePostBind(CorrectedSearchView correctedSearchView, int i) {
        if (boundListener != null) {
            boundListener.onModelBound(this, correctedSearchView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Runs before bind and compares current state with what addTo recorded, so a change made after
     * adding is caught before the view shows it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CorrectedSearchView correctedSearchView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public CorrectedSearchViewModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public CorrectedSearchViewModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument, the total span count, so the row takes a full grid row; in a
     * 3-span grid it returns 3.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Returns 0 instead of a layout id, since getDefaultLayout has none to give.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void unbind(CorrectedSearchView correctedSearchView) {
        super.unbind(correctedSearchView);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, correctedSearchView);
        }
    }

    /**
     * The listener sees the visibility values before the base class handles them;
     * onVisibilityStateChanged uses the same order.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, CorrectedSearchView correctedSearchView) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, correctedSearchView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, correctedSearchView);
    }

    @Override
    public void onVisibilityStateChanged(int i, CorrectedSearchView correctedSearchView) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, correctedSearchView, i);
        }
        super.onVisibilityStateChanged(i, correctedSearchView);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CorrectedSearchViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CorrectedSearchViewModel_ that = (CorrectedSearchViewModel_) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((correctedText != null) ? !correctedText.equals(that.correctedText) : that.correctedText != null) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies by 31 and adds 1 or 0 for a listener being set, then the text's hash;
     * with base hash h, only boundListener set and text hash t, the result is (h*31+1)*31^4+t,
     * wrapping silently on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result * 31) + (boundListener != null ? 1 : 0);
        result = (31 * result) + (unboundListener != null ? 1 : 0);
        result = (31 * result) + (visibilityStateChangedListener != null ? 1 : 0);
        result = (31 * result) + (visibilityChangedListener != null ? 1 : 0);
        result = (31 * result) + (correctedText != null ? correctedText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CorrectedSearchViewModel_{correctedText_StringAttributeData=" + correctedText + "}" + super.toString();
    }
}
