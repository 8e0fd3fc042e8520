/*
 * Epoxy model that creates a HomeLegalFooterEpoxyView in code at full width and gives it a header
 * text, two HTML strings and a redirectUrlCallback function. Each setter calls onMutation, stores
 * its value and returns this for chaining. redirectUrlCallback also sets bit 0 of assignedFields,
 * which addTo requires. At bind time the view gets every value, or, when the previous model is of
 * this class, only those that differ. equals and hashCode cover the fields bind compares, and
 * optional listeners are told about bind, unbind and visibility events.
 */
package com.renmero.mobile.android.feature.home.ui.epoxy;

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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementing the builder interface lets the setters below return this concrete type for
 * chaining.
 */
public class HomeLegalFooterEpoxyViewModel_ extends EpoxyModel<HomeLegalFooterEpoxyView> implements GeneratedModel<HomeLegalFooterEpoxyView>, HomeLegalFooterEpoxyViewModelBuilder {
    /**
     * Optional listeners, null unless assigned; equals and hashCode count only whether each one is
     * null, never which instance it is.
     */
    public OnModelBoundListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    // Bit 0 records whether the required redirectUrlCallback has been set.
    public final BitSet assignedFields = new BitSet(4);
    /**
     * Both HTML strings default to null and are passed to the view unchanged, so the view gets
     * null for one that was never set.
     */
    public String htmlDataForItemOne_String = null;
    public String htmlDataForItemTwo_String = null;
    /**
     * Starts with no value; the header is turned into text against the view's Context only at bind
     * time, so it reflects whatever setValue last stored.
     */
    public StringAttributeData homeLegalFooterHeader_StringAttributeData = new StringAttributeData(null);
    /**
     * Required before addTo; stays null until redirectUrlCallback is called with a non-null
     * function.
     */
    public Function1<? super String, Unit> redirectUrlCallback_Function1 = null;

    /**
     * Full bind, used for a fresh view or when the previous model is of another class: after
     * EpoxyModel's own bind it writes all four properties.
     */
    @Override
    public void bind(HomeLegalFooterEpoxyView object) {
        super.bind(object);
        object.setHtmlDataForItemOne(htmlDataForItemOne_String);
        object.setHomeLegalFooterHeader(homeLegalFooterHeader_StringAttributeData.toString(object.getContext()));
        object.setRedirectUrlCallback(redirectUrlCallback_Function1);
        object.setHtmlDataForItemTwo(htmlDataForItemTwo_String);
    }

    @Override
    public void bind(HomeLegalFooterEpoxyView object, EpoxyModel<?> previousModel) {
        // A previous model of another class gives no values to compare against, so the view is
        // fully rebound.
        if (!(previousModel instanceof HomeLegalFooterEpoxyViewModel_)) {
            bind(object);
            return;
        }
        HomeLegalFooterEpoxyViewModel_ that = (HomeLegalFooterEpoxyViewModel_) previousModel;
        super.bind(object);
        // Each string is written only when it differs from the previous model's value, null-safe
        // on both sides; e.g. old null and new "x" calls the setter, while two equal strings skip
        // it.
        if (htmlDataForItemOne_String == null ? that.htmlDataForItemOne_String != null : !htmlDataForItemOne_String.equals(that.htmlDataForItemOne_String)) {
            object.setHtmlDataForItemOne(htmlDataForItemOne_String);
        }
        // The header is compared with StringAttributeData.equals and resolved to text again only
        // when it changed.
        if (homeLegalFooterHeader_StringAttributeData == null ? that.homeLegalFooterHeader_StringAttributeData != null : !homeLegalFooterHeader_StringAttributeData.equals(that.homeLegalFooterHeader_StringAttributeData)) {
            object.setHomeLegalFooterHeader(homeLegalFooterHeader_StringAttributeData.toString(object.getContext()));
        }
        // The callback is compared only by whether it is null, as in equals, so replacing one
        // non-null function with another does not call setRedirectUrlCallback on this path.
        if ((redirectUrlCallback_Function1 == null) != (that.redirectUrlCallback_Function1 == null)) {
            object.setRedirectUrlCallback(redirectUrlCallback_Function1);
        }
        if (htmlDataForItemTwo_String == null ? that.htmlDataForItemTwo_String != null : !htmlDataForItemTwo_String.equals(that.htmlDataForItemTwo_String)) {
            object.setHtmlDataForItemTwo(htmlDataForItemTwo_String);
        }
    }

