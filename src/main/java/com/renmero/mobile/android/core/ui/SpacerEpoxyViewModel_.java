/*
 * Describes an Epoxy list item that shows a SpacerEpoxyView built in code and carries one optional
 * Integer margin plus four optional lifecycle listeners. Epoxy creates the view with buildView and
 * then calls handlePreBind, bind and handlePostBind. On a rebind, the two-argument bind compares
 * against the previously bound model and touches the view only where the margin differs. The
 * marginSet bit decides whether bind applies the margin or resets it. equals and hashCode feed
 * Epoxy's diffing, so the fields they read must not change once the model is added to a
 * controller.
 */
package com.renmero.mobile.android.core.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class SpacerEpoxyViewModel_ extends EpoxyModel<SpacerEpoxyView>
        implements GeneratedModel<SpacerEpoxyView>, SpacerEpoxyViewModelBuilder {
    public OnModelBoundListener<SpacerEpoxyViewModel_, SpacerEpoxyView> boundListener;

    public OnModelUnboundListener<SpacerEpoxyViewModel_, SpacerEpoxyView> unboundListener;

    public OnModelVisibilityStateChangedListener<SpacerEpoxyViewModel_, SpacerEpoxyView> visibilityStateChangedListener;

    public OnModelVisibilityChangedListener<SpacerEpoxyViewModel_, SpacerEpoxyView> visibilityChangedListener;

    /**
     * Bit 0 alone decides, in both bind methods, whether margin is applied with setMargin or
     * cleared with resetMargin; whether margin is null plays no part in that choice.
     */
    public final BitSet marginSet = new BitSet(1);

    /**
     * Compared by value, not identity, in equals and hashCode, so two models holding equal
     * Integers count as the same.
     */
    public Integer margin = null;

    @Override
    public void bind(SpacerEpoxyView object) {
        super.bind(object);
        // A recycled view may still carry a margin from an earlier bind, so the unset case resets
        // it explicitly rather than leaving the view as it is.
        if (marginSet.get(0)) {
            object.setMargin(margin);
        } else {
            object.resetMargin();
        }
    }

    @Override
    public void bind(SpacerEpoxyView object, EpoxyModel m) {
        // Diffing only works against another model of this class, so any other previous model
        // falls back to the full bind.
        if (!(m instanceof SpacerEpoxyViewModel_)) {
            bind(object);
            return;
        }
        SpacerEpoxyViewModel_ that = (SpacerEpoxyViewModel_) m;
        super.bind(object);
        if (marginSet.get(0)) {
            // Calls setMargin only when the previous model had no margin or a different one:
            // previous 8 and this 8 makes no call, while previous 8 and this 16 calls
            // setMargin(16).
            if (!that.marginSet.get(0) || !(margin != null ? margin.equals(that.margin) : that.margin == null)) {
                object.setMargin(margin);
            }
        } else if (that.marginSet.get(0)) {
            object.resetMargin();
        }
    }

    @Override
    public SpacerEpoxyView buildView(ViewGroup parent) {
        SpacerEpoxyView v = new SpacerEpoxyView(parent.getContext());
        // Width and height are set here, full parent width and content height, because no layout
        // resource supplies layout params for this view.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(SpacerEpoxyView object, int position) {
        OnModelBoundListener<SpacerEpoxyViewModel_, SpacerEpoxyView> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that changes the model during binding is
        // caught by this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SpacerEpoxyView object, int position) {
        // Catches changes made after the model was added to the controller but before binding,
        // which would make its recorded state stale.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SpacerEpoxyViewModel_ id(long id) {
        // Overridden only to return this class, so id calls can be chained with the other builder
        // calls.
        super.id(id);
        return this;
    }

    @Override
    public SpacerEpoxyViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom, SpacerEpoxyView object) {
        // The visibility listener is called before super.onVisibilityChanged.
        OnModelVisibilityChangedListener<SpacerEpoxyViewModel_, SpacerEpoxyView> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpacerEpoxyView object) {
        OnModelVisibilityStateChangedListener<SpacerEpoxyViewModel_, SpacerEpoxyView> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SpacerEpoxyViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SpacerEpoxyView object) {
        // Unbind happens through super.unbind before the unbound listener is told.
        super.unbind(object);
        OnModelUnboundListener<SpacerEpoxyViewModel_, SpacerEpoxyView> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpacerEpoxyViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpacerEpoxyViewModel_ that = (SpacerEpoxyViewModel_) o;
        // Listeners are compared only by whether they are present. Replacing one listener with a
        // new instance therefore neither makes the models differ nor triggers a rebind.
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
        if (margin != null ? !margin.equals(that.margin) : that.margin != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 for presence, matching how equals treats them, so equal models
        // always hash alike.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (margin != null ? margin.hashCode() : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        // This always throws, because the view comes from buildView and not from a layout resource.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // The base view type is taken from the layout, and getDefaultLayout throws here, so this
        // override returns 0 instead.
        return 0;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument unchanged; in Epoxy's getSpanSize that is the total span
        // count, so the spacer fills a whole grid row.
        return width;
    }


    @Override
    public String toString() {
        // Prints only margin, not the listeners or marginSet, followed by the base model's own
        // description.
        return "SpacerEpoxyViewModel_{" +
                "margin_Integer=" + margin +
                "}" + super.toString();
    }
}
