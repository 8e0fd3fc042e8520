/*
 * Epoxy model that creates an EmptySpaceView in code, full width and content height. With no
 * property of its own it binds nothing, and equality, hash and reset come from EpoxyModel
 * unchanged. The pre and post bind checks still guard the state EpoxyModel keeps, such as the id.
 */
package com.renmero.mobile.android.core.common.ui.paging;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Epoxy model for an EmptySpaceView built in code. It has no bound property. */
public class EmptySpaceViewModel_ extends EpoxyModel<EmptySpaceView> implements GeneratedModel<EmptySpaceView> {

    @Override
    public View buildView(ViewGroup parent) {
        EmptySpaceView v = new EmptySpaceView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EmptySpaceView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(EmptySpaceView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EmptySpaceViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EmptySpaceViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so asking this model for a layout resource throws instead
        // of giving an id.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public String toString() {
        return "EmptySpaceViewModel_{}" + super.toString();
    }
}
