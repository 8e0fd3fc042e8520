/*
 * Epoxy model that builds a LoyaltyCardView in code and pushes two values into it.
 * cardHorizontalMargin_Pair goes through d, and the loyalty message, resolved with the view's
 * context, goes through e. A full bind always calls both. A bind against an earlier model of this
 * class calls each only for a value that differs. The message lives in one StringAttributeData
 * object that loyaltyMessage updates in place.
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
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Pair;

/**
 * Model for LoyaltyCardView. The message is optional: there is no assigned-flag and addTo checks
 * nothing. cardHorizontalMargin_Pair has no builder method and starts null.
 */
public class LoyaltyCardViewModel_ extends EpoxyModel<LoyaltyCardView> implements GeneratedModel<LoyaltyCardView>, LoyaltyCardViewModelBuilder {
    /**
     * This is a raw Pair compared with equals, so Pair(1,2) equals another Pair(1,2).
     */
    public Pair cardHorizontalMargin_Pair = null;
    /**
     * It is created with a null default. bind reads it through toString(context), so the text is
     * resolved against the view's context at bind time, not when it is set.
     */
    public StringAttributeData loyaltyMessage_StringAttributeData = new StringAttributeData(null);

    public OnModelBoundListener<LoyaltyCardViewModel_, LoyaltyCardView> boundListener;
    public OnModelUnboundListener<LoyaltyCardViewModel_, LoyaltyCardView> unboundListener;
    public OnModelVisibilityStateChangedListener<LoyaltyCardViewModel_, LoyaltyCardView> visibilityStateListener;
    public OnModelVisibilityChangedListener<LoyaltyCardViewModel_, LoyaltyCardView> visibilityListener;

    @Override
    public void bind(LoyaltyCardView object) {
        super.bind(object);
        // d receives the pair even while it is still null.
        object.d(cardHorizontalMargin_Pair);
        object.e(loyaltyMessage_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(LoyaltyCardView object, EpoxyModel previousModel) {
        // Any other previous model type falls back to the full bind, which calls both d and e.
        if(!(previousModel instanceof LoyaltyCardViewModel_)) {
            bind(object);
            return;
        }
        LoyaltyCardViewModel_ that = (LoyaltyCardViewModel_) previousModel;
        super.bind(object);
        // Example: this model holds Pair(1,2). If the previous one held Pair(1,2), d is skipped.
        // If it held Pair(1,3) or null, d(Pair(1,2)) runs. If both are null, nothing is called.
        if(cardHorizontalMargin_Pair != null ? !cardHorizontalMargin_Pair.equals(that.cardHorizontalMargin_Pair) : that.cardHorizontalMargin_Pair != null) {
            object.d(cardHorizontalMargin_Pair);
        }
        // The two StringAttributeData objects are compared with equals. When they are equal, e is
        // not called.
        if(loyaltyMessage_StringAttributeData != null ? !loyaltyMessage_StringAttributeData.equals(that.loyaltyMessage_StringAttributeData) : that.loyaltyMessage_StringAttributeData != null) {
            object.e(loyaltyMessage_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public LoyaltyCardView buildView(ViewGroup parent) {
        LoyaltyCardView v = new LoyaltyCardView(parent.getContext());
        // The width is MATCH_PARENT and the height is WRAP_CONTENT.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(LoyaltyCardView object, int position) {
        // The bound listener runs before the check, so a change it makes to the model is caught
        // too.
        if(boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LoyaltyCardView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoyaltyCardViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoyaltyCardViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Unlike height in SpaceModel_, there is no null check here. onMutation is called before the new
     * message is stored.
     */
    @Override
    public LoyaltyCardViewModel_ loyaltyMessage(CharSequence loyaltyMessage) {
        onMutation();
        // setValue writes into the existing StringAttributeData rather than replacing the field,
        // so equals, hashCode and bind see the new message through the same object.
        loyaltyMessage_StringAttributeData.setValue(loyaltyMessage);
        return this;
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentX, float visibilityPercentY, int left, int top, LoyaltyCardView object) {
        if(visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, visibilityPercentX, visibilityPercentY, left, top);
        }
        super.onVisibilityChanged(visibilityPercentX, visibilityPercentY, left, top, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoyaltyCardView object) {
        if(visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(LoyaltyCardView object) {
        // The base unbind runs first, then the unbound listener, if one is present.
        super.unbind(object);
        if(unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public  void addTo(EpoxyController controller) {
        // No attribute is required, so a model with no message passes addTo.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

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
        // Both attributes take part in equality, so models with the same message but different
        // pairs are not equal.
        if(cardHorizontalMargin_Pair != null ? !cardHorizontalMargin_Pair.equals(that.cardHorizontalMargin_Pair) : that.cardHorizontalMargin_Pair != null) return false;
        if(loyaltyMessage_StringAttributeData != null ? !loyaltyMessage_StringAttributeData.equals(that.loyaltyMessage_StringAttributeData) : that.loyaltyMessage_StringAttributeData != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // Each listener adds 1 or 0 for presence. The pair and the message add their own hashCode,
        // or 0 when null.
        result = 31 * result + (cardHorizontalMargin_Pair != null ? cardHorizontalMargin_Pair.hashCode() : 0);
        result = 31 * result + (loyaltyMessage_StringAttributeData != null ? loyaltyMessage_StringAttributeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // toString prints both attributes and then appends the base class's toString.
        return "LoyaltyCardViewModel_{" +
            "cardHorizontalMargin_Pair=" + cardHorizontalMargin_Pair +
            ", loyaltyMessage_StringAttributeData=" + loyaltyMessage_StringAttributeData +
            "}" + super.toString();
    }

    /**
     * The view is built in code by buildView, so getDefaultLayout always throws.
     */
    @Override
    public int getDefaultLayout() {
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
