/*
 * Epoxy model that creates a LoadMoreView in code and, after each bind, runs the listener set
 * through onBind(...). Because that call happens inside handlePostBind, each time Epoxy binds the
 * row the listener gets this model, the view and the adapter position. Equality and hash see only
 * whether a listener is set, and reset clears it.
 */
package com.renmero.mobile.android.core.common.ui.paging;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Epoxy model for a LoadMoreView built in code. It has no bound property; its bind listener (onBind) is how the
 * lists ask for the next page when the row comes into view.
 */
public class LoadMoreViewModel_ extends EpoxyModel<LoadMoreView> implements GeneratedModel<LoadMoreView> {
    /**
     * Held privately and set only through onBind, so the chained model and its checks see every
     * change to it.
     */
    private OnModelBoundListener<LoadMoreViewModel_, LoadMoreView> onModelBoundListener_epoxyGeneratedModel;

    @Override
    public View buildView(ViewGroup parent) {
        LoadMoreView v = new LoadMoreView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LoadMoreView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LoadMoreView object, int position) {
        // A model without a listener binds without any callback.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Validating after the callback makes a listener that changes this model during the bind
        // fail here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public LoadMoreViewModel_ onBind(OnModelBoundListener<LoadMoreViewModel_, LoadMoreView> listener) {
        // onMutation lets Epoxy reject a listener set after the model was added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LoadMoreViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoadMoreViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoadMoreViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Returns this so the span override can be chained like the other setters.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LoadMoreViewModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadMoreViewModel_) || !super.equals(o)) {
            return false;
        }
        LoadMoreViewModel_ that = (LoadMoreViewModel_) o;
        // Listeners are compared by presence, so two models that differ only in which listener
        // they hold are equal.
        return (onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        // Example: a super hash of 5 gives 156 with a listener and 155 without.
        return 31 * super.hashCode() + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LoadMoreViewModel_{}" + super.toString();
    }
}
