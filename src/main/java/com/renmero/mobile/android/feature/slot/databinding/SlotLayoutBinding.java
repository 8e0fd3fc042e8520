/*
 * Binds the slot layout's views. bind looks up the two ComposeView children by id under a root
 * that it casts to ConstraintLayout. Both inflate overloads inflate the layout and then hand the
 * root to bind. The resulting object only holds the three view references, and callers reach the
 * root through getRoot.
 */
package com.renmero.mobile.android.feature.slot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.slot.SlotLayoutIds;
import com.renmero.mobile.android.feature.slot.SlotViewIds;

public final class SlotLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComposeView dialogButton;
    public final ComposeView slotHeader;

    public SlotLayoutBinding(
            final ConstraintLayout rootView,
            final ComposeView dialogButton,
            final ComposeView slotHeader) {
        this.rootView = rootView;
        this.dialogButton = dialogButton;
        this.slotHeader = slotHeader;
    }

    /**
     * Looks the children up in order, dialogButton first, and id tracks the view being looked up,
     * so the message names whichever view is absent: if dialogButton is found but slotHeader is
     * not, the slotHeader resource name is used. A missing view leads to y0.a with that message
     * and a null return, so callers must handle null.
     */
    public static SlotLayoutBinding bind(View rootView) {
        int id = SlotViewIds.dialogButton;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            id = SlotViewIds.slotHeader;
            ComposeView dateHeaderComposeView = ViewBindings.findChildViewById(rootView, id);
            if (dateHeaderComposeView != null) {
                return new SlotLayoutBinding((ConstraintLayout) rootView,
                        composeView,
                        dateHeaderComposeView);
            }
        }

        y0.a("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static SlotLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SlotLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is never told to attach, so the view is added to parent at most once,
        // through addView below; parent is still passed so the inflater can build layout
        // parameters for the root.
        View root = inflater.inflate(SlotLayoutIds.slotLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