    /**
     * Views are built in code with MATCH_PARENT width and WRAP_CONTENT height, which is why
     * getDefaultLayout below throws instead of naming a resource.
     */
    @Override
    public HomeLegalFooterEpoxyView buildView(ViewGroup parent) {
        HomeLegalFooterEpoxyView view = new HomeLegalFooterEpoxyView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The state check comes after the listener call, so it covers the whole bind pass, including
     * anything done from the listener.
     */
    @Override
    public void handlePostBind(HomeLegalFooterEpoxyView object, int position) {
        OnModelBoundListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind and rejects a model whose state changed after it was added to the
     * controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HomeLegalFooterEpoxyView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Zero pairs with the code-built view from buildView; no layout resource identifies this
     * model's views.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * onMutation comes before the assignment, so a disallowed change to a model already added to a
     * controller can be rejected before any field moves.
     */
    @Override
    public HomeLegalFooterEpoxyViewModel_ homeLegalFooterHeader(CharSequence headerText) {
        onMutation();
        homeLegalFooterHeader_StringAttributeData.setValue(headerText);
        return this;
    }

    /**
     * Stores the string as given, null included; the view sees it at the next bind.
     */
    @Override
    public HomeLegalFooterEpoxyViewModel_ htmlDataForItemOne(String htmlDataForItemOne) {
        onMutation();
        this.htmlDataForItemOne_String = htmlDataForItemOne;
        return this;
    }

    /**
     * Second HTML string, with the same rules as htmlDataForItemOne.
     */
    @Override
    public HomeLegalFooterEpoxyViewModel_ htmlDataForItemTwo(String htmlDataForItemTwo) {
        onMutation();
        this.htmlDataForItemTwo_String = htmlDataForItemTwo;
        return this;
    }

    /**
     * Both id overloads defer to EpoxyModel and only narrow the return type for chaining.
     */
    @Override
    public HomeLegalFooterEpoxyViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HomeLegalFooterEpoxyViewModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The model's own listener gets the event before EpoxyModel's handling runs.
     */
    @Override
    public void onVisibilityChanged(float visibleHeightPercentage, float visibleWidthPercentage, int visibleTopWithPadding, int visibleRightWithPadding, HomeLegalFooterEpoxyView view) {
        OnModelVisibilityChangedListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, visibleHeightPercentage, visibleWidthPercentage, visibleTopWithPadding, visibleRightWithPadding);
        }
        super.onVisibilityChanged(visibleHeightPercentage, visibleWidthPercentage, visibleTopWithPadding, visibleRightWithPadding, view);
    }

    /**
     * Replaces any earlier listener; null clears it, and because equals tracks only nullness,
     * going from null to set changes equality.
     */
    @Override
    public HomeLegalFooterEpoxyViewModel_ visibilityStateChangedListener(OnModelVisibilityStateChangedListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> visibilityStateChangedListener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HomeLegalFooterEpoxyView view) {
        OnModelVisibilityStateChangedListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * The null check runs before the bit and onMutation, so a rejected call leaves assignedFields
     * and the stored callback untouched.
     */
    @Override
    public HomeLegalFooterEpoxyViewModel_ redirectUrlCallback(Function1<? super String, Unit> redirectUrlCallback) {
        if (redirectUrlCallback == null) {
            throw new IllegalArgumentException("redirectUrlCallback cannot be null");
        }
        assignedFields.set(0);
        onMutation();
        this.redirectUrlCallback_Function1 = redirectUrlCallback;
        return this;
    }

    /**
     * Unlike the visibility callbacks, EpoxyModel's unbind runs before the listener is told.
     */
    @Override
    public void unbind(HomeLegalFooterEpoxyView object) {
        super.unbind(object);
        OnModelUnboundListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Returning totalSpanCount makes the footer fill a whole row; in a 3-span grid it takes all 3
     * spans.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * The required-field check runs after the model has been handed to the controller, so a
     * missing callback surfaces as IllegalStateException from addTo.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for redirectUrlCallback");
        }
    }

    /**
     * Listeners and the callback count only by nullness, strings by value and the header by
     * StringAttributeData.equals; the last three match the comparisons in bind(object,
     * previousModel).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeLegalFooterEpoxyViewModel_)) return false;
        if (!super.equals(o)) return false;
        HomeLegalFooterEpoxyViewModel_ that = (HomeLegalFooterEpoxyViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((redirectUrlCallback_Function1 == null) != (that.redirectUrlCallback_Function1 == null))
            return false;
        if (htmlDataForItemOne_String != null ? !htmlDataForItemOne_String.equals(that.htmlDataForItemOne_String) : that.htmlDataForItemOne_String != null)
            return false;
        if (htmlDataForItemTwo_String != null ? !htmlDataForItemTwo_String.equals(that.htmlDataForItemTwo_String) : that.htmlDataForItemTwo_String != null)
            return false;
        if (homeLegalFooterHeader_StringAttributeData != null ? !homeLegalFooterHeader_StringAttributeData.equals(that.homeLegalFooterHeader_StringAttributeData) : that.homeLegalFooterHeader_StringAttributeData != null)
            return false;

        return true;
    }

    /**
     * Mirrors equals field for field, each step being result = 31 * result + part, with 1 or 0 for
     * a present or absent listener or callback; e.g. from super hash h with only the callback set,
     * after the five flag steps result is 31^5·h + 1, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (redirectUrlCallback_Function1 != null ? 1 : 0);
        result = 31 * result + (htmlDataForItemOne_String != null ? htmlDataForItemOne_String.hashCode() : 0);
        result = 31 * result + (htmlDataForItemTwo_String != null ? htmlDataForItemTwo_String.hashCode() : 0);
        result = 31 * result + (homeLegalFooterHeader_StringAttributeData != null ? homeLegalFooterHeader_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Lists the two HTML strings and the header but not the listeners or callback, then appends
     * EpoxyModel's own text.
     */
    @Override
    public String toString() {
        return "HomeLegalFooterEpoxyViewModel_{"
                + "htmlDataForItemOne_String=" + htmlDataForItemOne_String
                + ", htmlDataForItemTwo_String=" + htmlDataForItemTwo_String
                + ", homeLegalFooterHeader_StringAttributeData=" + homeLegalFooterHeader_StringAttributeData
                + "}"
                + super.toString();
    }
}
