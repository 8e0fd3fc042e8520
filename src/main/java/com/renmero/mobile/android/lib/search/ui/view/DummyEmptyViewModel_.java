/*
 * Supplies a list item that binds no data to an Epoxy controller; the model holds only an id, an
 * optional span-size override and four lifecycle listeners. buildView creates the view from the
 * parent's context and requires the view to have set its own layout params. Both bind methods only
 * run the base bind, so nothing is written to the view, though handlePreBind and handlePostBind
 * still check that the model was not changed after addTo recorded it. equals and hashCode compare
 * the base state and whether each listener is set.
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

public class DummyEmptyViewModel_ extends EpoxyModel<DummyEmptyView> implements GeneratedModel<DummyEmptyView>, DummyEmptyViewModelBuilder {
    /**
     * Listeners are public fields with no setters here; only whether each is null counts toward
     * equality.
     */
    public OnModelBoundListener<DummyEmptyViewModel_, DummyEmptyView> boundListener;
    public OnModelUnboundListener<DummyEmptyViewModel_, DummyEmptyView> unboundListener;
    public OnModelVisibilityStateChangedListener<DummyEmptyViewModel_, DummyEmptyView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<DummyEmptyViewModel_, DummyEmptyView> visibilityChangedListener;

    @Override
    public void bind(DummyEmptyView dummyEmptyView) {
        super.bind(dummyEmptyView);
    }

    /**
     * Nothing to diff: whatever the previous model was, the view only gets the base bind.
     */
    @Override
    public void bind(DummyEmptyView dummyEmptyView, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof DummyEmptyViewModel_)) {
            bind(dummyEmptyView);
            return;
        }
        DummyEmptyViewModel_ that = (DummyEmptyViewModel_) epoxyModel;
        super.bind(dummyEmptyView);
    }

    /**
     * No layout params are supplied here; the new view must set its own, or this throws
     * NullPointerException and no view is returned.
     */
    @Override
    public DummyEmptyView buildView(ViewGroup parent) {
        DummyEmptyView dummyEmptyView = new DummyEmptyView(parent.getContext());
        if (dummyEmptyView.getLayoutParams() != null) {
            return dummyEmptyView;
        }
        throw new NullPointerException("Layout params is required to be set for Size.MANUAL");
    }

    /**
     * The bound listener runs before the check, so a listener that alters a hashed field can
     * trigger the during-bind exception.
     */
    @Override
    public void handlePostBind(DummyEmptyView dummyEmptyView, int i) {
        if (boundListener != null) {
            boundListener.onModelBound(this, dummyEmptyView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DummyEmptyView dummyEmptyView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public DummyEmptyViewModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public DummyEmptyViewModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument, the total span count, so the item takes a full grid row, e.g. 2
     * in a 2-span grid.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Zero instead of a layout id, as there is none.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void unbind(DummyEmptyView dummyEmptyView) {
        super.unbind(dummyEmptyView);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, dummyEmptyView);
        }
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, DummyEmptyView dummyEmptyView) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, dummyEmptyView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, dummyEmptyView);
    }

    @Override
    public void onVisibilityStateChanged(int i, DummyEmptyView dummyEmptyView) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, dummyEmptyView, i);
        }
        super.onVisibilityStateChanged(i, dummyEmptyView);
    }

    /**
     * super.addTo adds the model; addWithDebugValidation records its hash for the pre- and
     * post-bind checks to compare against.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Delegates to the base class, which keeps the callback, then returns this typed as this class
     * for chaining.
     */
    @Override
    public DummyEmptyViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * With no data fields, two models that differ only in which set listeners they hold are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DummyEmptyViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DummyEmptyViewModel_ that = (DummyEmptyViewModel_) o;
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
        return true;
    }

    /**
     * With base hash h and no listener set, the result is h*31^4; setting only
     * visibilityChangedListener makes it h*31^4+1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result * 31) + (boundListener != null ? 1 : 0);
        result = (31 * result) + (unboundListener != null ? 1 : 0);
        result = (31 * result) + (visibilityStateChangedListener != null ? 1 : 0);
        return (31 * result) + (visibilityChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DummyEmptyViewModel_{}" + super.toString();
    }
}
