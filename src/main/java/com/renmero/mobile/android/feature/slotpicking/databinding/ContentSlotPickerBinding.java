/*
 * Binds the content_slot_picker layout. bind looks up the recycler and then the loading overlay
 * inside the inflated root, and builds the binding only when both are found. Otherwise it passes a
 * message naming the missing view's resource to y0.a and returns null. inflate inflates without
 * attaching, adds the root to the parent only when asked, and binds it.
 */
package com.renmero.mobile.android.feature.slotpicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.renmero.mobile.android.feature.slotpicking.R;

/**
 * Binding for content_slot_picker: the slot grid and the loading overlay over it.
 */
public final class ContentSlotPickerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EpoxyRecyclerView epoxyRecycler;
    public final View loadingOverlay;

    public ContentSlotPickerBinding(FrameLayout rootView, EpoxyRecyclerView epoxyRecycler, View loadingOverlay) {
        this.rootView = rootView;
        this.epoxyRecycler = epoxyRecycler;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Both children are required; `id` holds the one that was not found when the lookup fails.
     */
    public static ContentSlotPickerBinding bind(View rootView) {
        int id = R.id.epoxyRecycler;
        // The generic lookup is cast by this assignment, so a view with this id that is not an
        // EpoxyRecyclerView throws ClassCastException.
        EpoxyRecyclerView epoxyRecycler = ViewBindings.findChildViewById(rootView, id);
        if (epoxyRecycler != null) {
            id = R.id.loadingOverlay;
            View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay != null) {
                // The root is cast to FrameLayout; any other root type throws ClassCastException.
                return new ContentSlotPickerBinding((FrameLayout) rootView, epoxyRecycler, loadingOverlay);
            }
        }
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ContentSlotPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.content_slot_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
