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
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Pair;

/**
 * Model for LoyaltyCardView. The message is optional: there is no assigned-flag and c4 checks
 * nothing. cardHorizontalMargin_Pair has no builder method and starts null.
 */
public class LoyaltyCardViewModel_ extends EpoxyModel<LoyaltyCardView> implements GeneratedModel<LoyaltyCardView>, LoyaltyCardViewModelBuilder {
    public Pair cardHorizontalMargin_Pair = null;
    /**
     * loyaltyMessage hands its argument to this object's d, and this class never reassigns the
     * field.
     */
    public StringAttributeData loyaltyMessage_StringAttributeData = new StringAttributeData(null);

    public OnModelBoundListener<LoyaltyCardViewModel_, LoyaltyCardView> boundListener;
    public OnModelUnboundListener<LoyaltyCardViewModel_, LoyaltyCardView> unboundListener;
    public OnModelVisibilityStateChangedListener<LoyaltyCardViewModel_, LoyaltyCardView> visibilityStateListener;
    public OnModelVisibilityChangedListener<LoyaltyCardViewModel_, LoyaltyCardView> visibilityListener;

    @Override
    public void e4(LoyaltyCardView object) {
        super.e4(object);
        // A full bind pushes both values unconditionally. The message is resolved through e with
        // the view's own context.
        object.d(cardHorizontalMargin_Pair);
        object.e(loyaltyMessage_StringAttributeData.e(object.getContext()));
    }

    @Override
    public void f4(LoyaltyCardView object, EpoxyModel previousModel) {
        if(!(previousModel instanceof LoyaltyCardViewModel_)) {
            e4(object);
            return;
        }
        LoyaltyCardViewModel_ that = (LoyaltyCardViewModel_) previousModel;
        super.e4(object);
        // Each field uses null-safe equality, and only a changed value is pushed. Two models with
        // equal message data skip the call to e.
        if(cardHorizontalMargin_Pair != null ? !cardHorizontalMargin_Pair.equals(that.cardHorizontalMargin_Pair) : that.cardHorizontalMargin_Pair != null) {
            object.d(cardHorizontalMargin_Pair);
        }
        if(loyaltyMessage_StringAttributeData != null ? !loyaltyMessage_StringAttributeData.equals(that.loyaltyMessage_StringAttributeData) : that.loyaltyMessage_StringAttributeData != null) {
            object.e(loyaltyMessage_StringAttributeData.e(object.getContext()));
        }
    }

    @Override
    public LoyaltyCardView h4(ViewGroup parent) {
        LoyaltyCardView v = new LoyaltyCardView(parent.getContext());
        // Full width, with the height wrapping the content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void d0(LoyaltyCardView object, int position) {
        if(boundListener != null) {
            boundListener.a(this, object, position);
        }
        F4("The model was changed during the bind call.", position);
    }

    @Override
    public void S3(EpoxyViewHolder holder, LoyaltyCardView object, int position) {
        F4("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoyaltyCardViewModel_ p4(long id) {
        super.p4(id);
        return this;
    }

    @Override
    public LoyaltyCardViewModel_ id(CharSequence key) {
        super.q4(key);
        return this;
    }

    /**
     * Unlike height in SpaceModel_, there is no null check here. v4 is called before the new
     * message is stored.
     */
    @Override
    public LoyaltyCardViewModel_ loyaltyMessage(CharSequence loyaltyMessage) {
        v4();
        loyaltyMessage_StringAttributeData.d(loyaltyMessage);
        return this;
    }

    @Override
    public void y4(float visibilityPercentX, float visibilityPercentY, int left, int top, LoyaltyCardView object) {
        if(visibilityListener != null) {
            visibilityListener.a(this, object, visibilityPercentX, visibilityPercentY, left, top);
        }
        super.y4(visibilityPercentX, visibilityPercentY, left, top, object);
    }

    @Override
    public void z4(int visibilityState, LoyaltyCardView object) {
        if(visibilityStateListener != null) {
            visibilityStateListener.a(this, object, visibilityState);
        }
        super.z4(visibilityState, object);
    }

    @Override
    public void E4(LoyaltyCardView object) {
        super.E4(object);
        if(unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    @Override
    public  void c4(EpoxyController controller) {
        // No attribute is required, so a model with no message passes c4.
        super.c4(controller);
        d4(controller);
    }

    /**
     * Listeners are compared by presence only. Margin and message are compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof LoyaltyCardViewModel_)) return false;
        if(!super.equals(o)) return false;
        LoyaltyCardViewModel_ that = (LoyaltyCardViewModel_) o;
        if((boundListener == null) != (that.boundListener == null)) return false;
        if((unboundListener == null) != (that.unboundListener == null)) return false;
        if((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if(cardHorizontalMargin_Pair != null ? !cardHorizontalMargin_Pair.equals(that.cardHorizontalMargin_Pair) : that.cardHorizontalMargin_Pair != null) return false;
        if(loyaltyMessage_StringAttributeData != null ? !loyaltyMessage_StringAttributeData.equals(that.loyaltyMessage_StringAttributeData) : that.loyaltyMessage_StringAttributeData != null) return false;
        return true;
    }

    /**
     * This must stay in step with equals, field for field.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (cardHorizontalMargin_Pair != null ? cardHorizontalMargin_Pair.hashCode() : 0);
        result = 31 * result + (loyaltyMessage_StringAttributeData != null ? loyaltyMessage_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoyaltyCardViewModel_{" +
            "cardHorizontalMargin_Pair=" + cardHorizontalMargin_Pair +
            ", loyaltyMessage_StringAttributeData=" + loyaltyMessage_StringAttributeData +
            "}" + super.toString();
    }

    /**
     * The view is built in code by h4, so i4 always throws.
     */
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
