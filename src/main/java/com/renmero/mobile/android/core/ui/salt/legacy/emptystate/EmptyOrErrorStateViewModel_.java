/*
 * Describes one EmptyOrErrorStateView for an Epoxy list and copies its fields onto the view. Each
 * chainable setter calls onMutation before it writes. bind pushes every field to the view, unbind
 * drops the listener, and buildView creates the view in code, so no layout resource is used.
 * equals and hashCode cover every field, with the listener counted by presence only. Epoxy's
 * pre-bind and post-bind checks compare against them to catch a model that changed after it was
 * added.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.emptystate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.renmero.mobile.android.core.common.ui.MarginValues;

import java.util.Objects;

/**
 * Epoxy model for an EmptyOrErrorStateView built in code. The title and description come as text or as a string
 * resource (text wins); the button text as a string resource.
 */
public class EmptyOrErrorStateViewModel_ extends EpoxyModel<EmptyOrErrorStateView>
        implements GeneratedModel<EmptyOrErrorStateView> {
    /**
     * A null icon or minimum height, and 0 for a string resource, mean the value is not set.
     */
    public Integer iconRes = null;
    public int titleRes = 0;
    public CharSequence titleText = null;
    public int descriptionRes = 0;
    public CharSequence descriptionText = null;
    public int buttonTextRes = 0;
    public View.OnClickListener onActionClicked = null;
    public Integer minimumHeightRes = null;
    public MarginValues marginValues = null;

    /**
     * Text wins over a resource, and a 0 resource means none. For example, titleText "Empty" with
     * titleRes set gives "Empty"; null text with a non-zero res reads that string; null text with
     * res 0 gives null.
     */
    private static CharSequence text(Context context, CharSequence text, int res) {
        return text != null ? text : res != 0 ? context.getString(res) : null;
    }

    /**
     * Every property is pushed, nulls included, so a recycled view never keeps values from the
     * model bound to it before.
     */
    @Override
    public void bind(EmptyOrErrorStateView object) {
        super.bind(object);
        Context context = object.getContext();
        object.setIconRes(iconRes);
        object.setTitle(text(context, titleText, titleRes));
        object.setDescription(text(context, descriptionText, descriptionRes));
        // The button text can come only from a resource; the model has no text field for it.
        object.setButtonText(text(context, null, buttonTextRes));
        object.setOnActionClicked(onActionClicked);
        object.setMinimumHeightRes(minimumHeightRes);
        object.setMarginValues(marginValues);
    }

    @Override
    public void bind(EmptyOrErrorStateView object, EpoxyModel previouslyBoundModel) {
        // The previous model is ignored, and everything is rebound.
        bind(object);
    }

    @Override
    public void unbind(EmptyOrErrorStateView object) {
        super.unbind(object);
        // Clearing the listener stops a view waiting for reuse from calling the unbound item's
        // handler.
        object.setOnActionClicked(null);
    }

    @Override
    public View buildView(ViewGroup parent) {
        EmptyOrErrorStateView v = new EmptyOrErrorStateView(parent.getContext());
        // Full width and wrapped height, since the view is built without a layout that would give
        // it parameters.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EmptyOrErrorStateView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(EmptyOrErrorStateView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public EmptyOrErrorStateViewModel_ iconRes(int iconRes) {
        // Boxes the int, so once set, the icon stays non-null until reset.
        onMutation();
        this.iconRes = iconRes;
        return this;
    }

    public EmptyOrErrorStateViewModel_ titleRes(int titleRes) {
        onMutation();
        this.titleRes = titleRes;
        return this;
    }

    public EmptyOrErrorStateViewModel_ titleText(CharSequence titleText) {
        onMutation();
        this.titleText = titleText;
        return this;
    }

    public EmptyOrErrorStateViewModel_ descriptionRes(int descriptionRes) {
        onMutation();
        this.descriptionRes = descriptionRes;
        return this;
    }

    public EmptyOrErrorStateViewModel_ descriptionText(CharSequence descriptionText) {
        onMutation();
        this.descriptionText = descriptionText;
        return this;
    }

    public EmptyOrErrorStateViewModel_ buttonTextRes(int buttonTextRes) {
        onMutation();
        this.buttonTextRes = buttonTextRes;
        return this;
    }

    public EmptyOrErrorStateViewModel_ onActionClicked(View.OnClickListener onActionClicked) {
        onMutation();
        this.onActionClicked = onActionClicked;
        return this;
    }

    public EmptyOrErrorStateViewModel_ minimumHeightRes(int minimumHeightRes) {
        onMutation();
        this.minimumHeightRes = minimumHeightRes;
        return this;
    }

    public EmptyOrErrorStateViewModel_ marginValues(MarginValues marginValues) {
        onMutation();
        this.marginValues = marginValues;
        return this;
    }

    @Override
    public EmptyOrErrorStateViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EmptyOrErrorStateViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because buildView supplies the view instead of a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EmptyOrErrorStateViewModel_ reset() {
        iconRes = null;
        titleRes = 0;
        titleText = null;
        descriptionRes = 0;
        descriptionText = null;
        buttonTextRes = 0;
        onActionClicked = null;
        minimumHeightRes = null;
        marginValues = null;
        // Fields return to the same defaults as their initialisers before the base model resets.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyOrErrorStateViewModel_) || !super.equals(o)) {
            return false;
        }
        // Epoxy's diffing uses equals to tell whether a model with the same id changed. Because
        // listeners compare by presence, replacing one non-null listener with another leaves the
        // model equal, so it is not rebound.
        EmptyOrErrorStateViewModel_ that = (EmptyOrErrorStateViewModel_) o;
        // Listeners compare by presence only, as Epoxy's generated models do.
        return Objects.equals(iconRes, that.iconRes) && titleRes == that.titleRes
                && Objects.equals(titleText, that.titleText) && descriptionRes == that.descriptionRes
                && Objects.equals(descriptionText, that.descriptionText) && buttonTextRes == that.buttonTextRes
                && (onActionClicked == null) == (that.onActionClicked == null)
                && Objects.equals(minimumHeightRes, that.minimumHeightRes)
                && Objects.equals(marginValues, that.marginValues);
    }

    @Override
    public int hashCode() {
        // Hashes the listener as a boolean to match equals, so equal models hash alike.
        return 31 * super.hashCode() + Objects.hash(iconRes, titleRes, titleText, descriptionRes, descriptionText,
                buttonTextRes, onActionClicked != null, minimumHeightRes, marginValues);
    }

    @Override
    public String toString() {
        // Shows only the title fields, followed by the base model's text.
        return "EmptyOrErrorStateViewModel_{titleRes=" + titleRes + ", titleText=" + titleText + "}" + super.toString();
    }
}
