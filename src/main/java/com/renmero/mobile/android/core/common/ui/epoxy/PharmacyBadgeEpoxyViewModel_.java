/*
 * Epoxy model that creates a PharmacyBadgeEpoxyView in code and passes it one click listener.
 * Epoxy calls buildView, then handlePreBind, bind and handlePostBind, and unbind when the row
 * leaves. The listener set through clickListener(...) is copied to the view on bind and cleared on
 * unbind. Equality and hash look only at whether a listener is present, not at which one, so the
 * bind checks and the diffing track presence alone.
 */
package com.renmero.mobile.android.core.common.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a PharmacyBadgeEpoxyView built in code. Its only bound property is the click
 * listener.
 */
public class PharmacyBadgeEpoxyViewModel_ extends EpoxyModel<PharmacyBadgeEpoxyView>
        implements GeneratedModel<PharmacyBadgeEpoxyView> {
    public View.OnClickListener clickListener = null;

    @Override
    public void bind(PharmacyBadgeEpoxyView object) {
        super.bind(object);
        object.setClickListener(clickListener);
    }

    @Override
    public void bind(PharmacyBadgeEpoxyView object, EpoxyModel previouslyBoundModel) {
        // A previous model of another class says nothing about what the view holds, so a full bind
        // is done instead of a compare.
        if (!(previouslyBoundModel instanceof PharmacyBadgeEpoxyViewModel_)) {
            bind(object);
            return;
        }
        PharmacyBadgeEpoxyViewModel_ that = (PharmacyBadgeEpoxyViewModel_) previouslyBoundModel;
        super.bind(object);
        // Listeners are compared by presence only, as Epoxy does.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
    }

    @Override
    public void unbind(PharmacyBadgeEpoxyView object) {
        super.unbind(object);
        // Clearing on unbind keeps a recycled view from holding this model's listener while it
        // shows another row.
        object.setClickListener(null);
    }

    @Override
    public View buildView(ViewGroup parent) {
        PharmacyBadgeEpoxyView v = new PharmacyBadgeEpoxyView(parent.getContext());
        // The view fills the parent's width and takes the height its content needs.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PharmacyBadgeEpoxyView object, int position) {
        // The check compares the hash now with the one taken when the model was added, so setting
        // or clearing the listener in between raises an error here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(PharmacyBadgeEpoxyView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public PharmacyBadgeEpoxyViewModel_ clickListener(View.OnClickListener clickListener) {
        // onMutation lets Epoxy reject a change made after the model was added to a controller.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public PharmacyBadgeEpoxyViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PharmacyBadgeEpoxyViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so a caller asking this model for a layout resource gets
        // this exception instead of an id.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PharmacyBadgeEpoxyViewModel_ reset() {
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PharmacyBadgeEpoxyViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PharmacyBadgeEpoxyViewModel_ that = (PharmacyBadgeEpoxyViewModel_) o;
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Example: with a super hash of 2, a set listener gives 31*2+1 = 63 and no listener gives
        // 62.
        return 31 * super.hashCode() + (clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PharmacyBadgeEpoxyViewModel_{clickListener=" + clickListener + "}" + super.toString();
    }
}
