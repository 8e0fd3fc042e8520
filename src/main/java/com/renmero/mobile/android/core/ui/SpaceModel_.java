/*
 * Epoxy model that builds a Space in code and passes height_Pair to the view's height method. The
 * height setter rejects null and sets bit 0 of assignedFlags, and addTo throws when that bit is
 * clear, so height must be called before the model is added. A bind against an earlier model of
 * this class passes the height only when it differs.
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

import kotlin.Pair;

/**
 * Model for Space. Height is required: height rejects null, and addTo throws if height was never
 * called.
 */
public class SpaceModel_ extends EpoxyModel<Space> implements GeneratedModel<Space>, SpaceModelBuilder {
    /**
     * Bit 0 means height was called with a non-null value. Nothing in this class ever clears it.
     */
    public final BitSet assignedFlags = new BitSet(1);
    /**
     * There is no initializer, so this stays null until height is called.
     */
    public Pair height_Pair;

    public OnModelBoundListener<SpaceModel_, Space> boundListener;
    public OnModelUnboundListener<SpaceModel_, Space> unboundListener;
    public OnModelVisibilityStateChangedListener<SpaceModel_, Space> visibilityStateListener;
    public OnModelVisibilityChangedListener<SpaceModel_, Space> visibilityListener;

    @Override
    public void bind(Space object) {
        super.bind(object);
        // A full bind always passes height_Pair to height.
        object.height(height_Pair);
    }

    @Override
    public void bind(Space object, EpoxyModel previousModel) {
        if(!(previousModel instanceof SpaceModel_)) {
            bind(object);
            return;
        }
        SpaceModel_ that = (SpaceModel_) previousModel;
        super.bind(object);
        // Pairs compare component by component. The call to height happens only when the height
        // actually differs from the previous model's.
        if(height_Pair != null ? !height_Pair.equals(that.height_Pair) : that.height_Pair != null) {
            object.height(height_Pair);
        }
    }

    @Override
    public Space buildView(ViewGroup parent) {
        Space v = new Space(parent.getContext());
        // The width is MATCH_PARENT and the height is WRAP_CONTENT.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(Space object, int position) {
        // The bound listener runs before the check, so a change it makes to the model is caught
        // along with any change made during bind.
        if(boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Space object, int position) {
        // This runs before the bind, so a change made after addTo is reported with its own
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SpaceModel_ height(Pair height) {
        // Null is rejected before anything changes: the flag, the value and onMutation are
        // untouched, so a failed call leaves the model as it was.
        if(height == null) {
            throw new IllegalArgumentException("height cannot be null");
        }
        // The flag is set, then onMutation runs, then the value is stored.
        assignedFlags.set(0);
        onMutation();
        height_Pair = height;
        // Returns this so chained builder calls can continue.
        return this;
    }

    @Override
    public SpaceModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentX, float visibilityPercentY, int left, int top, Space object) {
        if(visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, visibilityPercentX, visibilityPercentY, left, top);
        }
        super.onVisibilityChanged(visibilityPercentX, visibilityPercentY, left, top, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Space object) {
        if(visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(Space object) {
        super.unbind(object);
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public  void addTo(EpoxyController controller) {
        // super.addTo and addWithDebugValidation run before the required-height check, so they still run for a model that
        // then throws.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Example: a model given only an id throws here. Calling height(Pair(1,2)) first sets bit
        // 0, and then addTo passes.
        if(!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for height");
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof SpaceModel_)) return false;
        if(!super.equals(o)) return false;
        SpaceModel_ that = (SpaceModel_) o;
        if((boundListener == null) != (that.boundListener == null)) return false;
        if((unboundListener == null) != (that.unboundListener == null)) return false;
        if((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if((visibilityListener == null) != (that.visibilityListener == null)) return false;
        // Two models with equal height pairs and the same listener presence are equal even if
        // their listener objects differ.
        if(height_Pair != null ? !height_Pair.equals(that.height_Pair) : that.height_Pair != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // Pair's hashCode combines the hashes of its two components, so equal pairs add equal
        // amounts.
        result = 31 * result + (height_Pair != null ? height_Pair.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // toString prints height_Pair, which is null before height is called, and then appends the
        // base class's toString.
        return "SpaceModel_{" +
            "height_Pair=" + height_Pair +
            "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout resource because buildView creates the Space in code, so this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument unchanged, so 3 gives 3.
        return width;
    }

    @Override
    public int getViewType() {
        // Returns 0 rather than a layout id, because there is no layout.
        return 0;
    }

}
