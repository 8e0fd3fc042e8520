/*
 * Epoxy model that creates a HomeWelcomeMessageEpoxyView in code at full width and gives it one
 * welcome message text. welcomeMessage calls onMutation, stores the text and returns this for
 * chaining, and bind resolves it against the view's Context. When the previous model is of this
 * class, bind rewrites the message only if it changed. equals and hashCode use the same
 * comparison, so diffing and rebinding agree. Optional listeners hear bind, unbind and visibility
 * events, and the pre- and post-bind hooks check the model was not changed after being added.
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

public class HomeWelcomeMessageEpoxyViewModel_ extends EpoxyModel<HomeWelcomeMessageEpoxyView> implements GeneratedModel<HomeWelcomeMessageEpoxyView>, HomeWelcomeMessageEpoxyViewModelBuilder {
    /**
     * Optional listeners, null unless assigned; equals and hashCode look only at whether each is
     * null.
     */
    public OnModelBoundListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Holds no value until welcomeMessage is called; turned into text only at bind time.
     */
    public StringAttributeData welcomeMessage_StringAttributeData = new StringAttributeData(null);

    /**
     * Full bind for a fresh view or a previous model of another class, after EpoxyModel's own
     * bind.
     */
    @Override
    public void bind(HomeWelcomeMessageEpoxyView object) {
        super.bind(object);
        object.setWelcomeMessage(welcomeMessage_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(HomeWelcomeMessageEpoxyView object, EpoxyModel<?> previousModel) {
        // Without a previous model of this class there is nothing to compare, so everything is
        // written.
        if (!(previousModel instanceof HomeWelcomeMessageEpoxyViewModel_)) {
            bind(object);
            return;
        }
        HomeWelcomeMessageEpoxyViewModel_ that = (HomeWelcomeMessageEpoxyViewModel_) previousModel;
        super.bind(object);
        // The setter runs only when the message differs by StringAttributeData.equals; equal text
        // leaves the view as it is.
        if (welcomeMessage_StringAttributeData == null ? that.welcomeMessage_StringAttributeData != null : !welcomeMessage_StringAttributeData.equals(that.welcomeMessage_StringAttributeData)) {
            object.setWelcomeMessage(welcomeMessage_StringAttributeData.toString(object.getContext()));
        }
    }

    /**
     * Built in code, MATCH_PARENT wide and WRAP_CONTENT tall; getDefaultLayout therefore throws
     * rather than name a layout.
     */
    @Override
    public HomeWelcomeMessageEpoxyView buildView(ViewGroup parent) {
        HomeWelcomeMessageEpoxyView view = new HomeWelcomeMessageEpoxyView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Notifies the bound listener, then checks that nothing changed the model's state during the
     * bind pass.
     */
    @Override
    public void handlePostBind(HomeWelcomeMessageEpoxyView object, int position) {
        OnModelBoundListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Rejects a model changed between addTo and binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HomeWelcomeMessageEpoxyView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Zero pairs with the code-built view; no layout resource stands for this model.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The id overloads defer to EpoxyModel and only keep the concrete return type for chaining.
     */
    @Override
    public HomeWelcomeMessageEpoxyViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HomeWelcomeMessageEpoxyViewModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The listener hears the change first, then EpoxyModel's handling runs.
     */
    @Override
    public void onVisibilityChanged(float visibleHeightPercentage, float visibleWidthPercentage, int visibleTopWithPadding, int visibleRightWithPadding, HomeWelcomeMessageEpoxyView view) {
        OnModelVisibilityChangedListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, visibleHeightPercentage, visibleWidthPercentage, visibleTopWithPadding, visibleRightWithPadding);
        }
        super.onVisibilityChanged(visibleHeightPercentage, visibleWidthPercentage, visibleTopWithPadding, visibleRightWithPadding, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HomeWelcomeMessageEpoxyView view) {
        OnModelVisibilityStateChangedListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * EpoxyModel's unbind runs before the unbound listener, the reverse of the visibility
     * callbacks.
     */
    @Override
    public void unbind(HomeWelcomeMessageEpoxyView object) {
        super.unbind(object);
        OnModelUnboundListener<HomeWelcomeMessageEpoxyViewModel_, HomeWelcomeMessageEpoxyView> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * onMutation runs before the value is stored, so a change to a model already added to a
     * controller can be rejected first.
     */
    @Override
    public HomeWelcomeMessageEpoxyViewModel_ welcomeMessage(CharSequence welcomeMessage) {
        onMutation();
        welcomeMessage_StringAttributeData.setValue(welcomeMessage);
        return this;
    }

    /**
     * Always the full span count, e.g. 2 of 2 in a two-column grid, so the message fills its row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * No field is required, so adding needs no check beyond addWithDebugValidation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listeners compare by nullness only and the message by StringAttributeData.equals, the same
     * rule bind uses to decide whether to rewrite it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeWelcomeMessageEpoxyViewModel_)) return false;
        if (!super.equals(o)) return false;
        HomeWelcomeMessageEpoxyViewModel_ that = (HomeWelcomeMessageEpoxyViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (welcomeMessage_StringAttributeData != null ? !welcomeMessage_StringAttributeData.equals(that.welcomeMessage_StringAttributeData) : that.welcomeMessage_StringAttributeData != null)
            return false;

        return true;
    }

    /**
     * Same fields as equals: 1 or 0 per listener, then the message's hash; e.g. with super hash h
     * and no listeners, result is 31^5·h plus the message hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (welcomeMessage_StringAttributeData != null ? welcomeMessage_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Shows only the message data, then EpoxyModel's own text.
     */
    @Override
    public String toString() {
        return "HomeWelcomeMessageEpoxyViewModel_{"
                + "welcomeMessage_StringAttributeData=" + welcomeMessage_StringAttributeData
                + "}"
                + super.toString();
    }
}
