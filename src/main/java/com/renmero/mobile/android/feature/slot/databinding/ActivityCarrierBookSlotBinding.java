/*
 * Binds the activity_carrier_book_slot layout. inflate inflates the layout and passes its root to
 * bind. bind looks up the composeView child and wraps it with the root in a binding. getRoot
 * returns that root.
 */
package com.renmero.mobile.android.feature.slot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.slot.R;

/**
 * Binding for activity_carrier_book_slot: a FrameLayout root holding the compose view of the carrier book-slot screen
 * (composeView).
 */
public final class ActivityCarrierBookSlotBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ComposeView composeView;

    public ActivityCarrierBookSlotBinding(FrameLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCarrierBookSlotBinding bind(View rootView) {
        int id = R.id.composeView;
        // Searches the root's descendants for the compose view's id.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            // The layout's root must be a FrameLayout, or this cast throws.
            return new ActivityCarrierBookSlotBinding((FrameLayout) rootView, composeView);
        }
        // Reached only when no composeView is found. The message carries the missing id's resource
        // name, and the method then returns null.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivityCarrierBookSlotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCarrierBookSlotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root, which bind
        // expects, rather than the parent. attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_carrier_book_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
