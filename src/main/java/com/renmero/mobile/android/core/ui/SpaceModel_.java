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
 * Model for Space. Height is required: height rejects null, and c4 throws if height was never
 * called.
 */
public class SpaceModel_ extends EpoxyModel<Space> implements GeneratedModel<Space>, SpaceModelBuilder {
    /**
     * Bit 0 is set only by height, after its null check, so a set bit means height_Pair is
     * non-null.
     */
    public final BitSet assignedFlags = new BitSet(1);
    public Pair height_Pair;

    public OnModelBoundListener<SpaceModel_, Space> boundListener;
    public OnModelUnboundListener<SpaceModel_, Space> unboundListener;
    public OnModelVisibilityStateChangedListener<SpaceModel_, Space> visibilityStateListener;
    public OnModelVisibilityChangedListener<SpaceModel_, Space> visibilityListener;

    @Override
    public void e4(Space object) {
        super.e4(object);
        // A full bind always passes height_Pair to a.
        object.a(height_Pair);
    }

    @Override
    public void f4(Space object, EpoxyModel previousModel) {
        if(!(previousModel instanceof SpaceModel_)) {
            e4(object);
            return;
        }
        SpaceModel_ that = (SpaceModel_) previousModel;
        super.e4(object);
        // Pairs compare component by component. The call to a happens only when the height
        // actually differs from the previous model's.
        if(height_Pair != null ? !height_Pair.equals(that.height_Pair) : that.height_Pair != null) {
            object.a(height_Pair);
        }
    }

    @Override
    public Space h4(ViewGroup parent) {
        // Full width, with the height wrapping the content.
        Space v = new Space(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void d0(Space object, int position) {
        if(boundListener != null) {
            boundListener.a(this, object, position);
        }
        F4("The model was changed during the bind call.", position);
    }

    @Override
    public void S3(EpoxyViewHolder holder, Space object, int position) {
        F4("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SpaceModel_ height(Pair height) {
        // The check comes before any state change, so a rejected call leaves the flag and the
        // field untouched.
        if(height == null) {
            throw new IllegalArgumentException("height cannot be null");
        }
        // The flag is set, then v4 runs, then the value is stored.
        assignedFlags.set(0);
        v4();
        height_Pair = height;
        return this;
    }

    @Override
    public SpaceModel_ p4(long id) {
        super.p4(id);
        return this;
    }

    @Override
    public SpaceModel_ id(CharSequence key) {
        super.q4(key);
        return this;
    }

    @Override
    public void y4(float visibilityPercentX, float visibilityPercentY, int left, int top, Space object) {
        if(visibilityListener != null) {
            visibilityListener.a(this, object, visibilityPercentX, visibilityPercentY, left, top);
        }
        super.y4(visibilityPercentX, visibilityPercentY, left, top, object);
    }

    @Override
    public void z4(int visibilityState, Space object) {
        if(visibilityStateListener != null) {
            visibilityStateListener.a(this, object, visibilityState);
        }
        super.z4(visibilityState, object);
    }

    @Override
    public void E4(Space object) {
        super.E4(object);
        if(unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    @Override
    public  void c4(EpoxyController controller) {
        // super.c4 and d4 run before the required-height check, so they still run for a model that
        // then throws.
        super.c4(controller);
        d4(controller);
        if(!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for height");
        }
    }

    /**
     * Listeners are compared by presence only, and the height by value.
     */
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
        if(height_Pair != null ? !height_Pair.equals(that.height_Pair) : that.height_Pair != null) return false;
        return true;
    }

    /**
     * This must stay in step with equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (height_Pair != null ? height_Pair.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SpaceModel_{" +
            "height_Pair=" + height_Pair +
            "}" + super.toString();
    }

    @Override
    public int i4() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int l4(int width, int height, int position) {
        // Returns the width argument unchanged.
        return width;
    }

    @Override
    public int m4() {
        return 0;
    }

    @Override
    public EpoxyModel q4(CharSequence key) {
        return id(key);
    }
}
