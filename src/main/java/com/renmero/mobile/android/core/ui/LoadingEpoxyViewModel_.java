/*
 * Epoxy model that builds a LoadingEpoxyView in code and binds an optional margin to it. Bit 0 of
 * assignedFlags decides the path: when set, a full bind calls b with margin_Integer, and when
 * clear, it calls a. A bind against an earlier model of this class calls a or b only when the flag
 * or the value differs. equals and hashCode cover margin_Integer and, for each of the four
 * listeners, only whether it is present. The pre-bind and post-bind hooks check that the model was
 * not changed between being added and being bound.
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

/**
 * The model is also its own builder: id and spanSizeOverride return this, so calls can be chained.
 */
public class LoadingEpoxyViewModel_ extends EpoxyModel<LoadingEpoxyView> implements GeneratedModel<LoadingEpoxyView>, LoadingEpoxyViewModelBuilder {
    /**
     * Bit 0 marks margin_Integer as assigned. While the bit is clear, bind ignores margin_Integer
     * even if it holds a value.
     */
    public final BitSet assignedFlags = new BitSet(1);
    /**
     * If bit 0 is set while this is still null, the null is passed to b as it is.
     */
    public Integer margin_Integer = null;

    /**
     * Each listener is a public field that is null when absent, and each hook calls its listener
     * only when it is non-null.
     */
    public OnModelBoundListener<LoadingEpoxyViewModel_, LoadingEpoxyView> boundListener;
    public OnModelUnboundListener<LoadingEpoxyViewModel_, LoadingEpoxyView> unboundListener;
    public OnModelVisibilityStateChangedListener<LoadingEpoxyViewModel_, LoadingEpoxyView> visibilityStateListener;
    public OnModelVisibilityChangedListener<LoadingEpoxyViewModel_, LoadingEpoxyView> visibilityListener;

    @Override
    public void bind(LoadingEpoxyView object) {
        super.bind(object);
        // A full bind always calls exactly one of b or a, depending only on bit 0.
        if(assignedFlags.get(0)) {
            object.b(margin_Integer);
        } else {
            object.a();
        }
    }

    @Override
    public void bind(LoadingEpoxyView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so the full bind path
        // runs.
        if(!(previousModel instanceof LoadingEpoxyViewModel_)) {
            bind(object);
            return;
        }
        LoadingEpoxyViewModel_ that = (LoadingEpoxyViewModel_) previousModel;
        super.bind(object);
        if(assignedFlags.get(0)) {
            // Example: this model has bit 0 set and margin 8. If the previous model also had bit 0
            // set and margin 8, b is skipped. If the previous margin was 16, or the previous bit
            // was clear, b(8) runs.
            if(!that.assignedFlags.get(0) || (margin_Integer != null ? !margin_Integer.equals(that.margin_Integer) : that.margin_Integer != null)) {
                object.b(margin_Integer);
            }
        } else if(that.assignedFlags.get(0)) {
            object.a();
        }
    }

    @Override
    public LoadingEpoxyView buildView(ViewGroup parent) {
        LoadingEpoxyView v = new LoadingEpoxyView(parent.getContext());
        // Both dimensions are MATCH_PARENT, so the view fills its parent in both directions,
        // unlike the WRAP_CONTENT height of the other models here.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void handlePostBind(LoadingEpoxyView object, int position) {
        // The bound listener runs before the check, so a change it makes to the model is caught
        // along with any change made during bind.
        if(boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LoadingEpoxyView object, int position) {
        // This runs before the bind, so a change made between being added and being bound is
        // reported with its own message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoadingEpoxyViewModel_ id(long id) {
        // The covariant return type keeps chained calls typed as LoadingEpoxyViewModel_.
        super.id(id);
        return this;
    }

    @Override
    public LoadingEpoxyViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The view is built in code by buildView, so there is no layout resource and getDefaultLayout always throws.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument unchanged, so 3 gives 3 whatever the other two arguments are.
        return width;
    }

    @Override
    public int getViewType() {
        // Returns 0 rather than a layout id, because getDefaultLayout has no layout to give.
        return 0;
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentX, float visibilityPercentY, int left, int top, LoadingEpoxyView object) {
        // The listener sees the values before super.onVisibilityChanged runs.
        if(visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, visibilityPercentX, visibilityPercentY, left, top);
        }
        super.onVisibilityChanged(visibilityPercentX, visibilityPercentY, left, top, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoadingEpoxyView object) {
        if(visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LoadingEpoxyViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(LoadingEpoxyView object) {
        // super.unbind runs before the unbound listener.
        super.unbind(object);
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public  void addTo(EpoxyController controller) {
        // No attribute check follows these two calls, so a model with bit 0 clear is accepted.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof LoadingEpoxyViewModel_)) return false;
        if(!super.equals(o)) return false;
        LoadingEpoxyViewModel_ that = (LoadingEpoxyViewModel_) o;
        // Listeners compare by presence only, so two models with different non-null bound
        // listeners are still equal.
        if((boundListener == null) != (that.boundListener == null)) return false;
        if((unboundListener == null) != (that.unboundListener == null)) return false;
        if((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if(margin_Integer != null ? !margin_Integer.equals(that.margin_Integer) : that.margin_Integer != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with no listeners and margin 8, result becomes 31^5 * super.hashCode() + 8 in
        // wrapping int arithmetic.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (margin_Integer != null ? margin_Integer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // margin_Integer is printed even when bit 0 is clear and bind would ignore it.
        return "LoadingEpoxyViewModel_{" +
            "margin_Integer=" + margin_Integer +
            "}" + super.toString();
    }

}
